/*
 * Stand-in for Firebase's component-injection types (not served), under the names the app's
 * merged code gives them.
 */
package deferred;

public interface ValueProvider<T> {
    T get();
}
