package app.ui.support;

import android.animation.ValueAnimator;


/**
 * One listener class serves two targets chosen by type: 0 needs a time bar's scrubber state, any other value
 * a ControlsAnimator. A target of the wrong class throws ClassCastException on the first update.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0: {
                ScrubberState timeBar = (ScrubberState) target;
                // The animator must produce Float values; any other value type makes this cast
                // fail.
                timeBar.scrubberScale = (Float) animator.getAnimatedValue();
                timeBar.view.invalidate(timeBar.seekBounds);
                return;
            }
            default: {
                ControlsLayoutManager controlsAnimator = (ControlsLayoutManager) target;
                controlsAnimator.applyAnimatedValue((Float) animator.getAnimatedValue());
                return;
            }
        }
    }
}
