/*
 * Stand-in for Play Billing's BillingClientImpl (minified p3.e_2; the purchase launcher names it
 * playbilling.BillingClientImpl). There is no store behind it: it connects, finds no products and
 * no purchases, and has no store service to launch a purchase flow with (d stays null).
 * Only a test's own call (setPurchasesForTest) gives it a purchase, which it then reports to the
 * purchases listener and lists in queryPurchasesAsync, as the store would after a purchase.
 */
package p3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import playbilling.EventReporter;
import playbilling.EventReporterImpl;

public class e_2 extends android.support.v4.media.a_2 {

    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<j_2> testProducts = new ArrayList<>();
    private static e_2 current;

    /** Library version. */
    public final String b = "stand-in";
    /** Main-thread handler the answers are posted on. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** The store service connection: none here. */
    public ServiceHolder d;
    public final Context e;
    public final EventReporter f = new EventReporterImpl();
    /** Capability flags of a current client. */
    public boolean i = true, j = true, l = true, n = true, p = true, r = true, s = true;
    public boolean m, o, q, t, v, w, x, y;
    /** The last result reported through k. */
    public h_2 lastResult;

    private final PurchasesUpdatedListener purchasesListener;
    private int state; // 0 disconnected, 2 connected, 3 closed

    public e_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.purchasesListener = listener;
        current = this;
    }

    /** A store service connection; the stand-in never has one. */
    public static class ServiceHolder {
        public Object b;
    }

    /**
     * Test hook: the store now holds these purchases. They are reported to the current client's
     * purchases listener (as after a purchase flow) and listed by later purchase queries.
     */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        testPurchases.clear();
        testPurchases.addAll(purchases);
        e_2 client = current;
        if (client != null && client.purchasesListener != null) {
            List<Purchase> copy = new ArrayList<>(purchases);
            client.c.post(() -> client.purchasesListener.onPurchasesUpdated(new h_2(0, ""), copy));
        }
    }

    /** Test hook: the store now offers these products. */
    public static void setProductDetailsForTest(List<j_2> products) {
        testProducts.clear();
        testProducts.addAll(products);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (state == 2) {
            c.post(() -> listener.onBillingSetupFinished(new h_2(0, "")));
            return;
        }
        state = 2;
        c.post(() -> listener.onBillingSetupFinished(new h_2(0, "")));
    }

    @Override
    public void endConnection() {
        state = 3;
    }

    @Override
    public boolean isReady() {
        return h();
    }

    /** isReady. */
    public boolean h() {
        return state == 2;
    }

    /** Keeps the result of a launch. */
    public void k(h_2 result) {
        lastResult = result;
    }

    /** Logs the outcome of a feature check. */
    public void o(h_2 result, int reason, int operation) {
        if (result.a == 0) {
            ((d0_2) f).b(a0_2.c(operation));
        } else {
            ((d0_2) f).a(a0_2.b(reason, operation, result));
        }
    }

    /** Runs a store request in the background. */
    public Future n(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask future = new FutureTask(task);
        new Thread(future).start();
        return future;
    }

    @Override
    public void queryProductDetailsAsync(List<String> productIds, String productType,
                                         ProductDetailsResponseListener listener) {
        if (!h()) {
            c.post(() -> listener.onProductDetailsResponse(c0.j, Collections.emptyList()));
            return;
        }
        List<j_2> found = new ArrayList<>();
        for (j_2 product : testProducts) {
            if (productIds.contains(product.c) && product.d.equals(productType)) {
                found.add(product);
            }
        }
        c.post(() -> listener.onProductDetailsResponse(new h_2(0, ""), found));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!h()) {
            c.post(() -> listener.onQueryPurchasesResponse(c0.j, Collections.emptyList()));
            return;
        }
        List<Purchase> owned = new ArrayList<>(testPurchases);
        c.post(() -> listener.onQueryPurchasesResponse(new h_2(0, ""), owned));
    }
}
