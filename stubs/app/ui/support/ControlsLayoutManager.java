/*
 * Stand-in for ExoPlayer's styled player control view layout manager (package-private in the
 * served library), under the name the app's merged code uses: the state its runnables read.
 */
package app.ui.support;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ControlsLayoutManager {
    public View controlView;
    public ViewGroup minimalControls;
    public View timeBar;
    public View timeView;
    public ViewGroup basicControls;
    public ViewGroup extraControls;
    public ViewGroup extraControlsScrollView;
    public View overflowShowButton;
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
    public boolean isMinimalMode;
    /** 0 shown, 1 hidden, 3 in animation; other values animate between them. */
    public int uxState;
    public final List<View> controlViews = new ArrayList<>();
    /** Views that minimal mode hides. */
    public final List<View> hiddenInMinimalMode = new ArrayList<>();

    /** A view's width with its horizontal margins; 0 for no view. */
    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** Whether the player fills the screen; its full-screen button flips it. */
    public boolean fullScreen;

    public void toggleFullScreen() {
        fullScreen = !fullScreen;
    }

    /** The overflow button shows the extra controls; any other tap hides them. */
    public void onViewClicked(View view) {
        if (view == overflowShowButton) {
            overflowShowAnimator.start();
        } else {
            overflowHideAnimator.start();
        }
    }

    /** The last value of the show/hide animation: 0 shown, 1 hidden. */
    public float animatedValue;

    public void applyAnimatedValue(float value) {
        animatedValue = value;
        if (controlView != null) {
            controlView.setAlpha(1f - value);
        }
    }

    public boolean shouldHideInMinimalMode(View view) {
        return hiddenInMinimalMode.contains(view);
    }
}
