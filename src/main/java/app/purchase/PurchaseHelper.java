package app.purchase;

import android.app.Activity;

import app.billing.BillingListener;
import android.util.Log;

/**
 * Receives the subscribe page's feature check: whether the billing client supports the feature
 * the page asks about.
 */
public class PurchaseHelper implements BillingListener {
    public final Activity activity;
    public final State state = new State();

    public PurchaseHelper(Activity activity) {
        this.activity = activity;
    }

    public static class State {
        public boolean featureSupported;
    }

    public void onError(String message) {
        Log.i("AppLog", "checkSupportFeature error: " + message);
    }
}
