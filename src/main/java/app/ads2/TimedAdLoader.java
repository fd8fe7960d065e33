package app.ads2;

import android.content.Context;

/** A held full-screen ad with a frequency cap: each subclass says when it may show again. */
public abstract class TimedAdLoader extends AdLoader {

    public abstract boolean shouldShowAd(Context context);

    /** Runs once the ad has been on screen. */
    public abstract void trackImpression(Context context);
}
