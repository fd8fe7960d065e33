/* Stand-in for Play Billing's table of fixed results, as the purchase launcher names them. */
package playbilling;

/**
 * Each constant is built once at class load through create and then shared; several share one code
 * and differ only in debug message.
 */
public final class BillingResults {
    public static final BillingResult OK = create(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = create(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_NOT_CONNECTED = create(-1, "Billing service is not connected.");
    public static final BillingResult SERVICE_TIMEOUT = create(-3, "Timeout communicating with service.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = create(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = create(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = create(-2, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = create(-2, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_ID_NOT_SUPPORTED = create(-2, "Client does not support offer_id_token.");

    private BillingResults() {
    }

    public static BillingResult create(int code, String debugMessage) {
        return new BillingResult(code, debugMessage);
    }
}
