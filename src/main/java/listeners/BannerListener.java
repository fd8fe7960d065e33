/*
 * onAdLoaded hands over the loaded View for the caller to place. Banners have no close callback.
 */
package listeners;

import android.content.Context;
import android.view.View;

import model.AdError;
import model.AdInfo;

/** Outcome of a banner waterfall. */
public interface BannerListener {
    void onAdLoaded(Context context, View view, AdInfo info);

    void onAdClicked(Context context, AdInfo info);

    void onAdFailed(AdError error);
}
