/*
 * Forwards the outcome of a purchase flow to a billing listener. There are three outcomes: a
 * warning, an updated purchase list, or a failure. Each handler logs the outcome and wraps it with
 * the listener in a task that it passes to SubscriptionSync.runAfterSubscribe. It then resets the
 * BillingManager singleton, so all three paths end the same way.
 */
package app.billing;

import android.app.Activity;

import androidx.fragment.app.m_2;
import androidx.window.layout.d_2;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.listener.BillingCallback;

import app.callback.CallbackTask;

import app.purchase.PurchaseResultTask;

import app.billing2.BillingManager;

import whatsapp.scan.whatscan.util.AppLog;

/**
 * 将购买流程的结果转发给BillingCallback
 */
public class BillingCallbackAdapter implements BillingCallback {

    /**
     * Kept only so that PurchaseResultTask can receive it along with the purchases.
     */
    public final Activity activity;

    public final billingcallback.BillingCallback listener;

    public BillingCallbackAdapter(Activity activity, billingcallback.BillingCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onWarning(final String msg) {
        m_2.g("J2lebCZuMVU7aTpzc282UARyUGgocytGLGkvZVw6", "DJe2OVHN", new StringBuilder(), msg);
        SubscriptionSync.runAfterSubscribe(new androidx.lifecycle.d_2(listener, msg, 5));

        // Runs after the task is handed off, exactly as in the other two handlers.
        BillingManager.getInstance().reset();
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        AppLog.logInfo(d_2.q("", ""));
        // The purchase list goes into the task unchanged. Any filtering or acknowledging is left
        // to PurchaseResultTask.
        SubscriptionSync.runAfterSubscribe(new PurchaseResultTask(activity, listener, purchases, 1));

        BillingManager.getInstance().reset();
    }

    @Override
    public void onFailure(String errMsg) {
        m_2.g("LGkfbDhuEFU8aSdzaWkIaRNGEmkcZTQ6", "wD5hrrJA", new StringBuilder(), errMsg);
        SubscriptionSync.runAfterSubscribe(new CallbackTask(listener, errMsg, 4));

        BillingManager.getInstance().reset();
    }
}
