package whatsapp.scan.whatscan.util;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.window.layout.d_2;

import app.device.StatusBarUtils;

public class KeyboardUtils {

    public static int keyboardHeight;

    public interface KeyboardCallback {
    }

    public static int getKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int diff = Math.abs(decorView.getBottom() - rect.bottom);
        int statusHeight = StatusBarUtils.getStatusBarHeight(decorView.getContext());
        if (diff <= StatusBarUtils.getSystemStatusBarHeight() + statusHeight) {
            keyboardHeight = diff;
            return 0;
        }else {
            return diff - keyboardHeight;
        }

    }


    /** Tells callback's screen each change of the keyboard's height (KeyboardLayoutListener). */
    public static void registerSoftInputChangedListener(Window window, KeyboardCallback callback) {
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(window, new int[]{getKeyboardHeight(window)}, callback));
    }

    public static void setSoftInputVisible(View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(d_2.q("", ""));
        if (imm == null) {
            return;
        }
        if (visible) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
