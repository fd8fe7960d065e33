/*
 * Receives the outcome of a purchases query: either the list of purchases found, or one of two
 * message callbacks.
 */
package callbacks;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * Answer of a purchases query.
 */
public interface PurchaseQueryListener {
    void onPurchasesQueried(ArrayList<Purchase> purchaseList);

    void onError(String msg);

    void onFailure(String debugMsg);
}
