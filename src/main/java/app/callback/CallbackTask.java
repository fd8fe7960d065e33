package app.callback;

import billingcallback.BillingCallback;

/**
 * Hands a result to its receiver on the main thread. Kind 4: a purchase that failed before or
 * inside the store tells the page's BillingCallback.
 */
public class CallbackTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public CallbackTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            BillingCallback callback = (BillingCallback) target;
            if (callback != null) {
                callback.onFailed((String) value);
            }
        }
    }
}
