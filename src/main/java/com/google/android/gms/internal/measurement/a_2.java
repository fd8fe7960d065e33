package com.google.android.gms.internal.measurement;

import androidx.window.layout.d_2;

import java.text.DecimalFormat;

/** The app's outlined size formatter under this merged name: the value in a unit, then the unit. */
public final class a_2 {
    private a_2() {
    }

    public static String b(long size, double unit, DecimalFormat format, StringBuilder builder, String text, String key) {
        builder.append(format.format(size / unit));
        builder.append(d_2.q(text, key));
        return builder.toString();
    }
}
