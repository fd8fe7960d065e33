/*
 * Full-screen ad callbacks: the rewarded set without onRewarded, with onAdClosed marking
 * dismissal.
 */
package listeners;

import android.content.Context;

import model.AdError;
import model.AdInfo;

/** Outcome of a full-screen ad waterfall. */
public interface InterstitialListener {
    void onAdLoaded(Context context, AdInfo info);

    void onAdClicked(Context context, AdInfo info);

    void onAdFailed(AdError error);

    void onAdClosed(Context context);
}
