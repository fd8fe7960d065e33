package whatsapp.scan.whatscan.util;

import android.view.ViewTreeObserver;
import android.view.Window;

import app.binding.TalviTraSetEmailBinding;
import app.dispatch.TargetDispatcher;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    public final int[] lastHeight;
    public final KeyboardUtils.KeyboardCallback callback;

    public KeyboardLayoutListener(Window window, int[] lastHeight, KeyboardUtils.KeyboardCallback callback) {
        this.window = window;
        this.lastHeight = lastHeight;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        int keyboardHeight = KeyboardUtils.getKeyboardHeight(window);
        if (lastHeight[0] != keyboardHeight) {
            TalviTraSetEmailActivity activity = (TalviTraSetEmailActivity) ((TargetDispatcher) callback).target;
            ((TalviTraSetEmailBinding) activity.binding).scrollView.scrollBy(0, keyboardHeight);
            lastHeight[0] = keyboardHeight;
        }
    }
}
