package adloader;

import android.app.Activity;

import com.google.ads.ADRequestList;

import app.ads.loader.BannerLoader;

/**
 * The native-card waterfall: cards are view ads, so it walks the steps as BannerLoader does (each
 * adapter a BannerAdLoader, the outcome to the list's BannerListener), started as the card caches
 * call it.
 */
public class NativeAdLoader extends BannerLoader {

    /** Starts the waterfall from its first step (BannerLoader.start). */
    public void load(Activity activity, ADRequestList requests, boolean force) {
        started = true;
        start(activity, requests, force);
    }
}
