/*
 * Stand-in for Firebase components' Deferred (not served), under the name the app's code uses:
 * handlers run once the value's provider is available.
 */
package app.inject;

public final class DeferredValue {
    private DeferredValue() {
    }

    public interface Handler {
        void onAvailable(ValueProvider provider);
    }
}
