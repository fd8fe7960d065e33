package whatsapp.scan.whatscan.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static logger. Each call writes a line to the file printer stored in c5.c_2.a and also passes it
 * to kj.a_2.a. Every failure is caught and only its stack trace printed, so logging never throws
 * into callers.
 */
public class AppLog {

    public static boolean initialized;
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Locale.US keeps
     * the output independent of the device locale.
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
            kj.a_2.a(message);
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
            kj.a_2.a(message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * This does not call ensureInitialized. If nothing has initialized logging yet, logInternal
     * throws, the catch prints the trace, and kj.a_2.a is not reached.
     */
    public static void logVerbose(String text) {
        try {
            String message = androidx.window.layout.d_2.q("E2gzZTlkWw==", "nIGAXVpH") + Thread.currentThread().getName()
                    + androidx.window.layout.d_2.q("MyBTIA==", "0G2HgtIq") + text;
            logInternal(message);
            kj.a_2.a(message);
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
            kj.a_2.a(message);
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
            kj.a_2.a(message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Only goes to kj.a_2.a and never to the file printer, so it needs no initialization.
     */
    public static void logDirect(String key, String value) {
        try {
            String message = androidx.window.layout.d_2.q("OGQvbABnRVs=", "KZYpoe9C") + key
                    + androidx.window.layout.d_2.q("MyBTIA==", "EKTZViae") + value;
            kj.a_2.a(message);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    // configures XLog once with a file printer
    public static void ensureInitialized() {
        if (!initialized) {
            c5.a_2.a_3 config = new c5.a_2.a_3();
            config.a = androidx.window.layout.d_2.q("aQ==", "RI11CN2y");
            if (config.b == null) {
                config.b = new t9.a_2();
            }
            if (config.c == null) {
                config.c = new db.f_2();
            }
            if (config.d == null) {
                config.d = new a.e_2();
            }
            if (config.e == null) {
                config.e = new a1.a_2();
            }
            if (config.f == null) {
                config.f = new ij.r();
            }
            if (config.g == null) {
                config.g = new androidx.window.layout.d_2();
            }
            if (config.h == null) {
                config.h = new HashMap<>(e5.a_2.a.a());
            }
            c5.a_2 config1 = new c5.a_2(config);
            h5.a_2.b_2 fileBuilder = new h5.a_2.b_2(xj.a_2.b());
            fileBuilder.b = new k5.a_2() {
                @Override
                public String b(int resLevel, long timestamp) {
                    SimpleDateFormat timestampFormat = a.get();
                    timestampFormat.setTimeZone(TimeZone.getDefault());
                    return timestampFormat.format(new Date(timestamp)) + xj.a_2.a_5;
                }
            };
            i5.b_2 backupStrategy = new ig.a_2();
            // A backup strategy that does not already implement i5.a_2 is wrapped in f5.a_2. The
            // resulting d() value must be from 0 to Integer.MAX_VALUE - 1, or initialization
            // throws.
            int maxBackupIndex = (fileBuilder.c = (i5.a_2) (!(backupStrategy instanceof i5.a_2)
                    ? new f5.a_2(backupStrategy) : backupStrategy)).d();
            if (maxBackupIndex < 0) {
                throw new IllegalArgumentException("Max backup index should not be less than 0");
            }
            if (maxBackupIndex == Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Max backup index too big: " + maxBackupIndex);
            }
            fileBuilder.d = new oi.x_2(864000000L);
            fileBuilder.e = new d5.b_2(androidx.window.layout.d_2.q("FG19", "U2QOKgeE"));
            // b, c and d are all assigned just above, so of these defaults only the one for f can
            // take effect.
            if (fileBuilder.b == null) {
                fileBuilder.b = new w.d_2("log");
            }
            if (fileBuilder.c == null) {
                fileBuilder.c = new f5.a_2(new i5.c_2(1048576L));
            }
            if (fileBuilder.d == null) {
                fileBuilder.d = new androidx.window.layout.d_2();
            }
            if (fileBuilder.f == null) {
                fileBuilder.f = new l5.a_2();
            }
            g5.a_2 fileAppender = new h5.a_2(fileBuilder);
            // c5.c_2.b is a process-wide flag separate from initialized. If it is already set,
            // only a message is logged, and c5.c_2.a is still replaced below.
            if (c5.c_2.b) {
                e5.a_2.a.c("XLog is already initialized, do not initialize again");
            }
            // The flag must be true before anything writes: logInternal and logErrorDetail throw
            // IllegalStateException while it is false.
            c5.c_2.b = true;
            g5.b_2 printer = new g5.b_2(new g5.a_2[]{fileAppender});
            c5.c_2.a = new c5.b_2(config1, printer);
        }
        // Set after the first full setup, so later calls skip the rebuild.
        initialized = true;
    }

    public static void logError(String message, Throwable throwable) {
        try {
            ensureInitialized();
            logErrorDetail(message, throwable);
            kj.a_2.b(throwable);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * No ensureInitialized here, and only Exception is caught, so an Error propagates. A null
     * throwable fails at getMessage and is caught, and ic.f_2 is then skipped.
     */
    public static void logException(Throwable throwable) {
        try {
            String message = throwable.getMessage();
            logErrorDetail(message, throwable);
            ic.f_2.a().c(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes two level-6 entries, the message and then the stack trace. Both carry the same
     * timestamp and pid so they can be matched. 6 and 3 equal android.util.Log.ERROR and DEBUG.
     */
    public static void logErrorDetail(String message, Throwable throwable) {
        String time = timestamp();
        int pid = android.os.Process.myPid();
        TextEncoder encoder = TextEncoder.INSTANCE;

        String line = (new StringBuilder()).append(time)
                .append(androidx.window.layout.d_2.q("SCAVaRUt", "oPreqHCg")).append(pid)
                .append(androidx.window.layout.d_2.q("Tnwg", "WN6t0Ejs")).append(message).toString();
        // Every line goes through TextEncoder before it reaches the printer.
        String encodedLine = encoder.encode(line);
        if (!c5.c_2.b) {
            throw new IllegalStateException("Do you forget to initialize XLog?");
        } else {
            c5.c_2.a.a(6, encodedLine);
            String stackTrace = Log.getStackTraceString(throwable);
            String traceLine = (new StringBuilder()).append(time)
                    .append(androidx.window.layout.d_2.q("ViADaQot", "7LlsncqI")).append(pid)
                    .append(androidx.window.layout.d_2.q("T3wg", "A2IdYbRC")).append(stackTrace).toString();
            String encodedTrace = encoder.encode(traceLine);
            if (!c5.c_2.b) {
                throw new IllegalStateException("Do you forget to initialize XLog?");
            } else {
                c5.c_2.a.a(6, encodedTrace);
            }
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
        if (!c5.c_2.b) {
            throw new IllegalStateException("Do you forget to initialize XLog?");
        } else {
            c5.c_2.a.a(3, encodedLine);
        }
    }

    public static String timestamp() {
        SimpleDateFormat format = timestampFormat.get();
        // Only reached if the ThreadLocal yields null, since initialValue always returns a
        // formatter.
        if (format == null) {
            format = new SimpleDateFormat(androidx.window.layout.d_2.q("FnlLeVtNdC0WZHZIHDoAbX1zAC4cU1M=", "ONk16Eyu"),
                    Locale.US);
        }

        return format.format(new Date());
    }
}
