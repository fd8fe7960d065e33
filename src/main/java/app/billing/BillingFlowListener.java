package app.billing;

/**
 * A feature check that runs once the billing client is connected, or hears why it could not
 * connect.
 */
public interface BillingFlowListener {
    void onError(String message);

    void checkFeatureSupport(android.support.v4.media.a_2 billingClient);
}
