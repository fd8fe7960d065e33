/*
 * Stand-in for the Pangle ads SDK (not served): no network stands behind it. The SDK starts, and
 * every ad load fails as a request with no fill would, so the app's failure paths run.
 */
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A loaded ad; none is ever handed out, as no load fills. */
public abstract class PAGBannerAd {
    public static final int NO_FILL = 20001;

    public static void loadAd(String codeId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public abstract View getBannerView();

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);

    public abstract void destroy();
}
