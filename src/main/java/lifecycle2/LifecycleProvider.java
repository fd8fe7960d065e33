package lifecycle2;

import subjects.ObservableSubject;

/**
 * Implemented by components whose lifecycle events are pushed into a subject of T.
 */
public interface LifecycleProvider<T> {
    ObservableSubject<T> getLifecycleSubject();
}
