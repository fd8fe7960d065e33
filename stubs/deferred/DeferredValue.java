/*
 * Stand-in for Firebase's component-injection types (not served), under the names the app's
 * merged code gives them.
 */
package deferred;

/** A value that may arrive later: each handler runs once it is there. */
public interface DeferredValue<T> {
    interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }
}
