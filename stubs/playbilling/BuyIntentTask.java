/*
 * Stand-in for Play Billing's buy-intent request (API 6+ with extra params). No store answers
 * here: the call gives back BILLING_UNAVAILABLE (3).
 */
package playbilling;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    public BuyIntentTask(p3.e_2 client, int apiVersion, String productId, String productType,
                         BillingFlowParams params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return answer;
    }
}
