/*
 * On every animation frame, writes one minus the animated fraction into the play view's k field
 * and invalidates the view so it redraws, so k runs from 1 down to 0.
 */
package app.animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENPlayView;

public class PlayViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final ENPlayView view;

  public PlayViewUpdateListener(ENPlayView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    this.view.k = 1.0F - animator.getAnimatedFraction();
    this.view.invalidate();
  }
}
