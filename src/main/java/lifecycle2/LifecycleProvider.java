/*
 * Exposes a BehaviorSubject onto which lifecycle events of type T are pushed.
 */
package lifecycle2;

import io.reactivex.subjects.BehaviorSubject;

public interface LifecycleProvider<T> {
    BehaviorSubject<T> getLifecycleSubject();
}
