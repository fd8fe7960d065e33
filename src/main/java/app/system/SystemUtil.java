package app.system;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Window settings of the app's dialogs once shown: a transparent window background, full width in
 * portrait and, in landscape, the width of the screen's short side.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    public static void setThemeTransparent(Dialog dialog, boolean landscape) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        int width = landscape ? Math.min(metrics.widthPixels, metrics.heightPixels) : ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
