package app.display;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.system.SystemUtil;

/** Lays a dialog's window out for the orientation: full width in portrait, a narrower centre in landscape. */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void adjustLayout(Dialog dialog, boolean landscape) {
        SystemUtil.setThemeTransparent(dialog, landscape);
    }

    /** As adjustLayout, with the content moved right by paddingLeft pixels. */
    public static void adjustLayoutWithOffset(Dialog dialog, boolean landscape, int paddingLeft) {
        adjustLayout(dialog, landscape);
        Window window = dialog.getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(paddingLeft, decor.getPaddingTop(), decor.getPaddingRight(), decor.getPaddingBottom());
        }
    }
}
