/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): only the members the
 * app calls, with no ad service behind them.
 */
package debuglog;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

/** The SDK's ad debug logging switch; with no SDK service the update completes at once. */
public class AdDebugLogClient {
    public AdDebugLogClient(Context context) {
    }

    public CompletableFuture<Void> requestUpdate() {
        return CompletableFuture.completedFuture(null);
    }
}
