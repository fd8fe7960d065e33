package app.ui.support;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * One listener class serves two targets chosen by type: 0 needs a DefaultTimeBar, any other value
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
                DefaultTimeBar timeBar = (DefaultTimeBar) target;
                // The animator must produce Float values; any other value type makes this cast
                // fail.
                timeBar.F = (Float) animator.getAnimatedValue();
                timeBar.invalidate(timeBar.a);
                return;
            }
            default: {
                ControlsAnimator controlsAnimator = (ControlsAnimator) target;
                controlsAnimator.applyAnimatedValue((Float) animator.getAnimatedValue());
                return;
            }
        }
    }
}
