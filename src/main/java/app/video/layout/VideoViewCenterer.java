/*
 * Adds a video render view to a container, centered in it. The view wraps its content when a
 * non-default GSYVideoType show type is set, and fills the parent when the show type is 0.
 */
package app.video.layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class VideoViewCenterer {

    public IGSYRenderView renderView;

    public static void addCentered(ViewGroup parent, View videoView) {
        boolean difRuleHaveType = GSYVideoType.getShowType() != 0;
        int width = difRuleHaveType ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = difRuleHaveType ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

        // Only RelativeLayout and FrameLayout parents are handled; any other ViewGroup gets no
        // view added.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(videoView, params);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            parent.addView(videoView, params);
        }
    }
}
