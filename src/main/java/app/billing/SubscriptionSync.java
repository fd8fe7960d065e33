/*
 * Fetches subscription product details and purchases through the BillingManager singleton and
 * caches the results in the MmkvStore singleton that SubscriptionCache reads. syncProductStatus
 * queries details for three ids, and its callback hands the list to handleProductDetails, which
 * stores a price string and a long per matching offer, stores a trial flag per matching type and
 * then sends a broadcast. queryPurchases prepares the billing manager, runs a BillingQueryRunnable
 * and, in each of the three listener callbacks, hands work to runAfterSubscribe before ending the
 * billing connection. syncIfNotCached runs the product sync only when one cached price string is
 * empty.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import ads2.AdLoadRunnable;

import app.billing2.BillingManager;
import billing2.BillingQueryRunnable;

import callbacks.PurchaseListener;
import callbacks.PurchaseQueryListener;
import billingcallback.RestoreCallback;

import java.util.ArrayList;
import java.util.List;

import p3.j_2;

import app.util2.CommonUtils;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.MmkvStore;

public class SubscriptionSync {

    public static final String eventTag;

    static {
        // Decoded values of the first and last call are not used.
        androidx.window.layout.d_2.q("LWlebB9uXlUGaTpz", "YzePzTOc");
        eventTag = androidx.window.layout.d_2.q("KlJgTyRfa0UzUxlOC0YsSQtfI0EdQU0=", "POiVip3Y");
        androidx.window.layout.d_2.q("KlJgTyRfa0UzUxlOC0U_UghSLEQOVEE=", "L2BDIr4G");
    }

    /**
     * Observable.just emits one item and, with no scheduler set, delivers it to RunnableObserver
     * synchronously on the calling thread during subscribe.
     */
    public static void runAfterSubscribe(Runnable runnable) {
        io.reactivex.Observable.just("")
                .subscribe(new RunnableObserver(runnable));
    }

    /**
     * A null or empty list returns at once, so no values are written and no broadcast is sent.
     */
    private static void handleProductDetails(Context context, List<j_2> productDetailsList) {
        if (CommonUtils.isNullOrEmpty(productDetailsList)) {
            return;
        }
        for (j_2 productDetails : productDetailsList) {
            // Reset for each product entry, so one product's trial result never carries over to
            // the next.
            boolean hasTrailProduct = false;
            for (SubsAbType type : SubsAbType.values()) {
                // Only the first SubsAbType whose productId equals this entry's c is handled,
                // because the loop breaks after it.
                if (!type.productId.equals(productDetails.c)) {
                    continue;
                }

                List<j_2.d_2> offers = productDetails.h;
                if (CommonUtils.isNullOrEmpty(offers)) {
                    // With no offers the type loop ends here, so no trial flag is written for this
                    // product.
                    break;
                }

                // Is trial productId
                boolean isTrial = (!TextUtils.isEmpty(type.freeTag) && type.productId.equals(productDetails.c));

                for (j_2.d_2 offerDetail : offers) {
                    List<j_2.b_2> phases = offerDetail.b.a;

                    // Should only have one
                    if (offerDetail.c.size() == 1 && phases.size() == 1) {
                        String offerToken = offerDetail.c.get(0);
                        j_2.b_2 pricingPhase = phases.get(0);
                        for (String productId : SubscriptionCache.productIds) {
                            if (!offerToken.equals(productId)) {
                                continue;
                            }
                            // Remove suffix only if it contains the suffix.
                            String suffix = androidx.window.layout.d_2.q("jICP", "sC5CEctR");
                            String price = pricingPhase.a;
                            if (price.contains(suffix)) {
                                String removalItem = androidx.window.layout.d_2.q("tICP", "fAVx7mOh");

                                price = price.replace(removalItem, "");
                            }

                            // The key is the offer's single c entry, the same key getCachedString
                            // takes.
                            MmkvStore.Holder.INSTANCE.putString2(offerToken, price);

                            String cacheKeyPriceConverted = offerToken + androidx.window.layout.d_2.q("ME1bYwRvcw==", "wuETUJ4G");
                            long productPriceMicros = pricingPhase.b;

                            // Stored as a long next to the price string, under the token plus a
                            // suffix from q.
                            MmkvStore.Holder.INSTANCE.putLong2(cacheKeyPriceConverted, productPriceMicros);
                        }
                    }

                    // Once a freeTag match is found the flag stays true, and later offers of the
                    // same product skip this check.
                    if (isTrial && !hasTrailProduct && CommonUtils.isNonEmpty(offerDetail.c)) {
                        for (String suf : offerDetail.c) {
                            if (type.freeTag.equals(suf)) {
                                hasTrailProduct = true;
                                break;
                            }
                        }
                    }
                }

                // Cache free trial
                if (isTrial) {
                    AppLog.logInfo(androidx.window.layout.d_2.q("EGkJbCduCVU7aTpzaSAsYRY6", "iEReNnUq") + type.freeTag +
                            androidx.window.layout.d_2.q("TiBTIDhzQEY6ZS46", "HOEpA45Y") + hasTrailProduct);
                    // Writes false when no offer listed the freeTag, which replaces the true
                    // default hasUsedFreeTrial returns before any write.
                    MmkvStore.Holder.INSTANCE.putBoolean2(androidx.window.layout.d_2.q("PVAsUwRCJF8AQRhfZF8gUiJFXw==", "a2II9hpZ") + type.freeTag, hasTrailProduct);
                }
                // Only the first matching type is handled.
                break;
            }
        }
        // Sent after all entries are processed, even when none matched a type.
        Event.getInstance().sendBroadcast(context, androidx.window.layout.d_2.q("K1Y2TgVfJFUKUxRQAU8iVSRULEQxVBFfI1A2QRdF", "vrCshjD0"));
    }

    public static void syncProductStatus(Context context) {
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(androidx.window.layout.d_2.q("ImgLdDtjMW4QcCRlJGktbQ==", "9jUjHPCu"));
        productIds.add(androidx.window.layout.d_2.q("GGhTdAVjWG4tcCRlOWkYbRhtFm0tZTtzIWlw", "zIiRI4uL"));
        productIds.add(androidx.window.layout.d_2.q("GGhTdAVjWG4tcCRv", "iLL6MEpg"));

        // The query uses the application context, while the callback passes the captured caller
        // context on to handleProductDetails for the broadcast; onError and onFailure only log and
        // leave the cache unchanged.
        BillingManager.getInstance().queryProductDetails(context.getApplicationContext(), productIds, androidx.window.layout.d_2.q("HHVQcw==", "M4GFdRVu"), new PurchaseListener() {
            @Override
            public void onError(String message) {
                AppLog.logInfo(androidx.window.layout.d_2.q("LGkfbDhuEFU8aSdzc3ETZRV5I3IfZCVjNyBMbyxREWUceTVhOGwSZCA=", "CvBdV4aQ") + message);
            }

            @Override
            public void onFailure(String message) {
                AppLog.logInfo(androidx.window.layout.d_2.q("LGkfbDhuEFU8aSdzc3ETZRV5I3IfZCVjDSAKaS9pAEYPaR9lNSA=", "y0At5ODa") + message);
            }

            @Override
            public void onProductDetailsQueried(List<j_2> productDetailsList) {
                AppLog.logInfo(androidx.window.layout.d_2.q("LWlebB9uXlUGaTpzdHEYZTV5I3IgZDxjFiBKbzxRGWUdeWBlBXVVdCA=", "WCGBbpRl") + productDetailsList);
                handleProductDetails(context, productDetailsList);
            }
        });
    }

    public static void syncIfNotCached(Activity activity) {
        String cached = SubscriptionCache.getCachedString(activity, androidx.window.layout.d_2.q("FmVTchp5W2EBaWM=", "h8RBjOUK"));
        // Empty covers both a missing value and a stored empty string.
        if (TextUtils.isEmpty(cached)) {
            syncProductStatus(activity);
        }
    }

    public static void queryPurchases(final Activity activity, final RestoreCallback listener) {
        BillingManager billingManager = BillingManager.getInstance();
        Context applicationContext = activity.getApplicationContext();
        PurchaseQueryListener internalListener = new PurchaseQueryListener() {
            @Override
            public void onPurchasesQueried(ArrayList<Purchase> purchaseList) {
                AppLog.logInfo(androidx.window.layout.d_2.q("LWlebB9uXlUGaTpzbm8DUTJlAXkdZTp1NHQg", "Cf8hX6tp") + purchaseList);
                // Stays false for an empty list and is set only when a purchase holds one of the
                // three SKUs checked below.
                final boolean[] hasTrialProduct = {false};
                if (CommonUtils.isNullOrEmpty(purchaseList)) {
                    AppLog.logInfo(androidx.window.layout.d_2.q("LWlebB9uXlUGaTpzbm8DUTJlAXkdZTp1B3QUczx0L3M9ZV9vAGV4ZFJmN2wnZUwhZ2UecDt5", "ToQwk4Yf"));
                } else {
                    // The loop stops at the first purchase whose SKUs contain any of the three
                    // ids.
                    for (Purchase purchase : purchaseList) {
                        List<String> skus = purchase.a();
                        if (CommonUtils.isNonEmpty(skus)) {
                            AppLog.logInfo(androidx.window.layout.d_2.q("DWlbbBtuHVU7aTpzc282UQRlQXkbZT11IXRjUE1yBWguc1IgTz4=", "s4O7rzli") + skus.get(0));
                        }
                        if (CommonUtils.isNonEmpty(skus)
                                && (skus.contains(androidx.window.layout.d_2.q("GWgSdCJjFm4XcDllPmkTbQ==", "QWV8t3SG"))
                                || skus.contains(androidx.window.layout.d_2.q("GWgSdCJjFm4XcDllPmkTbThtFm0SZSJzOmlw", "R2iVTM0U"))
                                || skus.contains(androidx.window.layout.d_2.q("GWgSdCJjFm4XcDlv", "pxBH25oH")))) {
                            hasTrialProduct[0] = true;
                            break;
                        }
                    }
                    AppLog.logInfo(androidx.window.layout.d_2.q("LGkfbDhuEFU8aSdzaW8IURJlAXkiZSN1C3RxcyR0fXM8ZR5vJ2U2ZCA=", "gQA4DW5s") + hasTrialProduct[0]);
                }

                // On success the listener goes to AdLoadRunnable even when it is null; the
                // connection is ended only after the runnable has been handed to
                // runAfterSubscribe.
                runAfterSubscribe(new AdLoadRunnable(activity, hasTrialProduct[0], listener, purchaseList));
                BillingManager.getInstance().endConnection();
            }

            @Override
            public void onError(String msg) {
                AppLog.logInfo(androidx.window.layout.d_2.q("LGkfbDhuEFU8aSdzaW8IURJlAXk2YTlsBGQg", "aziTQkWm") + msg);
                // Error and failure callbacks skip notifying a null listener but still end the
                // connection.
                if (listener != null) {
                    runAfterSubscribe(() -> listener.onError(msg));
                }
                BillingManager.getInstance().endConnection();
            }

            @Override
            public void onFailure(String debugMsg) {
                AppLog.logInfo(androidx.window.layout.d_2.q("LGkfbDhuEFU8aSdzaWkIaRNGEmkcZTQg", "YQ6KQ0rr") + debugMsg);
                if (listener != null) {
                    runAfterSubscribe(() -> listener.onFailed(debugMsg));
                }
                BillingManager.getInstance().endConnection();
            }
        };
        // Locking the shared BillingManager instance keeps prepare and runWhenConnected together
        // against other blocks that lock the same instance.
        synchronized (billingManager) {
            Context context = applicationContext.getApplicationContext();
            billingManager.prepare(context, "queryPurchase");
            billingManager.runWhenConnected(context, new BillingQueryRunnable(billingManager, context, internalListener));
        }
    }

}
