package app.billing;

/**
 * Receiver of a feature check's outcome (see app.purchase.PurchaseHelper).
 */
public interface BillingListener {
}
