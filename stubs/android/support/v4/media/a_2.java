/*
 * Stand-in for Play Billing's BillingClient (minified as android.support.v4.media.a_2): the calls
 * the app's billing manager makes. p3.e_2 is the one implementation.
 */
package android.support.v4.media;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public abstract class a_2 {
    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    public abstract void queryProductDetailsAsync(List<String> productIds, String productType,
                                                  ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);
}
