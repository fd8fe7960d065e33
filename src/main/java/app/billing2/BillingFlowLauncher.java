/*
 * Runs one purchase launch once a billing client is ready. It checks the product details params
 * and turns them into BillingFlowParams with a subscription update block. It then tests the
 * client's capabilities one by one, and any failing test stops the flow with a recorded
 * BillingResult. When every test passes, it packs the purchase extras into a Bundle, submits a buy
 * task, waits up to 5000 ms for the reply bundle and starts ProxyBillingActivity with the returned
 * BUY_INTENT. The final code is logged through BillingManager, and non-zero codes go to the
 * BillingCallback.
 */
package app.billing2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billinglistener.BillingCallback;
import billinglistener.BillingFlowListener;
import playbilling.BillingFlowParams;
import playbilling.BillingResults;
import playbilling.BuyIntentTask;
import playbilling.EventReporter;
import playbilling.EventReporterImpl;
import playbilling.LoggingEventFactory;
import playbilling.ProductBuyTask;
import p3.j_2;
import playbilling.BillingResult;

/**
 * Carries the inputs for a single launch attempt. The constructor stores them and only
 * onClientReady reads them, so one instance serves one attempt with fixed inputs.
 */
public class BillingFlowLauncher implements  BillingFlowListener{

    public final BillingManager client;
    /**
     * Raw list whose elements are cast to BillingFlowParams.ProductDetailsParams in onClientReady.
     * It must be non-empty and contain no null, or IllegalArgumentException is thrown before any
     * client call.
     */
    public final ArrayList productDetailsList;
    /**
     * May be null. When null, the builder set up with c = true is kept. When non-null, its a, b, c
     * and d are carried over into a fresh builder whose c is not set here.
     */
    public final BillingFlowParams.SubscriptionUpdateParams updateParams;
    public final Activity activity;
    public final Context context;
    /**
     * Receives onInitError for client setup problems and onBillingError for any non-zero launch
     * result.
     */
    public final BillingCallback listener;

