/*
 * Stand-in for the Pangle ads SDK (not served): no network stands behind it. The SDK starts, and
 * every ad load fails as a request with no fill would, so the app's failure paths run.
 */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {
    private PAGSdk() {
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Starts at once: an app id is all this stand-in needs. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "appId is empty");
        } else {
            callback.success();
        }
    }
}
