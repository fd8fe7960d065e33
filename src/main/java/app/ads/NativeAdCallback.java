/*
 * Turns stored event rows into StoredEvent objects, or shows a loaded native ad, depending on
 * which objects the instance was built with. The constructor stores three untyped references, and
 * each interface method casts them to the types it needs. apply expects an EventReporter, a List
 * and a TransportContext; onNativeAdLoaded expects a NativeBannerAdWrapper, a Context and an
 * Activity. An instance built for one role therefore throws ClassCastException if it is used for
 * the other. The ad path builds a view inside a lock on the loader, then reports success or
 * failure through the loader's callback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.Objects;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

import ads2.NativeBannerAdWrapper;
import kotlin.jvm.internal.Intrinsics;
import adapters.AdController;
import encoding.TextValue;
import model.AdError;
import transport.TransportContext;
import transport.EventInternal;
import events.Payload;
import app.ads3.AdManager;
import com.google.android.gms.ads.nativead.NativeAd;
import logging.AppLogger;
import prefs.PrefsStore;

/**
 * Shared callback: reads stored events from a cursor, or binds a loaded native ad,
 * depending on which objects it was created with.
 */
public final class NativeAdCallback implements EventReporter.DbFunction, NativeAd.OnNativeAdLoadedListener {
    /**
     * These three fields have no fixed meaning of their own; their types are decided by which
     * interface method is invoked, as shown by the casts at the top of apply and onNativeAdLoaded.
     */
    public final Object holder;
    public final Object context;
    public final Object data;

    public NativeAdCallback(Object obj, Object obj2, Object obj3) {
        this.holder = obj;
        this.context = obj2;
        this.data = obj3;
    }

