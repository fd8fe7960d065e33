/* Stand-in for Play Billing's BillingClientStateListener. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(p3.h_2 result);

    void onBillingServiceDisconnected();
}
