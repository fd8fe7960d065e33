/* Stand-in for Firebase components' Provider (not served), under the name the app's code uses. */
package app.inject;

public interface ValueProvider {
    Object get();
}
