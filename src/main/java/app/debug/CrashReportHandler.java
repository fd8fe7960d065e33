/*
 * Handles any throwable that escapes a thread. It writes an info line, then an error log of the
 * throwable, then a second info line. It then either hands the same thread and throwable to the
 * handler given at construction or, when that handler is null, ends the process with exit status
 * 2.
 */
package app.debug;

import whatsapp.scan.whatscan.util.AppLog;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    /**
     * May be null. When it is set, it receives every uncaught exception after the logging, and
     * whether the process ends is left to it.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public static boolean crashReportEnabled;

    public CrashReportHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        AppLog.logInfo(androidx.window.layout.d_2.q("jJTz4sWAlZTI4t-AsZTm4vOAkZTw4sSAlpTh4tyAg5Tu4ueAs5T34tyAqZTT4vKAhZTz4uSAspT0dQ9jKXUGaBpFC2M0cANpJ25rcydhFHSFlPPi5ICylPTi9YCqlOHi-oCRlNHi44CqlMvix4CElOfi54CSlNDi4ICDlMji9YCMlPPixYCVlMji34CxlObi84A=", "taHat5XF"));
        // getMessage() can be null for a throwable built without a message, so the throwable
        // itself is passed as the second argument to keep its details.
        AppLog.logError(ex.getMessage(), ex);
        AppLog.logInfo(androidx.window.layout.d_2.q("gZTI4qWAiJTP4sKAq5TY4uWA0ZTJ4tqAr5TD4qyAhJTj4tyA05Tq4tuAtJTJ4syAk5Sz4t2ArJTNdS1jWXUBaBdFMGNUcB5pIG52ZSdkupTx4qeAq5TO4tmAoZS44vKAgZTI4qWAiJTP4sKAq5TY4uWA0ZTJ4tqAr5TD4qyAhJTj4tyA05Tq4tuAtJTJ4syA", "XrcH1jNX"));

        // The return after delegating keeps System.exit from running, so the delegate alone
        // decides how the crash ends.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, ex);
            return;
        }

        // Reached only when no delegate was given; the non-zero status 2 marks the exit as
        // abnormal.
        System.exit(2);
    }
}
