/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad screen (ad service, not served): no ad
 * ever shows, so the screen closes at once if started.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
