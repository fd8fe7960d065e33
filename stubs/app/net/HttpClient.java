/*
 * Stand-in for OkHttp's client (OkHttp is not in this build), under the name the app's merged
 * ConnectionAllocation uses: the connection pool and the call event listener a call works with.
 */
package app.net;

import net.melroro.RealConnectionPool;

public final class HttpClient {
    public final ConnectionPool connectionPool;
    public final CallEventListener eventListener;

    public HttpClient(RealConnectionPool pool, CallEventListener eventListener) {
        this.connectionPool = new ConnectionPool(pool);
        this.eventListener = eventListener;
    }

    /** The public pool, which hands its work to the real pool. */
    public static final class ConnectionPool {
        public final RealConnectionPool delegate;

        public ConnectionPool(RealConnectionPool delegate) {
            this.delegate = delegate;
        }
    }
}
