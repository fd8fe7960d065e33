/*
 * Stand-in for the Pangle ads SDK (not served): no network stands behind it. The SDK starts, and
 * every ad load fails as a request with no fill would, so the app's failure paths run.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded ad; none is ever handed out, as no load fills. */
public abstract class PAGNativeAd {
    public static final int NO_FILL = 20001;

    public static void loadAd(String codeId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener);

    public abstract void destroy();
}
