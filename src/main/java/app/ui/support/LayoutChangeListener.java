package app.ui.support;

import android.view.View;

/**
 * Keeps the settings window aligned to the control view after a resize.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final SettingsRowHolder playerControlView;

    public LayoutChangeListener(SettingsRowHolder playerControlView) {
        this.playerControlView = playerControlView;
    }

    @Override
    public final void onLayoutChange(
        View v,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom) {
        SettingsRowHolder controlView = this.playerControlView;
        // Reposition the open popup when the view's size changed.
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
            && controlView.settingsWindow.isShowing()) {
            controlView.updateSettingsWindowSize();
            // Right-aligns the window inset by the margin and lifts it by its own height plus the
            // margin. With a view width of 1080, a window of 400 by 300 and a margin of 16, the
            // offsets are 664 and -316. The -1 width and height keep the window's current size.
            int xOffset = controlView.controlView.getWidth() - controlView.settingsWindow.getWidth() - controlView.settingsWindowMargin;
            int yOffset = -controlView.settingsWindow.getHeight() - controlView.settingsWindowMargin;
            controlView.settingsWindow.update(v, xOffset, yOffset, -1, -1);
        }
    }
}