    /**
     * Appends one StoredEvent per remaining cursor row to the list and returns null. Columns: 0
     * id, 1 name, 2 time, 3 duration, 4 encoding, 5 inline bytes, 6 optional code, 7 inline flag.
     */
    @Override
    public Object apply(Object obj) {
        EventReporter eventReporter = (EventReporter) this.holder;
        List list = (List) this.context;
        TransportContext channel = (TransportContext) this.data;
        Cursor cursorQuery = (Cursor) obj;
        // A null holder fails here, before any row is read, rather than later at getDb.
        Objects.requireNonNull(eventReporter);
        // The loop reads from the cursor's current position to its end, so an empty cursor leaves
        // the list unchanged and still returns null.
        while (cursorQuery.moveToNext()) {
            long j = cursorQuery.getLong(0);
            // A nonzero column 7 means the payload bytes sit in column 5 of this row; zero means
            // they live in event_payloads.
            boolean z = cursorQuery.getInt(7) != 0;
            EventInternal.Builder builder = EventInternal.builder();
            builder.setName(cursorQuery.getString(1));
            builder.setTime(cursorQuery.getLong(2));
            builder.setDuration(cursorQuery.getLong(3));
            if (z) {
                String string = cursorQuery.getString(4);
                // A null encoding column falls back to EventReporter.DEFAULT_ENCODING instead of
                // building a TextValue from null.
                TextValue textValue = string == null ? EventReporter.DEFAULT_ENCODING : new TextValue(string);
                builder.setPayload(new Payload(textValue, cursorQuery.getBlob(5)));
            } else {
                // The payload is stored separately, split into ordered chunks
                String string2 = cursorQuery.getString(4);
                TextValue textValue2 = string2 == null ? EventReporter.DEFAULT_ENCODING : new TextValue(string2);
                // Chunk rows for this event id are ordered by sequence_num, so readChunks receives
                // them in stored order through tryWithCursor.
                Cursor cursorQuery2 = eventReporter.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num");
                builder.setPayload(new Payload(textValue2, EventReporter.tryWithCursor(cursorQuery2, EventReporter::readChunks)));
            }
            // The code is set only when column 6 is not SQL NULL; otherwise the builder keeps its
            // own default.
            if (!cursorQuery.isNull(6)) {
                Integer valueOf = Integer.valueOf(cursorQuery.getInt(6));
                EventInternal.Builder builder2 = builder;
                builder2.code = valueOf;
            }
            EventInternal eventBuild = builder.build();
            // Each result keeps the row id from column 0 and shares the one channel passed in at
            // construction.
            list.add(new StoredEvent(j, channel, eventBuild));
        }
        // The result is delivered only through the list; the return value is always null.
        return null;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeBannerAdWrapper nativeBannerAdLoader = (NativeBannerAdWrapper) this.holder;
        Context context = (Context) this.context;
        Activity activity = (Activity) this.data;
        // Each of these checks throws at once if its argument is null, before the loader's state
        // is touched.
        Intrinsics.checkNotNullParameter(nativeBannerAdLoader, androidx.window.layout.d_2.q("Gmgac3Uw", "psLr1CaU"));
        Intrinsics.checkNotNullParameter(activity, androidx.window.layout.d_2.q("QmEpdAt2XnR5", "NsfJb79x"));
        Intrinsics.checkNotNullParameter(nativeAd, androidx.window.layout.d_2.q("D2Q=", "vrA0FG4P"));
        // The ad is stored on the loader first, because the binding below and the paid-event
        // hookup read it back from this field.
        nativeBannerAdLoader.nativeAd = nativeAd;
        AppLogger appLogger = AppLogger.getInstance();
        androidx.activity.r.f(new StringBuilder(), nativeBannerAdLoader.getTag(), "VG8dTjB0HnYtQS9MPGECZWQ=", "ZVyp5H5Q", appLogger);
        int i = nativeBannerAdLoader.layoutRes;
        NativeAd nativeAd2 = nativeBannerAdLoader.nativeAd;
        View viewInflate = null;
        // Inflating and binding hold the loader's monitor, so two loads on one loader cannot bind
        // views at the same time.
        synchronized (nativeBannerAdLoader) {
            Context applicationContext = activity.getApplicationContext();
            try {
                View adLayout = LayoutInflater.from(activity).inflate(i, (ViewGroup) null);
                // Binding is skipped when the ad is null or when PrefsStore.isTextBlocked rejects
                // headline and body joined by one space; viewInflate then stays null and the
                // failure callback runs.
                if (nativeAd2 != null && !PrefsStore.isTextBlocked(applicationContext, nativeAd2.getHeadline() + " " + nativeAd2.getBody())) {
                    NativeAdView nativeAdView = new NativeAdView(applicationContext);
                    // The layout spans the full width (-1) and wraps its content in height (-2).
                    nativeAdView.addView(adLayout, new ViewGroup.LayoutParams(-1, -2));
                    nativeAdView.setHeadlineView(adLayout.findViewById(R.id.ad_title_textview));
                    nativeAdView.setBodyView(adLayout.findViewById(R.id.ad_describe_textview));
                    nativeAdView.setCallToActionView(adLayout.findViewById(R.id.ad_action_button));
                    nativeAdView.setIconView(adLayout.findViewById(R.id.ad_icon_imageview));
                    View headlineView = nativeAdView.getHeadlineView();
                    // This throws if the inflated layout lacks the title view; the throw is caught
                    // below, which turns it into a load failure.
                    Intrinsics.checkNotNull(headlineView, androidx.window.layout.d_2.q("AXVebFZjWG4cbyIgNmVNYyZzByA7b2luOm4ebkRsHCAbeUJlVmFXZABvP2R6dwRkIGUHLhtlMXQDaVZ3", "dx4VU31p"));
                    ((TextView) headlineView).setText(nativeAd2.getHeadline());
                    View bodyView = nativeAdView.getBodyView();
                    Intrinsics.checkNotNull(bodyView, androidx.window.layout.d_2.q("AHUfbHFjFm4mbz8gMWVGYwZzByAEb3BuPG5DbhFsJSAaeQNlcWEZZDpvImR9dw9kAGUHLiRlKHQFaQt3", "SndIEv9M"));
                    ((TextView) bodyView).setText(nativeAd2.getBody());
                    View callToActionView = nativeAdView.getCallToActionView();
                    Intrinsics.checkNotNull(callToActionView, androidx.window.layout.d_2.q("AnU5bBZjVW4hbyIgK2V4YxBzRyA9b25uIm5ubk1sCiAYeSVlFmFaZD1vP2RndzFkFmVHLh1lNnQbaSZ3", "HAlU64jQ"));
                    ((TextView) callToActionView).setText(nativeAd2.getCallToAction());
                    NativeAd.Image icon = nativeAd2.getIcon();
                    // With no icon, the icon view is hidden with visibility 8 (GONE) instead of
                    // being left empty.
                    if (icon != null) {
                        View iconView = nativeAdView.getIconView();
                        Intrinsics.checkNotNull(iconView, androidx.window.layout.d_2.q("AHUfbHFjFm4mbz8gMWVGYwZzByAEb3BuC25ObgFsOSAaeQNlcWEZZDpvImR9dw9kAGUHLjltMWcBVgpldw==", "dctUWaml"));
                        ((ImageView) iconView).setImageDrawable(icon.getDrawable());
                    } else {
                        View iconView2 = nativeAdView.getIconView();
                        Intrinsics.checkNotNull(iconView2, androidx.window.layout.d_2.q("AHUfbHFjFm4mbz8gMWVGYwZzByAEb3BuBm59bhpsBSAaeQNlcWEZZDpvImR9dw9kAGUHLjltMWcMVjlldw==", "iPoiC2gS"));
                        ((ImageView) iconView2).setVisibility(8);
                    }
                    // The ad is attached only after all asset views are registered and filled.
                    nativeAdView.setNativeAd(nativeAd2);
                    // The bound NativeAdView is placed inside the LinearLayout of a separate root
                    // layout, and that root is what the callback receives.
                    View viewInflate2 = LayoutInflater.from(activity).inflate(R.layout.ad_native_banner_root, (ViewGroup) null);
                    Intrinsics.checkNotNullExpressionValue(viewInflate2, androidx.window.layout.d_2.q("CHIcbXlhFHQhdiJ0KilIaQlmH2EEZXhyPW8cTDF5IHUaSRcscW4CbCQp", "RhPOO0NL"));
                    View viewFindViewById = viewInflate2.findViewById(R.id.ad_native_banner_root_linearLayout);
                    Intrinsics.checkNotNull(viewFindViewById, androidx.window.layout.d_2.q("AHUfbHFjFm4mbz8gMWVGYwZzByAEb3BuX25LbiBsHSAaeQNlcWEZZDpvImR9dw9kAGUHLjxpPmVRciphLG8EdA==", "0fUqulVB"));
                    ((LinearLayout) viewFindViewById).addView(nativeAdView);
                    viewInflate = viewInflate2;
                }
            } catch (Throwable th) {
                AppLogger.getInstance().logError(th);
            }
        }
        AdController.AdCallback adCallback = nativeBannerAdLoader.callback;
        // A callback that was never set raises UninitializedPropertyAccessException instead of
        // reporting the result.
        if (adCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(androidx.window.layout.d_2.q("A2lBdBNuXHI=", "AFLsBryo"));
            throw null;
        }
        if (viewInflate != null) {
            adCallback.onAdLoaded(activity, viewInflate, nativeBannerAdLoader.getAdInfo());
            NativeAd nativeAd3 = nativeBannerAdLoader.nativeAd;
            if (nativeAd3 != null) {
                // Paid events are forwarded to AdManager.logPaidEvent with the unit id, the
                // response id (null when there is no response info), the tag and the placement id.
                nativeAd3.setOnPaidEventListener(value -> AdManager.logPaidEvent(context, value, nativeBannerAdLoader.adUnitId,
                        nativeAd3.getResponseInfo() != null ? nativeAd3.getResponseInfo().getResponseId() : null,
                        nativeBannerAdLoader.getTag(), nativeBannerAdLoader.placementId));
                return;
            }
            return;
        }
        // This runs when the ad was null, was blocked, or binding threw.
        adCallback.onAdLoadFailed(context, new AdError(android.support.v4.media.session.b_2.f(new StringBuilder(), nativeBannerAdLoader.getTag(), "cWcNdCJkBGkqd3ZmKGk0ZWQ=", "OgKhcR7j")));
    }
}
