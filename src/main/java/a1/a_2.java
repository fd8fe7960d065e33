package a1;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hash-table sizing (as Guava's collections size their tables) and the throttled activity report
 * that AdsUtils.logEvent sends at most every ten minutes.
 */
public final class a_2 {
    /** When the activity report last went out; -1 before the first. */
    public static long g = -1L;

    private a_2() {
    }

    /** Spreads a key's hash over the table's low bits. */
    public static int x(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return 461845907 * Integer.rotateLeft(hash * -862048943, 15);
    }

    /** The power-of-two table size that keeps expectedEntries under loadFactor. */
    public static int e(int expectedEntries, double loadFactor) {
        int size = Math.max(expectedEntries, 2);
        int table = Integer.highestOneBit(size);
        if (size > (int) (loadFactor * table)) {
            table <<= 1;
            return table > 0 ? table : 1 << 30;
        }
        return table;
    }

    /** Reports the app as active under the given event name. */
    public static void r(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}
