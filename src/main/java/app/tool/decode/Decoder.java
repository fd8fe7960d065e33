package app.tool.decode;

import android.util.Log;

/**
 * Loads the app's native library ("ZoeSo": lib zoe). {@link #loaded} (also read as
 * {@link #isLoaded}) is true only when System.loadLibrary succeeded; Splash refuses to go on
 * without it.
 */
public final class Decoder {
    public static boolean loaded;
    public static boolean isLoaded;

    static {
        try {
            System.loadLibrary("zoe");
            loaded = true;
        } catch (Throwable t) {
            loaded = false;
            Log.e("ZoeSoLoaded", "load ZoeSo failed: " + t);
        }
        isLoaded = loaded;
    }

    private Decoder() {
    }
}
