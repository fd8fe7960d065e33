package setup;

import android.app.Activity;
import android.view.WindowManager;

/** Window setup of the screens with text input: the content resizes above the keyboard. */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
