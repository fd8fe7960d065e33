package app.ads2;

import android.app.Activity;

import app.ads.loader.InterstitialLoader;

/** The placement interstitial that AdGate loads and shows (one per process). */
public class AdController extends AdLoader {
    public static AdController instance;

    public static synchronized AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    /** The ad AdGate reports as loaded: the held waterfall. */
    public InterstitialLoader currentAd;

    @Override
    public String getTag() {
        return androidx.window.layout.d_2.q("", "");
    }

    @Override
    public boolean isReady(Activity activity) {
        ad = currentAd;
        return super.isReady(activity);
    }

    @Override
    public void release(Activity activity) {
        ad = currentAd;
        super.release(activity);
        currentAd = null;
        instance = null;
    }
}
