package billingcallback;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * What a purchase query (restore) reports back: the subscription found, none found, or an error.
 */
public interface RestoreCallback {
    void onFailed(String message);

    void onError(String message);

    void onRestored(ArrayList<Purchase> purchases);
}
