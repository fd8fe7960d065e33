package app.ads.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.ADRequestList;

/**
 * State shared by the waterfall loaders: the steps, the next step's index, whether the load was
 * forced, and the waterfall's tag. A click on one of its ads holds back the next load for a minute
 * unless the load is forced.
 */
public class AdLoaderBase {
    public static final long CLICK_PAUSE_MILLIS = 60_000L;
    private static final String PREFS = "ad_loader";
    private static final String KEY_LAST_CLICK = "last_click_time";

    public ADRequestList requestList;
    public int index;
    public boolean forceLoad;
    public boolean started;
    public String adTag = "";

    public String getAdTag() {
        return adTag;
    }

    public void recordClick(Context context) {
        prefs(context).edit().putLong(KEY_LAST_CLICK, System.currentTimeMillis()).apply();
    }

    public boolean shouldSkipLoad(Context context) {
        if (forceLoad) {
            return false;
        }
        long lastClick = prefs(context).getLong(KEY_LAST_CLICK, 0L);
        return System.currentTimeMillis() - lastClick < CLICK_PAUSE_MILLIS;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
