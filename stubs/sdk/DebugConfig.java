/*
 * Stand-in for the ad SDK's debug setup (not served): keeps the options the splash hands in; no
 * debug tools stand behind them.
 */
package sdk;

import android.content.Context;

public class DebugConfig {
    public static Options options;

    public static class Options {
        public String value;
    }

    public static void init(Context context, Options options) {
        DebugConfig.options = options;
    }
}
