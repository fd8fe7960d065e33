package app.web;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class SoftInputRunnable implements Runnable {
    public final WebBridge host;
    public final boolean enable;
    public final int mode;

    public SoftInputRunnable(WebBridge host, boolean enable, int mode) {
        this.host = host;
        this.enable = enable;
        this.mode = mode;
    }

    @Override
    public final void run() {
        WebBridge host = this.host;
        boolean enable = this.enable;
        int mode = this.mode;
        Window window = host.activity.getWindow();
        ViewGroup.LayoutParams layoutParams = window.getDecorView().getLayoutParams();
        if (layoutParams instanceof WindowManager.LayoutParams) {
            int softInputMode = ((WindowManager.LayoutParams) layoutParams).softInputMode;
            if (enable) {
                if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                    return;
                }
                host.pageIndex = mode;
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                host.host.setResizeOnKeyboard(true);
            } else {
                // Only the caller that switched to pan mode (or none) may switch back.
                int pageIndex = host.pageIndex;
                if (pageIndex != -1 && pageIndex != mode) {
                    return;
                }
                if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                    return;
                }
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                host.host.setResizeOnKeyboard(false);
            }
        }
    }
}
