/*
 * Puts a view the page wants shown fullscreen, such as a playing video, in place of the page on
 * the web screen. When the chrome handler's activity is a HomeLauncher, the content view is hidden
 * and the given view fills the fullscreen container. The orientation is then freed to the sensor
 * and the window is made fullscreen.
 */
package app.tasks;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.web.HomeLauncher;
import app.web.WebChromeHandler;

/** Kind 5: shows the page's fullscreen (video) view in the web screen's fullscreen container. */
public final class CallbackTask implements Runnable {
    public final WebChromeHandler handler;
    public final View view;
    public final int kind;

    public CallbackTask(WebChromeHandler handler, View view, int kind) {
        this.handler = handler;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other host is left untouched, which also keeps the cast below from failing.
        if (!(handler.activity instanceof HomeLauncher)) {
            return;
        }
        HomeLauncher home = (HomeLauncher) handler.activity;
        home.binding.contentView.setVisibility(View.GONE);
        home.binding.fullscreenContainer.setVisibility(View.VISIBLE);
        home.binding.fullscreenContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The sensor orientation replaces the stored browse mode that applyOrientation set, so the
        // video can turn with the device.
        home.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        home.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
