package app.ui.support;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * Keeps A0 aligned to this control view after a resize.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final StyledPlayerControlView playerControlView;

    public LayoutChangeListener(StyledPlayerControlView playerControlView) {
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
        StyledPlayerControlView controlView = this.playerControlView;
        // Reposition the open popup when the view's size changed.
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
            && controlView.A0.isShowing()) {
            controlView.s();
            // Right-aligns A0 inset by C0 and lifts it by its own height plus C0. With a view
            // width of 1080, A0 at 400 by 300 and C0 of 16, the offsets are 664 and -316. The -1
            // width and height keep A0's current size.
            int xOffset = controlView.getWidth() - controlView.A0.getWidth() - controlView.C0;
            int yOffset = -controlView.A0.getHeight() - controlView.C0;
            controlView.A0.update(v, xOffset, yOffset, -1, -1);
        }
    }
}
