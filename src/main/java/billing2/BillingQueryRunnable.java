/*
 * Runs once the billing client is connected. It asks for the purchases of type "subs" and passes
 * them to the PurchaseQueryListener, or passes on the error. Query outcomes are also written to
 * the manager's log, but a connection error goes straight to onFailure without a log line.
 */
package billing2;

import android.content.Context;

import java.util.ArrayList;

import app.billing2.BillingManager;
import billinglistener.BillingFlowListener;
import callbacks.PurchaseQueryListener;

/**
 * Once the client is connected, asks the store for the subscriptions the user holds.
 */
public class BillingQueryRunnable implements BillingFlowListener {
    public final BillingManager manager;
    public final Context context;
    public final PurchaseQueryListener listener;

    public BillingQueryRunnable(BillingManager manager, Context context, PurchaseQueryListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onError(String error) {
        listener.onFailure(error);
    }

    @Override
    public void onClientReady(android.support.v4.media.a_2 client) {
        // The answer comes back in a callback. A response code of 0 in result.a counts as success;
        // any other value is an error.
        client.queryPurchasesAsync("subs", (result, purchases) -> {
            if (result.a == 0) {
                manager.log(context, "queryPurchase OK");
                // A null purchase list becomes an empty list, so on success the listener always
                // gets a fresh ArrayList it can change.
                listener.onPurchasesQueried(purchases == null ? new ArrayList<>() : new ArrayList<>(purchases));
            } else {
                // A failing code n gives "queryPurchase error:n # " followed by whatever name
                // getResponseCodeName returns for n.
                String message = "queryPurchase error:" + result.a + " # " + BillingManager.getResponseCodeName(result.a);
                manager.log(context, message);
                listener.onError(message);
            }
        });
    }
}
