/*
 * Stand-in for the Google Mobile Ads SDK (not served): no network stands behind it, every ad
 * load fails as a request with no fill would (code 3), so the app's failure paths run.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
