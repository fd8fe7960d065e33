/*
 * Contract for holders that track disposables, where each method reports success as a boolean.
 */
package kh.disposables;

import rxbase.DisposableResource;

public interface DisposableContainer {
    boolean add(DisposableResource disposable);

    boolean remove(DisposableResource disposable);

    boolean removeAndDispose(DisposableResource disposable);
}
