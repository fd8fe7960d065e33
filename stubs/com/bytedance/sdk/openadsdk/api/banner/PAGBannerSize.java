/*
 * Stand-in for the Pangle ads SDK (not served): no network stands behind it. The SDK starts, and
 * every ad load fails as a request with no fill would, so the app's failure paths run.
 */
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize(320, 50);

    public final int width;
    public final int height;

    public PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
