/*
 * Stand-in for Firebase Crashlytics internals (not served), under the names the app's merged
 * code gives them: the analytics hook-up keeps its parts; nothing is sent anywhere.
 */
package crashevents;

import java.util.concurrent.TimeUnit;

/** The origin logger with the wait that bounds each call. */
public class BlockingEventLogger {
    public final OriginEventLogger logger;
    public final int timeout;
    public final TimeUnit unit;

    public BlockingEventLogger(OriginEventLogger logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeout = timeout;
        this.unit = unit;
    }
}
