/*
 * Stand-in for Play services' result callback (not served), under the name the app's merged
 * EventTaskHandler uses: a listener told the result of a call.
 */
package callbacks;

public final class ResultSource {
    private ResultSource() {
    }

    public interface Listener {
        void onResult(Result result);
    }
}
