/* Stand-in for Play Billing's PurchasesResponseListener. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(p3.h_2 result, List<Purchase> purchases);
}
