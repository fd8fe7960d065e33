/*
 * Holds disposables so they can be disposed together. add, remove and dispose share a volatile
 * disposed flag and a list that is created on demand. Each of them checks the flag once without a
 * lock and again inside synchronized(this). After dispose has run, add disposes its argument at
 * once and remove returns false.
 */
package kh.disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import rxbase.DisposableResource;


public final class DisposableList implements DisposableResource, DisposableContainer {
    public volatile boolean disposed;
    /**
     * Created on the first add and set to null by dispose, so it can be null even while the
     * container is live.
     */
    public List<DisposableResource> items;

    @Override
    public boolean remove(DisposableResource disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        // Unlocked early exit; the check repeats under the lock because dispose may run in
        // between.
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<DisposableResource> list = this.items;
            if (list != null && list.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean removeAndDispose(DisposableResource disposable) {
        // Disposes the item only when remove actually took it out; an absent item or a disposed
        // container leaves it untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(DisposableResource disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<DisposableResource> list = this.items;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.items = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so the item is disposed rather than kept.
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        List<DisposableResource> current;
        List<Throwable> errors = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // Setting the flag and swapping out the list under one lock means no add can join a
            // list that is being disposed.
            this.disposed = true;
            current = this.items;
            this.items = null;
        }
        // Dispose outside the lock and collect every failure.
        if (current != null) {
            for (DisposableResource disposable : current) {
                try {
                    disposable.dispose();
                } catch (Throwable error) {
                    // Fatal errors are rethrown at once; other errors are collected so the
                    // remaining items still get disposed.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(error);
                }
            }
            if (errors != null) {
                // A single failure is rethrown through wrapOrThrow; two or more are thrown
                // together in a CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
