package app.helper;

import android.content.Context;

/** Holds the application context for the web guide pages. */
public final class ActivityHelper {
    public static Context appContext;

    private ActivityHelper() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
