package billinglistener;

/**
 * Errors of a purchase launch: the client could not start, or the store refused the flow.
 */
public interface BillingCallback {
    void onInitError(String error);

    void onBillingError(String error);
}
