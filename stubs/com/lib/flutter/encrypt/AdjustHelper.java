/*
 * Stand-in for the app's Adjust wrapper (the Adjust SDK is an outside attribution service, not
 * served): no attribution data.
 */
package com.lib.flutter.encrypt;

public final class AdjustHelper {
    private AdjustHelper() {
    }

    public static Object get() {
        return null;
    }
}
