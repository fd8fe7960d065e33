/*
 * Stand-in for the Google Mobile Ads SDK (not served): a native ad's media; none is ever loaded.
 */
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
