/* Stand-in for Play Billing's BillingResult under the name the purchase launcher uses; same as p3.h_2. */
package playbilling;

public class BillingResult extends p3.h_2 {
    public BillingResult(int code, String debugMessage) {
        super(code, debugMessage);
    }
}
