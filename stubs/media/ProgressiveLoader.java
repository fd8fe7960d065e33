/*
 * Stand-in for ExoPlayer's progressive media period (package-private in the served library),
 * under the name the app's merged code uses: whether it was released, and who is told that it
 * may load more.
 */
package media;

public class ProgressiveLoader {
    public boolean released;
    public BillingResults.Callback callback;
}
