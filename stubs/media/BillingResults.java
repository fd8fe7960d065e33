/*
 * Stand-in for ExoPlayer's media period callback (its loader type is package-private in the
 * served library), under the name the app's merged code uses.
 */
package media;

public final class BillingResults {
    private BillingResults() {
    }

    public interface Callback {
        void onContinueLoadingRequested(ProgressiveLoader loader);
    }
}
