package app.purchase;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billingcallback.BillingCallback;
import whatsapp.scan.whatscan.util.PolicyNavigator;

/**
 * Hands the store's purchase result to the page on the main thread. A result that holds a
 * purchase turns premium on (PolicyNavigator.setAdsEnabled) before the page hears of it.
 */
public class PurchaseResultTask implements Runnable {
    public final Activity activity;
    public final BillingCallback listener;
    public final List<Purchase> purchases;
    public final int kind;

    public PurchaseResultTask(Activity activity, BillingCallback listener, List<Purchase> purchases, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.purchases = purchases;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        if (purchases == null || purchases.isEmpty()) {
            if (listener != null) {
                listener.onFailed("no purchase");
            }
            return;
        }
        PolicyNavigator.setAdsEnabled(activity, true);
        if (listener != null) {
            listener.onPurchased(purchases);
        }
    }
}
