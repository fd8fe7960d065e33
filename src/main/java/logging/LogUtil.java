package logging;

import whatsapp.scan.whatscan.util.AppLog;

/** Logs that a screen passed a status step (created, loading, complete, error). */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(Object screen) {
        AppLog.logDebug(screen.getClass().getSimpleName());
    }
}
