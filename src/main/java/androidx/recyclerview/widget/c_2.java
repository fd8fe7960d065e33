package androidx.recyclerview.widget;

import android.content.ContentValues;

import androidx.window.layout.d_2;

/**
 * Outlined ContentValues helper (R8 outline under a library package name): puts an int under a
 * key and hands back the next key, a hidden text.
 */
public final class c_2 {
    private c_2() {
    }

    public static String b(int value, ContentValues values, String key, String text, String textKey) {
        values.put(key, value);
        return d_2.q(text, textKey);
    }
}
