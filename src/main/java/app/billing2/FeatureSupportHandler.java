/*
 * Checks whether one named billing feature is supported once a billing client exists, and reports
 * the outcome. checkFeatureSupport casts the client to e_2, picks a c0 result from the feature
 * string and a per-feature flag on the client, and hands that result to the client's o method with
 * two integers. A pass or fail is then derived from the result's a field, stored in the
 * PurchaseHelper state and sent to BillingManager.report. Errors go to the listener, which is cast
 * to PurchaseHelper.
 */
package app.billing2;

import android.content.Context;

import app.billing.BillingFlowListener;
import app.billing.BillingListener;
import app.purchase.PurchaseHelper;

import com.google.android.gms.internal.play_billing.zzb;

import p3.a0_2;
import p3.c0;
import p3.d0_2;
import p3.e_2;
import p3.h_2;

/**
 * Each instance checks the one feature name fixed at construction.
 */
public class FeatureSupportHandler implements BillingFlowListener {
    /**
     * Cast to PurchaseHelper wherever it is used, so it must be a PurchaseHelper or the cast
     * throws ClassCastException; onError and the null-client path cast it without a null check,
     * while the result path checks for null first.
     */
    public final BillingListener listener;
    public final BillingManager reporter;
    public final Context context;
    /**
     * Matched by exact string against the switch cases, so any other spelling takes the default
     * branch; a null name throws NullPointerException from the switch once the client's h() check
     * passes.
     */
    public final String featureName;

    public FeatureSupportHandler(BillingManager reporter, String feature,
                                 BillingListener listener, Context context) {
        this.reporter = reporter;
        this.featureName = feature;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onError(String message) {
        ((PurchaseHelper) this.listener).onError(message);
    }

    /**
     * Runs with the client once it has been created; a null client counts as an initialisation
     * failure, is reported to both the listener and BillingManager, and ends the method there.
     */
    @Override
    public void checkFeatureSupport(android.support.v4.media.a_2 billingClient) {
        if (billingClient == null) {
            ((PurchaseHelper) this.listener).onError("init billing client return null");
            this.reporter.report(context, "init billing client return null");
            return;
        }
        String feature = featureName;
        // Any client that is not an e_2 throws ClassCastException here.
        e_2 billingClientImpl = (e_2) billingClient;
        h_2 result;
        // When h() is false, the fixed result c0.j is used and no feature lookup happens; which of
        // f's two methods is called depends on whether the result's a field is non-zero.
        if (!billingClientImpl.h()) {
            result = c0.j;
            if (result.a != 0) {
                ((d0_2) billingClientImpl.f).a(a0_2.b(2, 5, result));
            } else {
                ((d0_2) billingClientImpl.f).b(a0_2.c(5));
            }
        } else {
            // c0.a is only a starting value, since both branches of every case and the default
            // overwrite it.
            result = c0.a;
            // Every case has the same shape: if the client's flag for the feature is set the
            // result is c0.i, otherwise a feature-specific c0 value; o then receives the result
            // plus two integers fixed for that case, for example 9 and 2 for "subscriptions" or
            // 103 and 18 for "kkk".
            switch (feature) {
                case "subscriptions":
                    if (billingClientImpl.i) {
                        result = c0.i;
                    } else {
                        result = c0.l;
                    }
                    billingClientImpl.o(result, 9, 2);
                    break;
                case "subscriptionsUpdate":
                    if (billingClientImpl.j) {
                        result = c0.i;
                    } else {
                        result = c0.m;
                    }
                    billingClientImpl.o(result, 10, 3);
                    break;
                case "priceChangeConfirmation":
                    if (billingClientImpl.m) {
                        result = c0.i;
                    } else {
                        result = c0.n;
                    }
                    billingClientImpl.o(result, 35, 4);
                    break;
                case "bbb":
                    if (billingClientImpl.o) {
                        result = c0.i;
                    } else {
                        result = c0.s;
                    }
                    billingClientImpl.o(result, 30, 5);
                    break;
                case "aaa":
                    if (billingClientImpl.q) {
                        result = c0.i;
                    } else {
                        result = c0.o;
                    }
                    billingClientImpl.o(result, 31, 6);
                    break;
                case "ddd":
                    if (billingClientImpl.p) {
                        result = c0.i;
                    } else {
                        result = c0.q;
                    }
                    billingClientImpl.o(result, 21, 7);
                    break;
                case "ccc":
                    if (billingClientImpl.r) {
                        result = c0.i;
                    } else {
                        result = c0.p;
                    }
                    billingClientImpl.o(result, 19, 8);
                    break;
                case "eee":
                    if (billingClientImpl.r) {
                        result = c0.i;
                    } else {
                        result = c0.p;
                    }
                    billingClientImpl.o(result, 61, 9);
                    break;
                case "fff":
                    if (billingClientImpl.s) {
                        result = c0.i;
                    } else {
                        result = c0.r;
                    }
                    billingClientImpl.o(result, 20, 10);
                    break;
                case "ggg":
                    if (billingClientImpl.t) {
                        result = c0.i;
                    } else {
                        result = c0.v;
                    }
                    billingClientImpl.o(result, 32, 11);
                    break;
                case "hhh":
                    if (billingClientImpl.t) {
                        result = c0.i;
                    } else {
                        result = c0.w;
                    }
                    billingClientImpl.o(result, 33, 12);
                    break;
                case "iii":
                    if (billingClientImpl.v) {
                        result = c0.i;
                    } else {
                        result = c0.y;
                    }
                    billingClientImpl.o(result, 60, 13);
                    break;
                case "jjj":
                    if (billingClientImpl.w) {
                        result = c0.i;
                    } else {
                        result = c0.z;
                    }
                    billingClientImpl.o(result, 66, 14);
                    break;
                case "kkk":
                    if (billingClientImpl.x) {
                        result = c0.i;
                    } else {
                        result = c0.t;
                    }
                    billingClientImpl.o(result, 103, 18);
                    break;
                // Unknown names are logged under the tag BillingClient and get c0.u with the
                // integers 34 and 1.
                default:
                    zzb.zzk("BillingClient", "Unsupported feature: ".concat(feature));
                    result = c0.u;
                    billingClientImpl.o(result, 34, 1);
            }
        }

        // a response code of -2 marks the feature as unsupported
        boolean isOk = result.a != -2;

        // Only -2 counts as failure, so any other code sets featureSupported to true, including
        // the one chosen in the branch where h() is false.
        if (this.listener != null) {
            ((PurchaseHelper) this.listener).state.featureSupported = isOk;
            android.support.v4.media.session.b_2.h("DGhXYx1JSlMHcCZvJnQ-dSVzOg==", "iYVIFXvz", new StringBuilder(),
                    isOk);
        }

        // BillingManager.report runs whether or not a listener exists; a failure message carries
        // the raw code and its text, for example "subscriptions isFeatureSupported error:-2 # "
        // followed by what describeResponseCode returns.
        if (isOk) {
            reporter.report(context, featureName + " isFeatureSupported OK");
        } else {
            String error = BillingManager.describeResponseCode(result.a);
            reporter.report(context, featureName + " isFeatureSupported error:" + result.a + " # " + error);
        }
    }

}
