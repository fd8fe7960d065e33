package app.analytics;

import android.content.Context;

/** Holds the application context that the web guide pages log their events with. */
public final class Analytics {
    public static Context appContext;

    private Analytics() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