    public BillingFlowLauncher(final BillingManager client, final ArrayList productDetailsList, final BillingFlowParams.SubscriptionUpdateParams updateParams,
        final Activity activity, final Context context, final BillingCallback listener) {
        this.client = client;
        this.productDetailsList = productDetailsList;
        this.updateParams = updateParams;
        this.activity = activity;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onError(String error) {
        // Setup errors are passed to onInitError unchanged; no launch is attempted and nothing is
        // logged through the client.
        this.listener.onInitError(error);
    }

    @Override
    public void onClientReady(final android.support.v4.media.a_2 result) {
        if (result != null) {
            BillingFlowParams.SubscriptionUpdateParams.Builder builder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
            // With c set, the later rule demanding an old purchase token or external transaction
            // id does not fire, so a plain first purchase with no updateParams passes.
            builder.c = true;
            final ArrayList productDetailsParams = productDetailsList;
            // Validation and launch read this copy, so the productDetailsList field itself is
            // never changed here.
            final List list = new ArrayList ( productDetailsParams );

            final BillingFlowParams.SubscriptionUpdateParams oldParams = updateParams;
            if (oldParams != null) {
                builder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
                // The fields are shuffled on the way in and shuffled back further down:
                // oldParams.c goes to builder.d and then to subscriptionUpdateParams.c, and
                // oldParams.d goes to builder.e and then to subscriptionUpdateParams.d. Each value
                // therefore ends in the slot it came from.
                builder.a = oldParams.a;
                builder.d = oldParams.c;
                builder.e = oldParams.d;
                builder.b = oldParams.b;
            }

            final Activity activity = this.activity;
            final boolean hasProducts = !list.isEmpty();
            // An empty list is rejected at this point, before any params are built or any event is
            // logged.
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            final BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) list.get(0);
            for (int i = 0; i < list.size(); i++) {
                final BillingFlowParams.ProductDetailsParams itemParams = (BillingFlowParams.ProductDetailsParams) list.get(i);
                if (itemParams == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // Each item after the first must share the first item's type d, unless the item's
                // own type is "play_pass_subs". Example: first "subs" and second "inapp" throws,
                // but first "subs" and second "play_pass_subs" passes.
                if (i != 0 && !itemParams.a.d.equals(firstParams.a.d) && !itemParams.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            final String packageName = firstParams.a.b();
            for (BillingFlowParams.ProductDetailsParams itemParams : (List<BillingFlowParams.ProductDetailsParams>) list) {
                // The package rule is skipped whenever either the first item or the current item
                // has type "play_pass_subs". The first item is compared with itself and always
                // matches.
                if (!firstParams.a.d.equals("play_pass_subs") && !itemParams.a.d.equals("play_pass_subs") && !packageName.equals(itemParams.a.b())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            final BillingFlowParams params = new BillingFlowParams();
            // params.a becomes true when the first product's b() string is non-empty, and it then
            // counts as an extra param in the capability test below.
            params.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) list.get ( 0 )).a.b().isEmpty();
            params.b = null;
            params.c = null;
            // isEmpty(null) is true, so hasOldPurchase comes down to builder.a being non-empty.
            final boolean hasOldPurchase = !(TextUtils.isEmpty(builder.a) && TextUtils.isEmpty(null));
            final boolean hasExternalTransactionId = !TextUtils.isEmpty(builder.b);
            // An old purchase token and an original external transaction id together are rejected.
            // Exactly one, or neither when builder.c is set, is accepted.
            if (hasOldPurchase && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            if (!builder.c && !hasOldPurchase && !hasExternalTransactionId) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }
            final BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
            subscriptionUpdateParams.a = builder.a;
            subscriptionUpdateParams.c = builder.d;
            subscriptionUpdateParams.d = builder.e;
            subscriptionUpdateParams.b = builder.b;
            params.d = subscriptionUpdateParams;
            // params.f starts empty, so skuDetailsList, copied from it below, is empty and the
            // bundle takes the ProductDetails branch.
            params.f = new ArrayList();
            params.g = false;
            // params.e is what the launch code reads back as productDetailsParamsList.
            params.e = zzai.zzj ( list );
            p3.e_2 clientImpl = (p3.e_2) result;
            BillingResult result2;
            // Every failure path records its result and leaves this block.
            launchFlow:
            {
                // When d or d.b is null, the result is SERVICE_NOT_CONNECTED. That branch logs its
                // event but, unlike the other failures, does not call clientImpl.k.
                if (clientImpl.d != null && clientImpl.d.b != null) {
                    // A client whose h() returns false fails with SERVICE_DISCONNECTED before any
                    // product data is read.
                    if (!clientImpl.h()) {
                        result2 = BillingResults.SERVICE_DISCONNECTED;
                        EventReporter reporter = clientImpl.f;
                        zzgh event = LoggingEventFactory.createEvent ( 2, 2, result2 );
                        ((EventReporterImpl) reporter).logEvent ( event );
                        clientImpl.k ( result2 );
                    } else {
                        ArrayList skuDetailsList = new ArrayList ();
                        skuDetailsList.addAll ( params.f );
                        final List productDetailsParamsList = params.e;
                        final SkuDetails skuDetails = (SkuDetails) zzan.zza ( skuDetailsList, null );
                        final BillingFlowParams.ProductDetailsParams selectedParams = (BillingFlowParams.ProductDetailsParams) zzan.zza ( productDetailsParamsList, null );
                        if (skuDetails != null) {
                            throw null;
                        }
                        // The id c and type d of selectedParams become the productId and
                        // productType passed to the buy task on either path.
                        j_2 productDetails = selectedParams.a;
                        final String productId = productDetails.c;
                        final String productType = productDetails.d;
                        // The capability tests run in a fixed order: subscriptions, extra params,
                        // multi-item, then ProductDetails. The first failure decides result2, logs
                        // its event and reports to clientImpl.k.
                        if (productType.equals ( "subs" ) && !clientImpl.i ) {
                            zzb.zzk ( "BillingClient", "Current client doesn't support subscriptions." );
                            result2 = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                            EventReporter reporter = clientImpl.f;
                            zzgh event = LoggingEventFactory.createEvent ( 9, 2, result2 );
                            ((EventReporterImpl) reporter).logEvent ( event );
                            clientImpl.k ( result2 );
                        } else {
                            // As params are built above, b and c are null and g is false. The test
                            // therefore hangs on d.b, a non-zero d.c or d.d, or params.a. Example:
                            // one product whose b() is non-empty sets params.a, so clientImpl.l
                            // must be true.
                            final boolean hasExtraParams = params.b != null || params.c != null || params.d.b != null
                                    || params.d.c != 0 || params.d.d != 0 || params.a || params.g;
                            if (hasExtraParams && !clientImpl.l ) {
                                zzb.zzk ( "BillingClient", "Current client doesn't support extra params for buy intent." );
                                result2 = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                EventReporter reporter = clientImpl.f;
                                zzgh event = LoggingEventFactory.createEvent ( 18, 2, result2 );
                                ((EventReporterImpl) reporter).logEvent ( event );
                                clientImpl.k ( result2 );
                            } else if ((skuDetailsList.size() > 1) && !clientImpl.r ) {
                                zzb.zzk ( "BillingClient", "Current client doesn't support multi-item purchases." );
                                result2 = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                EventReporter reporter = clientImpl.f;
                                zzgh event = LoggingEventFactory.createEvent ( 19, 2, result2 );
                                ((EventReporterImpl) reporter).logEvent ( event );
                                clientImpl.k ( result2 );
                            } else if (!productDetailsParamsList.isEmpty() && !clientImpl.s ) {
                                zzb.zzk ( "BillingClient", "Current client doesn't support purchases with ProductDetails." );
                                result2 = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                EventReporter reporter = clientImpl.f;
                                zzgh event = LoggingEventFactory.createEvent ( 20, 2, result2 );
                                ((EventReporterImpl) reporter).logEvent ( event );
                                clientImpl.k ( result2 );
                            } else {
                                Future future;
                                int failureReason;
                                // Only when clientImpl.l is true does the buy task receive the
                                // full extras Bundle. Otherwise ProductBuyTask gets just the id
                                // and type, and a different failureReason is logged when no reply
                                // bundle arrives.
                                if (clientImpl.l) {
                                    final boolean pendingPurchasesEnabled = clientImpl.n;
                                    final boolean alternativeBillingEnabled = clientImpl.y;
                                    final String libraryVersion = clientImpl.b;
                                    final Bundle bundle = new Bundle();
                                    // Every extras bundle carries the library version string from
                                    // clientImpl.b.
                                    bundle.putString ( "playBillingLibraryVersion", libraryVersion );
                                    final BillingFlowParams.SubscriptionUpdateParams updateParams = params.d;
                                    final int replacementMode = updateParams.d;
                                    // Both modes share the "prorationMode" key, and d takes
                                    // priority over c. Example: d = 0 and c = 2 writes 2, d = 5
                                    // and c = 2 writes 5, and both zero writes no key.
                                    if (replacementMode != 0) {
                                        bundle.putInt ( "prorationMode", replacementMode );
                                    } else {
                                        final int prorationMode = updateParams.c;
                                        if (prorationMode != 0) {
                                            bundle.putInt ( "prorationMode", prorationMode );
                                        }
                                    }
                                    if (!TextUtils.isEmpty ( params.b )) {
                                        bundle.putString ( "accountId", params.b );
                                    }
                                    if (!TextUtils.isEmpty ( params.c )) {
                                        bundle.putString ( "obfuscatedProfileId", params.c );
                                    }
                                    if (params.g) {
                                        bundle.putBoolean ( "isOfferPersonalizedByDeveloper", true );
                                    }
                                    if (!TextUtils.isEmpty ( null )) {
                                        bundle.putStringArrayList ( "skusToReplace", new ArrayList<> ( Arrays.asList ( new String[]{null} ) ) );
                                    }
                                    // Validation lets at most one of oldSkuPurchaseToken and
                                    // originalExternalTransactionId reach the bundle.
                                    if (!TextUtils.isEmpty ( params.d.a )) {
                                        bundle.putString ( "oldSkuPurchaseToken", params.d.a );
                                    }
                                    if (!TextUtils.isEmpty ( null )) {
                                        bundle.putString ( "oldSkuPurchaseId", null );
                                    }
                                    if (!TextUtils.isEmpty ( params.d.b )) {
                                        bundle.putString ( "originalExternalTransactionId", params.d.b );
                                    }
                                    if (!TextUtils.isEmpty ( null )) {
                                        bundle.putString ( "paymentsPurchaseParams", null );
                                    }
                                    // Client flags n and y appear in the bundle only when true. An
                                    // absent key stands for false.
                                    if (pendingPurchasesEnabled) {
                                        bundle.putBoolean ( "enablePendingPurchases", true );
                                    }
                                    if (alternativeBillingEnabled) {
                                        bundle.putBoolean ( "enableAlternativeBilling", true );
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        final ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        final Iterator iterator = skuDetailsList.iterator ();
                                        if (iterator.hasNext()) {
                                            Objects.requireNonNull ( (SkuDetails) iterator.next () );
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList ( "skuDetailsTokens", skuDetailsTokens );
                                        }
                                        if (skuDetailsList.size () > 1) {
                                            final ArrayList<String> additionalSkus = new ArrayList<> ( skuDetailsList.size () - 1 );
                                            final ArrayList<String> additionalSkuTypes = new ArrayList<> ( skuDetailsList.size () - 1 );
                                            if (1 < skuDetailsList.size ()) {
                                                Objects.requireNonNull ( (SkuDetails) skuDetailsList.get ( 1 ) );
                                                throw null;
                                            }
                                            bundle.putStringArrayList ( "additionalSkus", additionalSkus );
                                            bundle.putStringArrayList ( "additionalSkuTypes", additionalSkuTypes );
                                        }
                                    } else {
                                        // For each item, a non-empty f goes to skuDetailsTokens
                                        // and a non-empty g to SKU_SERIALIZED_DOCID_LIST. The
                                        // offer token b is added for every item, even null or
                                        // empty, so the lists stay aligned by index. Only items
                                        // after index 0 go into additionalSkus and
                                        // additionalSkuTypes. Example: three items give 3 offer
                                        // tokens and 2 additional SKUs.
                                        final ArrayList<String> additionalSkus = new ArrayList<> ( productDetailsParamsList.size () - 1 );
                                        final ArrayList<String> additionalSkuTypes = new ArrayList<> ( productDetailsParamsList.size () - 1 );
                                        final ArrayList<String> skuDetailsTokens = new ArrayList<> ();
                                        ArrayList<String> offerTokens = new ArrayList<> ();
                                        ArrayList<String> serializedDocids = new ArrayList<> ();
                                        for (int i = 0; i < productDetailsParamsList.size (); ++i) {
                                            final BillingFlowParams.ProductDetailsParams itemParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get ( i );
                                            final j_2 itemDetails = itemParams.a;
                                            if (!itemDetails.f.isEmpty ()) {
                                                skuDetailsTokens.add ( itemDetails.f );
                                            }
                                            offerTokens.add ( itemParams.b );
                                            if (!TextUtils.isEmpty ( itemDetails.g )) {
                                                serializedDocids.add ( itemDetails.g );
                                            }
                                            if (i > 0) {
                                                additionalSkus.add ( ((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get ( i )).a.c );
                                                additionalSkuTypes.add ( ((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get ( i )).a.d );
                                            }
                                        }
                                        // This list is always written in this branch, so the
                                        // following containsKey test is true whenever the branch
                                        // ran.
                                        bundle.putStringArrayList ( "SKU_OFFER_ID_TOKEN_LIST", offerTokens );
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList ( "skuDetailsTokens", skuDetailsTokens );
                                        }
                                        if (!serializedDocids.isEmpty()) {
                                            bundle.putStringArrayList ( "SKU_SERIALIZED_DOCID_LIST", serializedDocids );
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList ( "additionalSkus", additionalSkus );
                                            bundle.putStringArrayList ( "additionalSkuTypes", additionalSkuTypes );
                                        }
                                    }
                                    // With the offer token list present, clientImpl.p must be
                                    // true, else OFFER_ID_NOT_SUPPORTED is recorded before any
                                    // task is submitted.
                                    if (bundle.containsKey ( "SKU_OFFER_ID_TOKEN_LIST" ) && !clientImpl.p ) {
                                        result2 = BillingResults.OFFER_ID_NOT_SUPPORTED;
                                        EventReporter reporter = clientImpl.f;
                                        zzgh event = LoggingEventFactory.createEvent ( 21, 2, result2 );
                                        ((EventReporterImpl) reporter).logEvent ( event );
                                        clientImpl.k ( result2 );
                                        break launchFlow;
                                    }
                                    if (skuDetails != null) {
                                        throw null;
                                    }
                                    boolean hasPackageName = false;
                                    // A non-empty package name from selectedParams is sent as
                                    // skuPackageName and also decides whether API version 15 can
                                    // be chosen.
                                    if (!TextUtils.isEmpty ( selectedParams.a.b() )) {
                                        bundle.putString ( "skuPackageName", selectedParams.a.b() );
                                        hasPackageName = true;
                                    }
                                    if (!TextUtils.isEmpty ( null )) {
                                        bundle.putString ( "accountName", null );
                                    }
                                    // A null activity intent is only logged and the launch goes
                                    // on. A PROXY_PACKAGE extra adds the proxy package name and
                                    // its versionName. If the package is not installed, the text
                                    // "package not found" is stored instead of failing.
                                    final Intent intent2 = activity.getIntent ();
                                    if (intent2 == null) {
                                        zzb.zzk ( "BillingClient", "Activity's intent is null." );
                                    } else if (!TextUtils.isEmpty ( intent2.getStringExtra ( "PROXY_PACKAGE" ) )) {
                                        final String stringExtra = intent2.getStringExtra ( "PROXY_PACKAGE" );
                                        bundle.putString ( "proxyPackage", stringExtra );
                                        try {
                                            bundle.putString ( "proxyPackageVersion", clientImpl.e.getPackageManager ().getPackageInfo ( stringExtra, 0 ).versionName );
                                        } catch (final PackageManager.NameNotFoundException ex3) {
                                            bundle.putString ( "proxyPackageVersion", "package not found" );
                                        }
                                    }
                                    int apiVersion;
                                    // The first matching rule wins: s with a non-empty list gives
                                    // 17, then q with a package name gives 15, then n gives 9,
                                    // else 6. Example: s false, q true and skuPackageName set
                                    // gives 15.
                                    if (clientImpl.s && !productDetailsParamsList.isEmpty()) {
                                        apiVersion = 17;
                                    } else if (clientImpl.q && hasPackageName) {
                                        apiVersion = 15;
                                    } else if (clientImpl.n) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = 6;
                                    }
                                    failureReason = 78;
                                    // clientImpl.n may return null instead of a future. That case
                                    // is handled first inside the try and reported as
                                    // SERVICE_DISCONNECTED.
                                    future = clientImpl.n ( new BuyIntentTask ( clientImpl, apiVersion, productId, productType, params, bundle ), 5000L, null, clientImpl.c );
                                } else {
                                    failureReason = 80;
                                    future = clientImpl.n ( new ProductBuyTask ( clientImpl, productId, productType, 0 ), 5000L, null, clientImpl.c );
                                }
                                try {
                                    if (future == null) {
                                        result2 = BillingResults.SERVICE_DISCONNECTED;
                                        EventReporter reporter = clientImpl.f;
                                        zzgh event = LoggingEventFactory.createEvent ( 25, 2, result2 );
                                        ((EventReporterImpl) reporter).logEvent ( event );
                                        clientImpl.k ( result2 );
                                        break launchFlow;
                                    }
                                    // The wait is capped at 5000 ms. TimeoutException and
                                    // CancellationException map to SERVICE_TIMEOUT, and any other
                                    // exception, including an InterruptedException or
                                    // ExecutionException from get, maps to SERVICE_DISCONNECTED.
                                    // The narrower catch must stay first, or the broad Exception
                                    // catch would make it unreachable.
                                    final Bundle responseBundle = (Bundle) future.get ( 5000L, TimeUnit.MILLISECONDS );
                                    final int responseCode = zzb.zzb ( responseBundle, "BillingClient" );
                                    final String debugMessage = zzb.zzg ( responseBundle, "BillingClient" );
                                    // A non-zero code is turned into a BillingResult with the
                                    // bundle's debug message. The event uses 23 when a reply
                                    // bundle exists and the path's failureReason when it is null.
                                    if (responseCode != 0) {
                                        zzb.zzk ( "BillingClient", "Unable to buy item, Error response code: " + responseCode );
                                        result2 = BillingResults.create ( responseCode, debugMessage );
                                        EventReporter reporter = clientImpl.f;
                                        zzgh event = LoggingEventFactory.createEvent ( responseBundle != null ? 23 : failureReason, 2, result2 );
                                        ((EventReporterImpl) reporter).logEvent ( event );
                                        clientImpl.k ( result2 );
                                        break launchFlow;
                                    }
                                    // startActivity runs inside the try, so if it throws, the
                                    // result becomes SERVICE_DISCONNECTED and OK is not set.
                                    final Intent intent3 = new Intent ( activity, ProxyBillingActivity.class );
                                    intent3.putExtra ( "BUY_INTENT", (PendingIntent) responseBundle.getParcelable ( "BUY_INTENT" ) );
                                    activity.startActivity ( intent3 );
                                } catch (TimeoutException | CancellationException ex) {
                                    zzb.zzl ( "BillingClient", "Time out while launching billing flow. Try to reconnect", ex );
                                    result2 = BillingResults.SERVICE_TIMEOUT;
                                    EventReporter reporter = clientImpl.f;
                                    zzgh event = LoggingEventFactory.createEvent ( 4, 2, result2 );
                                    ((EventReporterImpl) reporter).logEvent ( event );
                                    clientImpl.k ( result2 );
                                    break launchFlow;
                                } catch (Exception ex) {
                                    zzb.zzl ( "BillingClient", "Exception while launching billing flow. Try to reconnect", ex );
                                    result2 = BillingResults.SERVICE_DISCONNECTED;
                                    EventReporter reporter = clientImpl.f;
                                    zzgh event = LoggingEventFactory.createEvent ( 5, 2, result2 );
                                    ((EventReporterImpl) reporter).logEvent ( event );
                                    clientImpl.k ( result2 );
                                    break launchFlow;
                                }
                                result2 = BillingResults.OK;
                            }
                        }
                    }
                } else {
                    result2 = BillingResults.SERVICE_NOT_CONNECTED;
                    EventReporter reporter = clientImpl.f;
                    zzgh event = LoggingEventFactory.createEvent ( 12, 2, result2 );
                    ((EventReporterImpl) reporter).logEvent ( event );
                }
            }
            // A code of 0 only means the buy activity was started; this method never sees how the
            // purchase ends. Example: code 3 produces "startBilling error:3 # " plus the name from
            // BillingManager.getResponseCodeName(3), which is both logged and sent to
            // onBillingError.
            final int code = result2.a;
            if (code == 0) {
                this.client.log ( context, "startBilling OK" );
            } else {
                final String message = "startBilling error:" + code + " # " + BillingManager.getResponseCodeName ( code );
                this.client.log ( context, message );
                this.listener.onBillingError(message);
            }
        } else {
            // A null client result is reported to onInitError and logged with the same text, and
            // no flow is launched.
            this.listener.onInitError("init billing client return null");
            this.client.log(this.context, "init billing client return null");
        }
    }
}
