/*
 * Callbacks for a rewarded ad. onRewarded is separate from onAdClosed, and only onAdFailed carries
 * no Context.
 */
package listeners;

import android.content.Context;

import model.AdError;
import model.AdInfo;

/** Outcome of a rewarded ad waterfall. */
public interface AdEventListener {
    void onAdLoaded(Context context, AdInfo info);

    void onAdClicked(Context context, AdInfo info);

    void onAdFailed(AdError error);

    void onAdClosed(Context context);

    void onRewarded(Context context);
}
