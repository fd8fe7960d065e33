/* Stand-in for Play Billing's PurchasesUpdatedListener. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(p3.h_2 result, List<Purchase> purchases);
}
