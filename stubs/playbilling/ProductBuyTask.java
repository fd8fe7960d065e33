/*
 * Stand-in for Play Billing's plain buy-intent request. No store answers here: the call gives
 * back BILLING_UNAVAILABLE (3).
 */
package playbilling;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class ProductBuyTask implements Callable<Bundle> {
    public ProductBuyTask(p3.e_2 client, String productId, String productType, int unused) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return answer;
    }
}
