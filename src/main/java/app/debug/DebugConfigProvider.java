/*
 * Answers ConfigProvider queries from the DebugPreferenceDataStore passed in at construction.
 * Numeric settings are read as text through store.getString with a fallback string and then
 * parsed; a failed parse leaves a hard-coded default, and some methods also log the error or show
 * a toast. Flag settings read booleans straight from the store's mmkv field and return the
 * method's default when that field is null. Each key is built by a d_2.q call at the point of use,
 * and the Context argument is used only for toasts.
 */
package app.debug;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import config.ConfigProvider;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.ToastUtil;

public class DebugConfigProvider implements ConfigProvider {
    /**
     * Public and non-final, so the store can be swapped after construction; every method re-reads
     * store.mmkv on each call instead of caching it.
     */
    public DebugPreferenceDataStore store;

    public DebugConfigProvider(DebugPreferenceDataStore debugPreferenceDataStore) {
        this.store = debugPreferenceDataStore;
    }

    @Override
    public String getLastUploadTag(Context context) {
        // Returned as stored, without parsing; an empty string is passed as the fallback to
        // getString.
        return this.store.getString(androidx.window.layout.d_2.q("NWVRdSFfJWgudCVfI3MHdR9fQHU5cCFyOV81ZUpzD29u", "v7Q3FRYW"), "");
    }

