/*
 * Stand-in for the Pangle ads SDK (not served): no network stands behind it. The SDK starts, and
 * every ad load fails as a request with no fill would, so the app's failure paths run.
 */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    public final String appId;

    PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId = "";

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int icon) {
            return this;
        }

        public Builder debugLog(boolean debug) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
