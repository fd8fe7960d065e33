package androidx.activity;

import android.content.Context;

/**
 * Merged screen helpers that the app's code calls under this name.
 */
public final class p_2 {
    private p_2() {
    }

    /**
     * The second ad-free test beside the premium flag (it hides the remove-ad entry, the paywall
     * prompt and the ads). No data in this build marks an install as ad-free this way, so it holds
     * for none: premium remains the only way past the ads.
     */
    public static boolean h0(Context context) {
        return false;
    }

    /**
     * Called by the home screen once its views and ads are set up. Nothing in the first commit
     * says what else it did; it does nothing here.
     */
    public static void v0(android.app.Activity activity) {
    }

    /** Whether the language page shows its ad as a banner (else as a native card): a remote switch. */
    public static boolean r0(Context context) {
        return config.RemoteConfig.getInstance().getInt(context, "language_ad_banner", 0) == 1;
    }
}
