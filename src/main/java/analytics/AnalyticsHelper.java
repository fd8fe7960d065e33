package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import whatsapp.scan.whatscan.util.MmkvStore;

/** The paid-ad event's analytics side: whether the user is new, and the revenue event. */
public class AnalyticsHelper {
    static final String REVENUE_EVENT = "ad_impression_revenue";

    /** A new user: MyApp counts starts under this key, and the first start counts 1. */
    public static boolean isFlagged(Context context) {
        return MmkvStore.Holder.INSTANCE.getInt2("SP_START_APP_COUNT", 0) <= 1;
    }

    public static void logRevenue(Context context, Bundle paid) {
        FirebaseAnalytics.getInstance(context).logEvent(REVENUE_EVENT, paid);
    }
}
