/*
 * Turns a product-details query result into a launched purchase. The code first picks the entry
 * whose c equals productId. Within that entry's offer list h, it picks the first offer whose c
 * list contains planId. It builds a one-element ProductDetailsParams list with that offer's token
 * a. It then starts the flow on the BillingManager singleton, with a BillingCallbackAdapter
 * receiving the result. An empty result, a missing product, an empty offer list or an unmatched
 * plan each go to onError. Like onFailure, onError schedules a CallbackTask and resets the
 * manager.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.m_2;
import androidx.window.layout.d_2;

import com.google.android.gms.internal.play_billing.zzaa;

import app.util2.CommonUtils;
import app.billing2.BillingManager;
import app.billing2.BillingFlowLauncher;

import billingcallback.BillingCallback;
import callbacks.PurchaseListener;

import app.callback.CallbackTask;

import playbilling.BillingFlowParams;
import p3.j_2;

import whatsapp.scan.whatscan.util.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据productId和planId查询到商品信息后 开启Purchasing
 */
public class PurchaseStarter implements PurchaseListener {
    /**
     * Passed both to every error task and to the adapter that receives the purchase outcome.
     */
    public final BillingCallback listener;

    public final String productId;

    public final String planId;

    public final Activity activity;

    public PurchaseStarter(String productId, String planId, Activity activity, final BillingCallback listener) {
        this.productId = productId;
        this.planId = planId;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onError(String s) {
        m_2.g("LWlebB9uXlUGaTpzbm8DUTJlAXkJYSBsImQg", "wnMmGDnk", new StringBuilder(), s);
        SubscriptionSync.runAfterSubscribe(new CallbackTask(listener, s, 4));

        BillingManager.getInstance().reset();
    }

    @Override
    public void onFailure(String s) {
        m_2.g("LGkfbDhuEFU8aSdzaWkIaRNGEmkcZTQg", "trFraNCO", new StringBuilder(), s);

        SubscriptionSync.runAfterSubscribe(new CallbackTask(listener, s, 4));

        BillingManager.getInstance().reset();
    }

    @Override
    public void onProductDetailsQueried(List<j_2> productDetails) {
        AppLog.logInfo(d_2.q("", "") + productDetails);
        // A null or empty list stops here, before any lookup.
        if (CommonUtils.isNullOrEmpty(productDetails)) {
            onError(d_2.q("", ""));
            return;
        }
        // 查询具体的商品是否存在
        j_2 subDetailsInfo = null;
        for (j_2 productDetail : productDetails) {
            // productId is the receiver of equals, so it must not be null. If several entries
            // share the ID, the first one wins.
            if (this.productId.equals(productDetail.c)) {
                subDetailsInfo = productDetail;
                break;
            }
        }

        if (subDetailsInfo == null) {
            onError(d_2.q("", ""));
            return;
        }

        List<j_2.d_2> subOfferDetails = subDetailsInfo.h;
        if (CommonUtils.isNullOrEmpty(subOfferDetails)) {
            onError(d_2.q("", ""));
            return;
        }
        // planId查询
        j_2.d_2 offerDetails = null;
        for (j_2.d_2 subDetails : subOfferDetails) {
            List<String> planIdList = subDetails.c;
            // Offers without a plan ID list are skipped, not treated as errors.
            if (CommonUtils.isNullOrEmpty(planIdList)) {
                continue;
            }
            for (String str : planIdList) {
                // Example: offers [X with c ["p1"], Y with c ["p2","p3"]] and planId "p3". X is
                // skipped, and Y is chosen on its second ID.
                if (this.planId.equals(str)) {
                    offerDetails = subDetails;
                    break;
                }
            }
            // The inner break leaves only the ID loop, so this second break stops the offer scan
            // at the first match.
            if (offerDetails != null) {
                break;
            }
        }

        if (offerDetails == null) {
            onError(d_2.q("", ""));
            return;
        }

        // 构建购买参数
        BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
        builder.productDetails = subDetailsInfo;
        if (subDetailsInfo.getOneTimeOfferDetails() != null) {
            String oneTimeOfferToken = subDetailsInfo.getOneTimeOfferDetails().offerToken;
            if (oneTimeOfferToken != null) {
                builder.offerToken = oneTimeOfferToken;
            }
        }
        // The chosen offer's token is the value the builder keeps. It replaces any one-time offer
        // token set just above.
        builder.offerToken = offerDetails.a;
        zzaa.zzc(builder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        // A token is demanded only when the product carries an offer list h, which is always true
        // by this point.
        if (builder.productDetails.h != null) {
            zzaa.zzc(builder.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams = new BillingFlowParams.ProductDetailsParams(builder);
        ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
        paramsList.add(productDetailsParams);

        // 启动购买流程
        BillingManager billingManager = BillingManager.getInstance();
        BillingCallbackAdapter callbackAdapter = new BillingCallbackAdapter(activity, listener);
        // Locking the manager makes prepare, the callback assignment and the queued launch one
        // step for any other code that also locks it.
        synchronized (billingManager) {
            Context applicationContext = activity.getApplicationContext();
            billingManager.prepare(applicationContext, "startBilling");
            // The same adapter is stored on the manager and passed to the launcher, so both routes
            // reach the same listener.
            billingManager.purchaseCallback = callbackAdapter;
            billingManager.executeWhenReady(applicationContext,
                    new BillingFlowLauncher(billingManager, paramsList, null, activity, applicationContext, callbackAdapter));
        }
    }
}
