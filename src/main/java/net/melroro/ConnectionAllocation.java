/*
 * Tracks one call's claim on a pooled RealConnection and the Exchange running on it, and decides
 * when the connection is released back to, or evicted from, the RealConnectionPool. acquire links
 * the allocation to a connection through a weak AllocationReference; codecFinished,
 * releaseAfterFailure and maybeReleaseConnection later unlink it via detachConnection, which
 * either leaves an idle connection pooled or hands back its socket to close. cancel, codecFinished
 * and maybeReleaseConnection change shared state while holding the pool's monitor, and close
 * sockets only after releasing it. An okio AsyncTimeout cancels the call when it fires and is
 * checked at call end to turn the result into a timeout error.
 */
package net.melroro;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.documentfile.DocumentQueries;
import app.net.Address;
import app.net.CallEventListener;
import app.net.HttpClient;
import app.net.Route;
import okio.AsyncTimeout;

public final class ConnectionAllocation {
        public final RealConnectionPool connectionPool;
        public final Address address;
        public final HttpClient client;
        public final CallEventListener eventListener;
        /**
         * Runs cancel when the okio watchdog reports that the deadline has passed.
         */
        public final AsyncTimeout timeout = new AsyncTimeout() {
                @Override
                public void timedOut() {
                        ConnectionAllocation.this.cancel();
                }
        };
        public Route route;
        public RealConnection connection;
        public boolean timedOut;
        public boolean noNewExchanges;
        /**
         * Set by cancel and read through isCanceled, both under the pool lock.
         */
        public boolean canceled;
        /**
         * While a connection is still being set up, its connectingConnection is what cancel closes
         * instead of the acquired one.
         */
        public RoutePlanner plan;

        // Guarded by connectionPool.
        public Exchange codec;
        /**
         * requestDone and responseDone each flip once from false to true in codecFinished; both
         * true means the exchange has finished.
         */
        public boolean responseDone;
        public boolean requestDone;
        /**
         * Stored in each AllocationReference created by acquire.
         */
        public Object callTag;

        public ConnectionAllocation(HttpClient client, Address address) {
                this.client = client;
                // The client's pool delegate must be a RealConnectionPool; its monitor guards this
                // class's shared state.
                this.connectionPool = (RealConnectionPool) client.connectionPool.delegate;
                this.address = address;
                this.eventListener = client.eventListener;

                // A zero timeout means no deadline in okio, so the watchdog does not fire until a
                // non-zero timeout is set.
                this.timeout.timeout((long)0, TimeUnit.MILLISECONDS);
        }

        public void acquire(RealConnection connection) {
                // An allocation holds at most one connection; acquiring a second without releasing
                // the first throws IllegalStateException.
                if (this.connection != null) throw new IllegalStateException();

                this.connection = connection;
                // The connection keeps only a weak reference, so it can track its allocations
                // without keeping them alive; detachConnection later finds this entry by identity.
                connection.allocations.add(new ConnectionAllocation.AllocationReference(this, this.callTag));
        }

        public void cancel() {
                Exchange codecToCancel;
                RealConnection connectionToCancel;
                // Only state is read under the pool lock; the codec cancel and socket close below
                // run after it is released.
                synchronized (this.connectionPool) {
                        this.canceled = true;
                        codecToCancel = this.codec;
                        RoutePlanner plan = this.plan;
                        // A connection still being set up by the plan takes priority over the
                        // acquired one.
                        connectionToCancel = plan != null && plan.connectingConnection != null ? plan.connectingConnection : this.connection;
                }

                // An active exchange is cancelled through its codec; otherwise the raw socket is
                // closed, and with neither, only the canceled flag changes.
                if (codecToCancel != null) {
                        codecToCancel.codec.cancel();
                } else if (connectionToCancel != null) {
                        DocumentQueries.closeQuietly(connectionToCancel.rawSocket);
                }

        }

        public void clearCodec() {
                synchronized (this.connectionPool) {
                        // Throws IllegalStateException if noNewExchanges is already set.
                        if (noNewExchanges) {
                                throw new IllegalStateException();
                        }
                        this.codec = null;
                }
        }

        public IOException codecFinished(Exchange codec, boolean isRequestBody, boolean isResponseBody, IOException e) {
                boolean codecReleased = false;

                synchronized (this.connectionPool) {
                        // A codec other than the current one, for example one already released, is
                        // ignored and the exception passes through unchanged.
                        if (codec != this.codec) {
                                return e;
                        } else {
                                boolean noNewExchangesEvent = false;
                                boolean allExchangesFinished = false;
                                if (isRequestBody) {
                                        // noNewExchangesEvent records whether this call changed a
                                        // done flag, so a repeated report of the same body does
                                        // nothing. Example: the request-body report sets only
                                        // requestDone; the later response-body report sets
                                        // responseDone, sees both done with the flag set, bumps
                                        // successCount and clears codec.
                                        noNewExchangesEvent = !requestDone;
                                        this.requestDone = true;
                                }

                                if (isResponseBody) {
                                        if (!this.responseDone) noNewExchangesEvent = true;
                                        this.responseDone = true;
                                }

                                if (this.requestDone && this.responseDone && noNewExchangesEvent) {
                                        allExchangesFinished = true;
                                        codec.connection().successCount += 1;
                                        this.codec = null;
                                }

                                if (allExchangesFinished) {
                                        codecReleased = true;
                                }
                        }
                }

                // Release is tried only when this call finished the exchange, and it is not
                // forced, so the connection is detached only if noNewExchanges is set.
                return codecReleased ? this.maybeReleaseConnection(e, false) : e;
        }

