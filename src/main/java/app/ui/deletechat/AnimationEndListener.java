/*
 * Hides the detail activity's date overlay when an animation finishes and ignores start and repeat
 * events. The activity's binding is read only when the end callback fires.
 */
package app.ui.deletechat;

import android.view.animation.Animation;

import app.binding.ActivityLorreTroChatDetailBinding;

import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;

public class AnimationEndListener implements Animation.AnimationListener {
    public final LorreTroChatDetailActivity activity;

    public AnimationEndListener(LorreTroChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((ActivityLorreTroChatDetailBinding) this.activity.binding).flDate.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
