package app.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import androidx.window.layout.d_2;

import app.display.DialogHelper;
import whatsapp.scan.whatscan.util.MmkvStore;

/** Browse mode: stores landscape or portrait and applies it to the dialog's activity. */
public final class ScreenHelper {

    private ScreenHelper() {
    }

    /**
     * Stores the mode under the key BrowseModeDialog reads, locks the owning activity to it and
     * lays the dialog out for it (content moved right by offset pixels).
     */
    public static void applyOrientation(Dialog dialog, boolean landscape, int offset, int unusedMode) {
        MmkvStore.InstanceHolder.INSTANCE.putBoolean2(d_2.q("", ""), landscape);
        Activity activity = findActivity(dialog.getContext());
        if (activity != null) {
            int requested = landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (activity.getRequestedOrientation() != requested) {
                activity.setRequestedOrientation(requested);
            }
        }
        DialogHelper.adjustLayoutWithOffset(dialog, landscape, offset);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
