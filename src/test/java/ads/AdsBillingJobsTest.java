package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing2.BillingFlowLauncher;
import app.billing2.BillingManager;
import app.billing2.FeatureSupportHandler;
import app.purchase.PurchaseHelper;
import billing2.BillingQueryRunnable;
import callbacks.PurchaseListener;
import callbacks.PurchaseQueryListener;
import p3.j_2;
import playbilling.BillingFlowParams;

/**
 * The subscribe page's billing classes, behind the page's signature check, over the Play Billing
 * stand-in (no store: no products, no purchases, no purchase service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsBillingJobsTest {

    private Activity activity;
    private BillingManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = BillingManager.getInstance();
        manager.release();
        p3.e_2.setProductDetailsForTest(Collections.emptyList());
        p3.e_2.setPurchasesForTest(Collections.emptyList());
        idle();
    }

    @After
    public void tearDown() {
        manager.release();
        p3.e_2.setProductDetailsForTest(Collections.emptyList());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's product query: the store offers nothing, and the query answers with no products. */
    @Test
    public void productQueryAnswersEmpty() {
        List<List<j_2>> answers = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        manager.queryProductDetails(activity, Collections.singletonList("weekly"), "subs", new PurchaseListener() {
            public void onError(String message) { errors.add(message); }
            public void onFailure(String message) { errors.add(message); }
            public void onProductDetailsQueried(List<j_2> details) { answers.add(details); }
        });
        idle();
        assertTrue(errors.isEmpty());
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isEmpty());
    }

    /** The page's feature check on resume: a feature the client lacks is stored as unsupported. */
    @Test
    public void featureCheckStoresSupport() {
        PurchaseHelper unknown = new PurchaseHelper(activity);
        PurchaseHelper subscriptions = new PurchaseHelper(activity);
        subscriptions.state.featureSupported = false;
        unknown.state.featureSupported = true;
        manager.runWhenReady(activity, new FeatureSupportHandler(manager, "PmZm", unknown, activity));
        manager.runWhenReady(activity, new FeatureSupportHandler(manager, "subscriptions", subscriptions, activity));
        idle();
        assertFalse(unknown.state.featureSupported);
        assertTrue(subscriptions.state.featureSupported);
    }

    /** Launching the purchase flow for a found plan: with no store service it ends as a billing error. */
    @Test
    public void purchaseLaunchWithoutStoreFails() {
        j_2 product = new j_2("weekly", "subs", Collections.singletonList(
                new j_2.d_2("token", Collections.singletonList(new j_2.b_2("$1", 1_000_000L)),
                        Collections.singletonList("plan"))));
        BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
        builder.productDetails = product;
        builder.offerToken = "token";
        ArrayList<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
        params.add(new BillingFlowParams.ProductDetailsParams(builder));
        List<String> billingErrors = new ArrayList<>();
        List<String> initErrors = new ArrayList<>();
        manager.executeWhenReady(activity, new BillingFlowLauncher(manager, params, null, activity, activity,
                new billinglistener.BillingCallback() {
                    public void onInitError(String error) { initErrors.add(error); }
                    public void onBillingError(String error) { billingErrors.add(error); }
                }));
        idle();
        assertTrue(initErrors.isEmpty());
        assertEquals(1, billingErrors.size());
        assertTrue(billingErrors.get(0).startsWith("startBilling error:-1"));
    }

    /** Restore: the store lists no purchase until a test sets one; then the query finds it. */
    @Test
    public void restoreFindsOnlyATestSetPurchase() {
        List<ArrayList<Purchase>> found = new ArrayList<>();
        PurchaseQueryListener listener = new PurchaseQueryListener() {
            public void onPurchasesQueried(ArrayList<Purchase> purchases) { found.add(purchases); }
            public void onError(String msg) { }
            public void onFailure(String msg) { }
        };
        manager.runWhenConnected(activity, new BillingQueryRunnable(manager, activity, listener));
        idle();
        assertTrue(found.get(0).isEmpty());

        p3.e_2.setPurchasesForTest(Collections.singletonList(new Purchase(Collections.singletonList("weekly"), "t")));
        manager.runWhenConnected(activity, new BillingQueryRunnable(manager, activity, listener));
        idle();
        assertEquals(1, found.get(1).size());
    }

    /**
     * The store's answer to a purchase goes through the page's adapter (as PurchaseStarter joins
     * it): premium is written only once a test-set purchase arrives, then the page hears of it.
     */
    @Test
    public void purchaseAnswerSetsPremiumOnlyForATestSetPurchase() {
        com.tencent.mmkv.MMKV.initialize(activity);
        whatsapp.scan.whatscan.util.MmkvStore store = whatsapp.scan.whatscan.util.MmkvStore.Holder.INSTANCE;
        // The key setAdsEnabled writes premium under (hidden text, as it is).
        String premiumKey = androidx.window.layout.d_2.q("NVAtSWpfBUUCTwBFFkFE", "kJfr9Wnu");
        store.putBoolean2(premiumKey, false);
        // and the key PolicyNavigator.isTermsAccepted reads it under: not premium yet
        store.putBoolean2(androidx.window.layout.d_2.q("PFBtSSVfa0U_TwBFC0FE", "m3C3Umfi"), false);
        List<String> heard = new ArrayList<>();
        manager.prepare(activity, "startBilling");
        manager.purchaseCallback = new app.billing.BillingCallbackAdapter(activity, new billingcallback.BillingCallback() {
            public void onPurchased(List<Purchase> purchases) { heard.add("bought " + purchases.size()); }
            public void onFailed(String errMsg) { heard.add("failure"); }
            public void onCancelled(String userCancelled) { heard.add("cancelled"); }
        });
        manager.executeWhenReady(activity, new billinglistener.BillingFlowListener() {
            public void onError(String error) { }
            public void onClientReady(android.support.v4.media.a_2 client) { }
        });
        idle();
        assertTrue(heard.isEmpty());
        assertFalse(store.getBoolean2(premiumKey, false));
        p3.e_2.setPurchasesForTest(Collections.singletonList(new Purchase(Collections.singletonList("weekly"), "t")));
        idle();
        assertEquals(List.of("bought 1"), heard);
        assertTrue(store.getBoolean2(premiumKey, false));
    }

    /** A purchase launch that the client can't start (a warning) reaches the page as a cancel. */
    @Test
    public void launchWarningReachesThePageAsCancel() {
        List<String> heard = new ArrayList<>();
        new app.billing.BillingCallbackAdapter(activity, new billingcallback.BillingCallback() {
            public void onPurchased(List<Purchase> purchases) { heard.add("bought"); }
            public void onFailed(String errMsg) { heard.add("failure"); }
            public void onCancelled(String userCancelled) { heard.add("cancelled " + userCancelled); }
        }).onWarning("not ready");
        idle();
        assertEquals(List.of("cancelled not ready"), heard);
    }
}