        public boolean isCanceled() {
                synchronized (this.connectionPool) {
                        return this.canceled;
                }
        }

        public final IOException maybeReleaseConnection(IOException e, boolean force) {
                RealConnection releasedConnection;
                boolean callEnd = false;
                Socket toClose;
                 synchronized (this.connectionPool) {
                        // Forcing a release while an exchange is active throws
                        // IllegalStateException.
                        if (force && codec != null) {
                                throw new IllegalStateException("cannot release connection while it is in use");
                        }

                        releasedConnection = this.connection;
                        // Detaches only when a connection is held, no exchange runs, and force or
                        // noNewExchanges allows it; toClose is non-null only if the detached
                        // connection was also evicted from the pool.
                        if (connection == null || this.codec != null || (!force && !this.noNewExchanges)) {
                                toClose = null;
                        } else {
                                toClose = this.detachConnection();
                        }

                        // After the detach attempt, releasedConnection stays non-null only when
                        // the connection was actually detached.
                        if (this.connection != null) {
                                releasedConnection = null;
                        }

                        // callEnd marks the end of the call: no more exchanges allowed and none
                        // running.
                        if (this.noNewExchanges && codec == null) {
                                callEnd = true;
                        }
                }

                // Socket closing runs outside the pool lock.
                DocumentQueries.closeQuietly(toClose);

                if (releasedConnection != null) {
                        Objects.requireNonNull(this.eventListener);
                }

                if (callEnd) {
                        // Captures whether the call had already failed before any timeout wrapping
                        // below.
                        boolean callFailedOk = e != null;
                        // exit() reports whether the okio deadline passed; if so the result
                        // becomes an InterruptedIOException("timeout") with e as its cause.
                        // Example: e null with the deadline passed returns a new timeout exception
                        // with no cause.
                        if (!this.timedOut && this.timeout.exit()) {
                               InterruptedIOException ioe = new InterruptedIOException("timeout");
                                if (e != null) {
                                        ioe.initCause(e);
                                }

                                e = ioe;
                        }

                        if (callFailedOk) {
                                Objects.requireNonNull(this.eventListener);
                        } else {
                                Objects.requireNonNull(this.eventListener);
                        }
                }

                return e;
        }

        public IOException releaseAfterFailure(IOException e) {
                synchronized (this.connectionPool) {
                        // Setting noNewExchanges lets the unforced release below detach the
                        // connection once no exchange is running.
                        this.noNewExchanges = true;
                }

                return this.maybeReleaseConnection(e, false);
        }

        /**
         * Must run with the pool monitor held: notifyAll below throws IllegalMonitorStateException
         * otherwise, and the allocation and pool list edits rely on the same lock.
         */
        public Socket detachConnection() {
                int index = -1;
                int i = 0;

                // Linear search by identity through the weak references; a cleared reference
                // yields null and never matches.
                for(int limit = this.connection.allocations.size(); i < limit; ++i) {
                        if (this.connection.allocations.get(i).get() == this) {
                                index = i;
                                break;
                        }
                }

                // Having no entry for this allocation on its connection throws
                // IllegalStateException.
                if (index == -1) throw new IllegalStateException();
                else {
                        RealConnection released = this.connection;
                        released.allocations.remove(index);
                        connection = null;
                        // Only the last allocation to leave makes the connection idle, and
                        // idleAtNanos records when that happened.
                        if (released.allocations.isEmpty()) {
                                released.idleAtNanos = System.nanoTime();

                                RealConnectionPool pool = this.connectionPool;
                                boolean evicted = false;
                                // An idle connection stays pooled unless it can't be reused or pooling is disabled
                                if (!released.noNewExchanges && pool.maxIdleConnections != 0) {
                                        // Wakes threads waiting on the pool's monitor now that a
                                        // connection has gone idle.
                                        pool.notifyAll();
                                } else {
                                        pool.connections.remove(released);
                                        evicted = true;
                                }
                                if (evicted) {
                                        // Only an evicted connection's socket is returned for
                                        // closing; a connection that stays pooled keeps its socket
                                        // open and null is returned.
                                        return released.socket;
                                }
                        }

                        return null;
                }
        }


        /**
         * Weak link from a connection to an allocation; allocationTag stays readable after the
         * allocation itself has been garbage collected.
         */
        public static final class AllocationReference extends WeakReference<ConnectionAllocation> {
            public final Object allocationTag;

            public AllocationReference(ConnectionAllocation referent, Object allocationTag) {
                super(referent);
                this.allocationTag = allocationTag;
            }
        }
}
