/*
 * Reads subscription values back from the MmkvStore singleton: a price string keyed by product id,
 * a long keyed by product id plus a suffix from q, and a free-trial flag keyed by a prefix from q
 * plus the type's freeTag. The static productIds list holds the ids whose prices SubscriptionSync
 * writes into that same store.
 */
package app.billing;

import android.content.Context;

import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * Cache of subscription price information.
 */
public class SubscriptionCache {

    /**
     * Five ids built once when the class loads, after the other q calls in the static block;
     * SubscriptionSync caches a price only for offers whose single c entry equals one of them.
     */
    public static final String[] productIds;

    static {
        // Decoded values below are not used.
        androidx.window.layout.d_2.q("GGhTdAVjWG4tcCRlOWkYbQ==", "MMCMGAKN");
        androidx.window.layout.d_2.q("PGhZdDJjWG4QcCRlJGktbS5tVm0rZTxzJWlw", "cwK8A9eF");
        androidx.window.layout.d_2.q("GGhTdAVjWG4tcCRv", "eYZX3kth");
        androidx.window.layout.d_2.q("FmVTchp5W2EBaWM=", "fEYbDxOL");
        androidx.window.layout.d_2.q("GWUWaz15FWE7aWM=", "Wbm5hmhm");
        androidx.window.layout.d_2.q("GWUWaz15FWE7ZQ==", "TealVsRz");
        androidx.window.layout.d_2.q("F2UScj15FWE7ZTtsMm4=", "y0qc6tKr");
        androidx.window.layout.d_2.q("BmUVax55FWE8ZSZsKG4=", "WrqprwqF");
        androidx.window.layout.d_2.q("F2UScj15EXItZT9yOmEKN2Q=", "qrlxYf55");
        androidx.window.layout.d_2.q("GWUWaz15B2wpbi1yNmVRZA==", "Uo5isfO5");
        androidx.window.layout.d_2.q("FmVTchp5SWwTbjByMWVaZA==", "bougJEry");
        productIds = new String[]{
                androidx.window.layout.d_2.q("FmVTchp5W2EBaWM=", "L3sTmLA1"),
                androidx.window.layout.d_2.q("GWUWaz15FWE7aWM=", "af49jtHl"),
                androidx.window.layout.d_2.q("DmUoaxV5I2E8ZQ==", "qZyMyAzX"),
                androidx.window.layout.d_2.q("F2UScj15FWE7ZTtsMm4=", "Jba2TPLy"),
                androidx.window.layout.d_2.q("GWUWaz15FWE7ZTtsMm4=", "igyuoKat")};
    }

    /**
     * Returns an empty string when no value is stored, which syncIfNotCached treats as a signal to
     * fetch product details.
     */
    public static String getCachedString(Context context, String key) {
        return MmkvStore.Holder.INSTANCE.getString2(key, "");
    }

    /**
     * Returns 0 when nothing is stored under the key plus suffix.
     */
    public static long getCachedLong(Context context, String key) {
        return MmkvStore.Holder.INSTANCE.getLong2(key + androidx.window.layout.d_2.q("MU0aYyNvcw==", "cQEIkrGa"), 0L);
    }

    /**
     * Returns true when no flag has been stored yet under this prefix plus freeTag.
     */
    public static boolean hasUsedFreeTrial(Context context, SubsAbType type) {
        return MmkvStore.Holder.INSTANCE.getBoolean2(androidx.window.layout.d_2.q("PVAsUwRCJF8AQRhfZF8gUiJFXw==", "hPRvXBSp") + type.freeTag, true);
    }
}
