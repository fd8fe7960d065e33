package revenue;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * Paid-ad revenue reporting for the app: a stored state (0 off, 1 waiting for a new user's first
 * paid event, 2 reporting) and the report itself, an analytics event carrying the paid values.
 */
public class RevenueTracker {
    static final String KEY_STATE = "revenue_tracker_state";
    static final String EVENT = "ad_revenue";

    public static int getState(Context context) {
        return MmkvStore.Holder.INSTANCE.getInt2(KEY_STATE, 1);
    }

    public static void setState(Context context, int state) {
        MmkvStore.Holder.INSTANCE.putInt2(KEY_STATE, state);
    }

    public static void report(Context context, Bundle paid) {
        FirebaseAnalytics.getInstance(context).logEvent(EVENT, paid);
    }
}
