package billingcallback;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What the subscribe page hears back from one purchase: bought, failed or cancelled. A launch
 * warning (BillingCallbackAdapter.onWarning, through androidx.lifecycle.d_2 kind 5) reaches it
 * as a cancel.
 */
public interface BillingCallback extends billing.BillingCallback {
    @Override
    default void onResult(String data) {
        onCancelled(data);
    }

    void onPurchased(List<Purchase> purchases);

    void onFailed(String errMsg);

    void onCancelled(String userCancelled);
}
