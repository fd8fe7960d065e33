/*
 * Thin static wrappers over ContextCompat for looking up drawables and colors by resource id, so
 * callers do not depend on the API level.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups through AndroidX ContextCompat.
 */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
