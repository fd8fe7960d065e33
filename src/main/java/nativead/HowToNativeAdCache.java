package nativead;

import android.app.Activity;
import android.view.View;

import app.overlay.RewardAdManager;
import callbacks.AdLoadCallback;

/**
 * Holds the how-to guide's native card. The guide screens wait on RewardAdManager, so the
 * waiting screen and the ready view are shared with it.
 */
public class HowToNativeAdCache extends MainNativeAdCache {
    private static HowToNativeAdCache instance;

    private HowToNativeAdCache() {
        super("HowToNativeAdCache");
    }

    public static synchronized HowToNativeAdCache getInstance() {
        if (instance == null) {
            instance = new HowToNativeAdCache();
        }
        return instance;
    }

    public AdLoadCallback getListener() {
        return RewardAdManager.getInstance().listener;
    }

    @Override
    public synchronized void onLoaded(View view) {
        super.onLoaded(view);
        RewardAdManager.getInstance().adView = view;
    }

    @Override
    public synchronized void release(Activity activity) {
        super.release(activity);
        RewardAdManager.getInstance().reset();
    }
}
