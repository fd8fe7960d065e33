/*
 * Stand-in for UMP's ConsentForm. The stand-in never loads one; show reports at once that the form
 * was dismissed without error.
 */
package consentsdk;

import android.app.Activity;

public class LoadedConsentForm {
    public interface FormResultListener {
        void onResult(ConsentError error);
    }

    public void show(Activity activity, FormResultListener listener) {
        listener.onResult(null);
    }
}
