package ads2;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import billingcallback.RestoreCallback;
import whatsapp.scan.whatscan.util.PolicyNavigator;

/**
 * Result of a purchases query: stores whether a subscription is held (premium on or off, which
 * releases or allows the ads) and then tells the caller, when there is one.
 */
public class AdLoadRunnable implements Runnable {
    public final Activity activity;
    public final boolean hasProduct;
    public final RestoreCallback listener;
    public final ArrayList<Purchase> purchases;

    public AdLoadRunnable(Activity activity, boolean hasProduct, RestoreCallback listener, ArrayList<Purchase> purchases) {
        this.activity = activity;
        this.hasProduct = hasProduct;
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        PolicyNavigator.setAdsEnabled(activity, hasProduct);
        if (listener == null) {
            return;
        }
        if (hasProduct) {
            listener.onRestored(purchases);
        } else {
            listener.onFailed("no subscription");
        }
    }
}
