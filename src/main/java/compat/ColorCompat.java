/*
 * Static pass-throughs to androidx ContextCompat, which picks the framework call that suits the
 * device's API level.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the app's screens call. */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        // Resolves the colour against the context's theme where the platform supports it.
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        // May return null when the resource cannot be loaded.
        return ContextCompat.getDrawable(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static <T> T getSystemService(Context context, Class<T> type) {
        // Returns null when the context offers no service of that class.
        return ContextCompat.getSystemService(context, type);
    }
}
