package app.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The billing manager's purchase callback: the store's answer to a purchase flow. A launch that
 * fails before the store answers arrives as an init error (a warning) or a billing error (a
 * failure).
 */
public interface BillingCallback extends billinglistener.BillingCallback {
    void onWarning(String msg);

    void onPurchasesUpdated(List<Purchase> purchases);

    void onFailure(String errMsg);

    @Override
    default void onInitError(String error) {
        onWarning(error);
    }

    @Override
    default void onBillingError(String error) {
        onFailure(error);
    }
}
