package ads;

import android.app.Activity;

/**
 * The interstitial manager that screens report their life to. No ad network fills in this build,
 * so the hooks show nothing.
 */
public class AdManager {
    public void onStatusSaverCreate(Activity activity) {
    }

    public void onStatusSaverResume(Activity activity) {
    }

    public void onSavedFilesCreate(Activity activity) {
    }

    public void onSavedFilesResume(Activity activity) {
    }

    public void showAd(Activity activity) {
    }
}
