/*
 * Stand-in for Play Billing's ProxyBillingActivity, the screen that hosts the store's purchase
 * intent. With no store behind the stand-in it closes at once.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
