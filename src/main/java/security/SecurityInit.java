package security;

import android.content.Context;

/**
 * Called by SubscribeActivity once its signature check has passed. The first commit holds no
 * body for it and the page reads nothing from it, so it keeps only the call's place.
 */
public final class SecurityInit {
    private SecurityInit() {
    }

    public static void init(Context context) {
    }
}
