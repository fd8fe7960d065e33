package logging;

import android.util.Log;

/**
 * The ad and consent code's logger: messages and caught errors go to the platform log.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";
    private static AppLogger instance;
    /** The app's listener for this log, handed in by MyApp at start. */
    public LogListener sLogListener;

    public interface LogListener {
    }

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public void logException(Throwable error) {
        Log.w(TAG, String.valueOf(error), error);
    }

    public void recordException(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
