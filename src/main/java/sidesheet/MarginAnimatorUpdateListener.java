/*
 * On each animation frame, moves a margin linearly from startMargin toward zero by the animator's
 * fraction. It writes the value through sheet.a_5.setMargin and requests a layout so the view
 * shows it.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.android.material.animation.AnimationUtils;

public final class MarginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View view;

    public MarginAnimatorUpdateListener(SideSheetBehavior sheet, ViewGroup.MarginLayoutParams marginParams, int startMargin, View view) {
        this.sheet = sheet;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Example: startMargin 40 at fraction 0.25 gives 30, and at fraction 1 the margin reaches
        // 0.
        sheet.a_5.setMargin(marginParams, AnimationUtils.lerp(startMargin, 0, animator.getAnimatedFraction()));
        // Without this, the changed params would wait for some other layout pass to take effect.
        this.view.requestLayout();
    }
}
