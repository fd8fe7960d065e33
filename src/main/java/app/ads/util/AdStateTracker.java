package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * Whether ads play muted (the device's media volume is off) and which activity a full-screen ad
 * is showing over.
 */
public class AdStateTracker {
    private static AdStateTracker instance;

    public Activity showingOver;

    public static synchronized AdStateTracker getInstance() {
        if (instance == null) {
            instance = new AdStateTracker();
        }
        return instance;
    }

    public static boolean isMuted(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    /** Whether the ad may play muted: the same answer as {@link #isMuted}. */
    public static boolean isConsentGranted(Context context) {
        return isMuted(context);
    }

    public void onAdShowing(Activity activity) {
        showingOver = activity;
    }

    public void onAdHidden(Context context) {
        showingOver = null;
    }
}
