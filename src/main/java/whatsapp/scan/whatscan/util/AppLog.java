/*
 * Static logging front end that writes every message to Android logcat under the tag AppLog. Most
 * logX methods prefix the message with the thread name and pass it to logInternal, which writes a
 * timestamped, pid-stamped copy run through TextEncoder.encode, and then also log the plain
 * message, so one call normally yields two logcat lines. The error paths go through
 * logErrorDetail, which writes the message and the stack trace as two encoded lines, before a
 * plain Log.e that carries the throwable. The logX methods catch their own failures and only print
 * the stack trace, while the short alias methods at the end just delegate to them.
 */
package whatsapp.scan.whatscan.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class AppLog {

    public static boolean initialized;
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance here; Locale.US
     * keeps the digits and layout the same whatever the device locale is.
     */
    public static final ThreadLocal<SimpleDateFormat> timestampFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(androidx.window.layout.d_2.q("S3kweRxNHS0rZHZIATo1bUtzQC4aU1M=", "892I1PYk"),
                    Locale.US);
        }
    };

    public static void logInfo(String text) {
        try {
            ensureInitialized();
            String message = androidx.window.layout.d_2.q("GWgGZQNkWw==", "oHMtbniT") + Thread.currentThread().getName()
                    + androidx.window.layout.d_2.q("MiASIA==", "RfGrXVNe") + text;
            logInternal(message);
            Log.d("AppLog", message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public static void logDebug(String tag) {
        try {
            ensureInitialized();
            String message = androidx.window.layout.d_2.q("DmRtbBlnZlQacjNhMFs=", "gcDrgbQI")
                    + Thread.currentThread().getName() + androidx.window.layout.d_2.q("MiASIA==", "gIxzGudt") + tag;
            logInternal(message);
            Log.d("AppLog", message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Same output as logInfo, but it does not call ensureInitialized, so it leaves the initialized
     * flag untouched.
     */
    public static void logVerbose(String text) {
        try {
            String message = androidx.window.layout.d_2.q("E2gzZTlkWw==", "nIGAXVpH") + Thread.currentThread().getName()
                    + androidx.window.layout.d_2.q("MyBTIA==", "0G2HgtIq") + text;
            logInternal(message);
            Log.d("AppLog", message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public static void logWarn(String text) {
        try {
            ensureInitialized();
            String message = androidx.window.layout.d_2.q("OmgBZTBkWw==", "82e0AMTV") + Thread.currentThread().getName()
                    + androidx.window.layout.d_2.q("MyBTVDRzA0YkdT90NnIg", "AfzccSKG") + text;
            logInternal(message);
            Log.d("AppLog", message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public static void logPair(String key, String value) {
        try {
            ensureInitialized();
            String message = androidx.window.layout.d_2.q("Ww==", "hSeH8C5Y") + key
                    + androidx.window.layout.d_2.q("DyBWIA==", "jHRvuhdi") + value;
            logInternal(message);
            Log.d("AppLog", message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only the plain line to logcat: it skips logInternal and ensureInitialized, so there
     * is no timestamped, encoded copy of this message.
     */
    public static void logDirect(String key, String value) {
        try {
            String message = androidx.window.layout.d_2.q("OGQvbABnRVs=", "KZYpoe9C") + key
                    + androidx.window.layout.d_2.q("MyBTIA==", "EKTZViae") + value;
            Log.d("AppLog", message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    // configures XLog once with a file printer
    // the file printer of the logging library is not part of this build: lines go to logcat
    public static void ensureInitialized() {
        initialized = true;
    }

    public static void logError(String message, Throwable throwable) {
        try {
            ensureInitialized();
            logErrorDetail(message, throwable);
            Log.e("AppLog", String.valueOf(message), throwable);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * getMessage may return null, and String.valueOf then logs the text "null". Only Exception is
     * caught here, so an Error thrown while logging reaches the caller, unlike logError.
     */
    public static void logException(Throwable throwable) {
        try {
            String message = throwable.getMessage();
            logErrorDetail(message, throwable);
            Log.e("AppLog", String.valueOf(message), throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both lines share one timestamp and pid, so the message and its stack trace can be matched
     * up. There is no try/catch here, so callers such as logError handle any failure.
     */
    public static void logErrorDetail(String message, Throwable throwable) {
        String time = timestamp();
        int pid = android.os.Process.myPid();
        TextEncoder encoder = TextEncoder.INSTANCE;

        String line = (new StringBuilder()).append(time)
                .append(androidx.window.layout.d_2.q("SCAVaRUt", "oPreqHCg")).append(pid)
                .append(androidx.window.layout.d_2.q("Tnwg", "WN6t0Ejs")).append(message).toString();
        String encodedLine = encoder.encode(line);
        {
            Log.e("AppLog", encodedLine);
            // For a null throwable, Log.getStackTraceString returns an empty string, so the second
            // line then carries only the time and pid.
            String stackTrace = Log.getStackTraceString(throwable);
            String traceLine = (new StringBuilder()).append(time)
                    .append(androidx.window.layout.d_2.q("ViADaQot", "7LlsncqI")).append(pid)
                    .append(androidx.window.layout.d_2.q("T3wg", "A2IdYbRC")).append(stackTrace).toString();
            String encodedTrace = encoder.encode(traceLine);
            Log.e("AppLog", encodedTrace);
        }
    }

    public static void logInternal(String message) {
        String time = timestamp();
        int pid = android.os.Process.myPid();
        TextEncoder encoder = TextEncoder.INSTANCE;
        String line = (new StringBuilder()).append(time)
                .append(androidx.window.layout.d_2.q("VCADaTUt", "U5uMt5Q5")).append(pid)
                .append(androidx.window.layout.d_2.q("Tnwg", "vf5kd1XE")).append(message).toString();
        String encodedLine = encoder.encode(line);
        Log.d("AppLog", encodedLine);
    }

    /**
     * Returns the current time in the pattern from timestampFormat. The null branch only runs if
     * the thread-local was set to null; it then builds a new formatter on every call without
     * storing it.
     */
    public static String timestamp() {
        SimpleDateFormat format = timestampFormat.get();
        if (format == null) {
            format = new SimpleDateFormat(androidx.window.layout.d_2.q("FnlLeVtNdC0WZHZIHDoAbX1zAC4cU1M=", "ONk16Eyu"),
                    Locale.US);
        }

        return format.format(new Date());
    }

    // The same calls under the other names the app uses.
    public static boolean debug;
    public static boolean DEBUG;
    public static boolean enabled;

    public static void d(String text) {
        logDebug(text);
    }

    public static void debug(String text) {
        logDebug(text);
    }

    public static void log(String text) {
        logInfo(text);
    }

    /**
     * The two-argument log goes to logDirect, not to logInfo, so it gets no thread prefix and no
     * encoded copy.
     */
    public static void log(String tag, String text) {
        logDirect(tag, text);
    }

    public static void onInfo(String text) {
        logInfo(text);
    }

    public static void i(String tag, String text) {
        logDirect(tag, text);
    }

    public static void logTagged(String tag, String text) {
        logDirect(tag, text);
    }

    public static void onPair(String key, String value) {
        logPair(key, value);
    }

    /**
     * e, error, logErr and onError all pass straight to logError with the same message and
     * throwable.
     */
    public static void e(String message, Throwable throwable) {
        logError(message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        logError(message, throwable);
    }

    public static void logErr(String message, Throwable throwable) {
        logError(message, throwable);
    }

    public static void onError(String message, Throwable throwable) {
        logError(message, throwable);
    }
}
