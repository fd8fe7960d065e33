package adapters;

import android.app.Activity;

/** Base of the adapters that load a full-screen ad, shown later. */
public abstract class AdLoader extends AdController {

    /** Hears whether a show call put the ad on screen. */
    public interface ShowCallback {
        void onResult(boolean shown);
    }

    public abstract boolean isAdAvailable();

    public abstract void show(Activity activity, ShowCallback callback);
}
