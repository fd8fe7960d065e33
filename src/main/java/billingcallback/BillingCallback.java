package billingcallback;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What the subscribe page hears back from one purchase: bought, failed or cancelled.
 */
public interface BillingCallback {
    void onPurchased(List<Purchase> purchases);

    void onFailed(String errMsg);

    void onCancelled(String userCancelled);
}
