package billinglistener;

/**
 * A task that runs once the billing client is connected, or hears why it could not connect.
 */
public interface BillingFlowListener {
    void onError(String error);

    void onClientReady(android.support.v4.media.a_2 client);
}