    @Override
    public long getRetryIntervalMs(Context context) {
        // Kept whenever parseLong throws, for example on letters or spaces; a negative number
        // still parses and is returned unchanged, since no range check follows.
        long intervalMs = 3000L;
        try {
            intervalMs = Long.parseLong(this.store.getString(androidx.window.layout.d_2.q("QGgVdBFfImUtXzpvKGQxbhZfUmQWcyZvOl8uaVZfEmlaZQ==", "WF7tbUdD"), androidx.window.layout.d_2.q("WzBUMA==", "cqhdLFlp")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return intervalMs;
    }

    @Override
    public boolean isTrackingEnabled(Context context) {
        // Flags bypass getString and read MMKV directly, so a null mmkv and a missing key both
        // give true here.
        String key = androidx.window.layout.d_2.q("CmURdTZfFWEmbi5yDGwJYQNfGm4vbTFpbg==", "SRz3qlRo");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public int getMaxCacheMinutes(Context context) {
        // parseIntOrDefault gets 1440 as its fallback; unlike the try/catch getters, no exception
        // handling wraps this call.
        return AppUtils.parseIntOrDefault(this.store.getString(androidx.window.layout.d_2.q("XWUTdVZfQXUtcwlyLHYxZQZfR2kkZQ==", "mm9q12xc"), androidx.window.layout.d_2.q("XjQGMA==", "Nnh2TofZ")), 1440);
    }

    @Override
    public boolean isAutoScanEnabled(Context context) {
        // Same pattern as isTrackingEnabled: true when the key is missing or mmkv is null.
        String key = androidx.window.layout.d_2.q("EWUQdQJfC3MQbjN3Fmg3dy50XF85ciFjKHNz", "R7urebA8");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public boolean isDebugLogEnabled(Context context) {
        String key = androidx.window.layout.d_2.q("C2VQdRFfUHMtaDduMGwIchh3FmI5aSx3KWNDYSpo", "CEXmv1Yu");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public boolean isNotificationEnabled(Context context) {
        // Defaults to true, so the notification flag is on until a false is explicitly stored.
        String key = androidx.window.layout.d_2.q("C2VQdRFfUW8FXyJvC3MaaTNjaA==", "rOxpcIYR");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public int getPollIntervalMs(Context context) {
        try {
            // The catch returns 1000, the same value given to parseIntOrDefault as its fallback,
            // after logging and showing a toast.
            return AppUtils.parseIntOrDefault(this.store.getString(androidx.window.layout.d_2.q("C2VQdRFfWGQtbyZlOl8MZDRfHHAqbhZyDnE0ZR90CmkBdFdyAGFVXxxldw==", "pwbtkAlU"), androidx.window.layout.d_2.q("XzBDMA==", "VSTErGKN")), 1000);
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            // The Context parameter is needed only for this toast.
            ToastUtil.showSuccessToast(context, androidx.window.layout.d_2.q("AHBXbjdk0a_F5ueCvZfZ6d2UlZf56d60ob7F5cOlgpT26J2v", "ioG8IVFk"));
            return 1000;
        }
    }

    @Override
    public int getRetryCount(Context context) {
        int parseInt;
        try {
            // Unlike the other numeric getters, a failed parse is logged and yields -1; an empty
            // stored value, for example, makes parseInt throw and the method return -1.
            parseInt = Integer.parseInt(this.store.getString(androidx.window.layout.d_2.q("CGUydVBfHHMQdSZkKHQ9XwVpQ18taS9sImccbVl4OWMDdT50", "KWlP7vD3"), androidx.window.layout.d_2.q("TzE=", "AHbH2PFV")));
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            parseInt = -1;
        }
        return parseInt;
    }

    @Override
    public boolean logDiagnostics(Context context) {
        // Writes one fixed message under a fixed tag and always reports true; nothing read from
        // the store affects the result.
        AppLog.logDirect(androidx.window.layout.d_2.q("KWwcYjBsNmQcZTh0", "am2Nui76"), androidx.window.layout.d_2.q("tLzt5cKzGGQqYiNnaWkrUxlvRE4sdxtzKHIGeFF0JGU4bgpXJnRbaCpkBmEuZRlkS3RBdWU=", "f3QmG8M9"));
        return true;
    }

    @Override
    public long getReadTimeoutMs(Context context) {
        // 15000 ms stays when the stored text is not a valid long.
        long timeoutMs = 15000L;
        try {
            timeoutMs = Long.parseLong(this.store.getString(androidx.window.layout.d_2.q("CmURdTZfBHAkYThoDGECXwtvEmQvdDltMm8ydA==", "WGE1aisX"), androidx.window.layout.d_2.q("XzVDMDA=", "VaUBjpUt")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return timeoutMs;
    }

    @Override
    public boolean isBackgroundSyncEnabled(Context context) {
        // True when the key is missing or mmkv is null.
        String key = androidx.window.layout.d_2.q("CmURdTZfFWEmbi5yDGECXwhwFm4=", "jms0KJIM");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public boolean isHistoryEnabled(Context context) {
        // Same default-true flag lookup as the other boolean getters.
        String key = androidx.window.layout.d_2.q("I2USdQNfL2gudCVfPmU6Xx1vUmQgbilfI2E3aU5lOW83ZW4=", "9YGpdX4d");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public boolean isAvailable(Context context) {
        // Constant: the result does not depend on the store or its contents.
        return true;
    }

    @Override
    public String getDefaultLabel(Context context) {
        // Returned as stored; no parsing or validation is applied.
        return this.store.getString(androidx.window.layout.d_2.q("C2VQdRFfXWkAZTV0C2MFYTNfH28sYSVfCm88ZQ==", "bDsciXJ1"), androidx.window.layout.d_2.q("DG4=", "xBJPAtI3"));
    }

    @Override
    public boolean isOfflineModeEnabled(Context context) {
        // One of the few flags defaulting to false: both a null mmkv and a missing key turn it
        // off.
        String key = androidx.window.layout.d_2.q("CmURdTZfAGgpdDhfJGUEXwtvEmQZbjdfLGRqaR5fNGgPdABfJmVi", "M5pCYREJ");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, false);
        }
        return false;
    }

    @Override
    public int getBatchTimeoutMs(Context context) {
        // The result is inverted relative to the flag: a true or missing flag gives -1.
        String key = androidx.window.layout.d_2.q("C2VQdRFfWGQtbyZlOl8MZDRfHHAqbhZkAXIGdF1vbg==", "c4Octg4b");
        MMKV mmkv = this.store.mmkv;
        // -1 while the flag is on (or no store is available)
        if (mmkv == null ? true : mmkv.getBoolean(key, true)) {
            return -1;
        }
        // Reached only when the flag is explicitly stored as false.
        return 8000;
    }

    @Override
    public int getSampleCount(Context context) {
        int count = 0;
        try {
            // Reads through DebugPreferenceDataStore.getInstance() instead of the store field, so
            // replacing store does not affect this value; 0 is returned when parsing fails.
            count = Integer.parseInt(DebugPreferenceDataStore.getInstance().getString(androidx.window.layout.d_2.q("GGhTdAVfTmUQXz5vI18ZbxhkFmwueRZ0X21l", "EFNZ6uoe"), androidx.window.layout.d_2.q("MA==", "I2xD6n5H")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return count;
    }

    @Override
    public int getSyncIntervalMs(Context context) {
        int intervalMs = 60000;
        try {
            // Parsed with Integer.parseInt, so a stored number above Integer.MAX_VALUE also throws
            // and leaves 60000.
            intervalMs = Integer.parseInt(this.store.getString(androidx.window.layout.d_2.q("CmURdTZfHm48ZTlzJ2kSaQZsLGEUXzdsGmIvbAxzGW8ZXxpuJWUFdils", "uNSqwXBQ"), androidx.window.layout.d_2.q("WDBDMDA=", "9taQ5niB")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return intervalMs;
    }

    @Override
    public boolean isVerboseLoggingEnabled(Context context) {
        // True unless a false is stored under this key.
        String key = androidx.window.layout.d_2.q("CmURdTZfFmQXbztlPV8HZBRfHHAVbg==", "M5lGTD7H");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public boolean isDiagnosticsEnabled(Context context) {
        String tag = androidx.window.layout.d_2.q("KGxdYhdseGQmZSV0", "siApWUNU");
        // Logs a flag value with a fixed prefix, then fetches the returned flag in a second
        // lookup; with no mmkv both reads give true.
        StringBuilder builder = new StringBuilder().append(androidx.window.layout.d_2.q("i7zz5dSzV2QtYj5nc2kVUw9vBEccbzJhO0ESVwxlVkQBdx1sPmETUz1jKGUgczo=", "Wvd8sN5n"));
        String key = androidx.window.layout.d_2.q("U2UNdSlfEWQQdz5hPXMHdxRibGQmdyBsImEnX1dwA24=", "qR7oNpiO");
        MMKV mmkv = this.store.mmkv;
        AppLog.logDirect(tag, builder.append(mmkv != null ? mmkv.getBoolean(key, true) : true).toString());
        String enabledKey = androidx.window.layout.d_2.q("NmUydRRfWGQQdz5hPXMHdxRibGQmdyBsImEnX1dwA24=", "IIRPs9nk");
        MMKV mmkv2 = this.store.mmkv;
        if (mmkv2 != null) {
            return mmkv2.getBoolean(enabledKey, true);
        }
        return true;
    }

    @Override
    public boolean isCacheEnabled(Context context) {
        // True when the key is missing or mmkv is null.
        String key = androidx.window.layout.d_2.q("CmURdTZfFmM8aSRuDG4JdA5mGmMRdDlvDV8adzh0BGg=", "ciQgUR2a");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public long getFlushIntervalMs(Context context) {
        long intervalMs = 6000L;
        try {
            // 6000 ms stays on any parse failure.
            intervalMs = Long.parseLong(this.store.getString(androidx.window.layout.d_2.q("GGhTdAVfTmUQXzpvNWQEbiBfEmQQbCZhIF8HaRlfGmkCZQ==", "fxTGDjwn"), androidx.window.layout.d_2.q("XjBqMA==", "dLhZqQkq")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return intervalMs;
    }

    @Override
    public boolean isLegacyModeEnabled(Context context) {
        // Defaults to false, like the offline and dry-run flags.
        String key = androidx.window.layout.d_2.q("C2VQdRFfUHMtYz5lN2syZjJsH185ZTtzMW9u", "BdvrXOFZ");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, false);
        }
        return false;
    }

    @Override
    public int getPeriodMinutes(Context context) {
        try {
            // 30 is both the parseIntOrDefault fallback and the catch-path result, which also logs
            // and shows a toast.
            return AppUtils.parseIntOrDefault(this.store.getString(androidx.window.layout.d_2.q("CmURdTZfFmM8aSRuDG4JdA5mGmMRdDlvDV8naV1l", "cS0KKInv"), androidx.window.layout.d_2.q("QjA=", "d8qZDTAi")), 30);
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            ToastUtil.showSuccessToast(context, androidx.window.layout.d_2.q("sZDh5cOwr47n6daBoIDC5-6l1Zf_6dm0pb7Q5b2lj5TN6MCv", "f9ToLIqN"));
            return 30;
        }
    }

    @Override
    public int getRetryDelaySec(Context context) {
        try {
            // 300 is both the parse fallback and the catch-path result; an exception is logged and
            // a toast shown first.
            return AppUtils.parseIntOrDefault(this.store.getString(androidx.window.layout.d_2.q("C2VQdRFfWGMGaTluC24CdC5mGmMudCBvX18obhtlEHYObG10H21l", "TXdF1Aob"), androidx.window.layout.d_2.q("XTAw", "TY5ElJvb")), 300);
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            ToastUtil.showSuccessToast(context, androidx.window.layout.d_2.q("ipC85fmw347a6daBvYD359ilmpf76dOUi5f06e-02r785beln5Sg6N2v", "zcDWmBx2"));
            return 300;
        }
    }

    @Override
    public String getServerHost(Context context) {
        // Returned as stored; the text is not checked as a host name.
        return this.store.getString(androidx.window.layout.d_2.q("C2VQdRFfSnUQcwlyNW4Jb20=", "XKNz2Rd1"), androidx.window.layout.d_2.q("BTAw", "Lw46JMRH"));
    }

    @Override
    public int getWindowMs(Context context) {
        int windowMs = 120000;
        try {
            // Example: a stored value of 2147483648 overflows int, parseInt throws, and 120000 is
            // returned.
            windowMs = Integer.parseInt(this.store.getString(androidx.window.layout.d_2.q("CmURdTZfBGUrbyVkDGkIdAJyAHQZdDlhVF8iZDFsJWEKXwFlIHUSczxfIm4nZRR2Bmw=", "8CnJaIR7"), androidx.window.layout.d_2.q("XjICMEYw", "D2XIOK1O")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return windowMs;
    }

    @Override
    public boolean isCompressionEnabled(Context context) {
        // True when the key is missing or mmkv is null.
        String key = androidx.window.layout.d_2.q("C2VQdRFfUHMtcyZsNXMFXzR1EXMQcixtKHRTXxZwDG4=", "Iic8G6yi");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public int[] getScheduleHours(Context context) {
        try {
            // The whole stored value is read once, logged verbatim, then split so that each part
            // becomes one hour.
            String value = this.store.getString(androidx.window.layout.d_2.q("CmURdTZfBWUvdSdhIV8IbxNpFWkTYSRpGm4adAttZQ==", "uEbcmzi0"), androidx.window.layout.d_2.q("XzJfMTg=", "YcsGFNaa"));
            AppLog.logVerbose(androidx.window.layout.d_2.q("JWUBUi1nHWwuchhvPWk-aRJhR2kmbhppIGVjc0xyMmkvZVU9IA==", "8IBuHhsh") + value);
            String[] parts = value.split(androidx.window.layout.d_2.q("LA==", "Xxk3OlcK"));
            // String.split drops trailing empty strings, so a value made only of separators gives
            // zero parts and falls through to the default {12, 18} below.
            if (parts.length > 0) {
                int[] hours = new int[parts.length];
                for (int index = 0; index < parts.length; index++) {
                    // Each part goes through parseIntOrDefault with 12 as its fallback.
                    int hour = AppUtils.parseIntOrDefault(parts[index], 12);
                    // Accepts 0 to 60 inclusive; one out-of-range part discards everything parsed
                    // so far. Example: parts 8 and 75 return {12, 18}, not {8}.
                    if (hour < 0 || hour > 60) {
                        ToastUtil.showSuccessToast(context, androidx.window.layout.d_2.q("n5DG5c2wgo7n6daBoIDC5-6l1Zf_6dm0pb7Q5b2lj5Tj6Oevbubloqqk2-nymLCu1eaktqCX-jF_7_-MCTg=", "2nzHBdCE"));
                        return new int[]{12, 18};
                    }
                    hours[index] = hour;
                }
                return hours;
            }
        } catch (Exception e) {
            // Any exception from reading, logging or splitting is logged and shown as a toast,
            // then the default below is returned.
            AppLog.logError(e.getMessage(), e);
            ToastUtil.showSuccessToast(context, androidx.window.layout.d_2.q("i5D95d6wkY7g6cuBuoD85_illZfG6ce0u77l5bOlupT36Nyvfeb2oq2kxunomI6uw-bktpmX5DFh78qMBzg=", "Sv6SpTPZ"));
        }
        // Default schedule when there were no parts or an exception was caught.
        return new int[]{12, 18};
    }

    @Override
    public int getIdleTimeoutMs(Context context) {
        int timeoutMs = 60000;
        try {
            // 60000 ms stays when the stored value is not a valid int.
            timeoutMs = Integer.parseInt(this.store.getString(androidx.window.layout.d_2.q("CmURdTZfHm48ZTlzJ2kSaQZsLGEUXzxvMmRrchxxEWUddCxpP3QScj5hbA==", "S4ydUUf0"), androidx.window.layout.d_2.q("XTBBMDA=", "8OkqNgPl")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return timeoutMs;
    }

    @Override
    public int getBackoffMs(Context context) {
        int backoffMs = 60000;
        try {
            // 60000 ms stays when the stored value is not a valid int.
            backoffMs = Integer.parseInt(this.store.getString(androidx.window.layout.d_2.q("D2UudQVfXm47ZSRzPWksaRBsbGEtXz1wIWEwaGdzDm8cXyVuFmVFdi5s", "F9kLb7Et"), androidx.window.layout.d_2.q("QzBAMDA=", "zOupuIqT")));
        } catch (Exception unused) {
            // a malformed value keeps the default
        }
        return backoffMs;
    }

    @Override
    public boolean isRemoteConfigEnabled(Context context) {
        // True when the key is missing or mmkv is null.
        String key = androidx.window.layout.d_2.q("CmURdTZfFmQXbztlbg==", "0caZI6QA");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public boolean isMetricsEnabled(Context context) {
        String tag = androidx.window.layout.d_2.q("JWwrYgxsAGQbZSV0", "fXbDmAfH");
        // Same log-then-read pattern as isDiagnosticsEnabled: one value is logged, and a second
        // lookup supplies the result.
        StringBuilder builder = new StringBuilder().append(androidx.window.layout.d_2.q("iryy5fOzGWQXYiNndGkeUy9vBEcjbythFEE1Vx1lGlcHYUZzIWVbRQppIjo=", "FpUbxQut"));
        String key = androidx.window.layout.d_2.q("CmURdTZfFmQXdyNhJ3M5dwJiLGUIaSRfK3Bdbg==", "D869SeWX");
        MMKV mmkv = this.store.mmkv;
        AppLog.logDirect(tag, builder.append(mmkv != null ? mmkv.getBoolean(key, true) : true).toString());
        String enabledKey = androidx.window.layout.d_2.q("CmURdTZfFmQXdyNhJ3M5dwJiLGUIaSRfJnBTbg==", "I6xeap5a");
        MMKV mmkv2 = this.store.mmkv;
        if (mmkv2 != null) {
            return mmkv2.getBoolean(enabledKey, true);
        }
        return true;
    }

    @Override
    public boolean isAnalyticsEnabled(Context context) {
        // True when the key is missing or mmkv is null.
        String key = androidx.window.layout.d_2.q("CmURdTZfBWUvdSdhIV8IbxNpFWkTYSRpNW5ocz5pMmNo", "Z7IFGBa5");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, true);
        }
        return true;
    }

    @Override
    public boolean isDryRunEnabled(Context context) {
        // Defaults to false: without mmkv or a stored true, this flag stays off.
        String key = androidx.window.layout.d_2.q("CmURdTZfGmEhbhRuMnQPdgJfEGECZA9pO18ZaCl3CmIPYxhnI28CbmQ=", "HjFUX70O");
        MMKV mmkv = this.store.mmkv;
        if (mmkv != null) {
            return mmkv.getBoolean(key, false);
        }
        return false;
    }
}
