package logger;

import java.io.File;
import java.io.IOException;

import android.content.Context;

import whatsapp.scan.whatscan.util.AppLog;

/** Where the app's log file lives; the feedback email attaches it. */
public final class FeedbackLoggerHolder {
    public static final String LOG_FILE_NAME = "app.log";

    private FeedbackLoggerHolder() {
    }

    /** A folder in the app's private files, which the FileProvider serves. */
    public static File getLogDir() {
        File dir = new File(application().getFilesDir(), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The running application (the platform's own record of it). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void createLogFile() {
        try {
            new File(getLogDir(), LOG_FILE_NAME).createNewFile();
        } catch (IOException e) {
            AppLog.logError(e.getMessage(), e);
        }
    }
}
