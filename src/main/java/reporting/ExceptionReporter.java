package reporting;

import whatsapp.scan.whatscan.util.AppLog;

/** Records caught exceptions (no crash-reporting service is served here: the app log keeps them). */
public final class ExceptionReporter {
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        AppLog.logError(throwable.getMessage(), throwable);
    }

    /** A breadcrumb line for the crash report; kept in the app log. */
    public void log(String message) {
        AppLog.logDebug(message);
    }
}
