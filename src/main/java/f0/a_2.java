package f0;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.binding.ActivityLorreTroChatDetailBinding;
import app.ui.deletechat.AnimationEndListener;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;

/**
 * Kind 8: the floating date of the chat detail slides back up out of sight (posted 1.5 s after
 * the list last scrolled); it is hidden when the slide ends.
 */
public final class a_2 implements Runnable {
    public final LorreTroChatDetailActivity activity;
    public final int kind;

    public a_2(LorreTroChatDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Animation slideOut = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.5f);
        slideOut.setDuration(300L);
        slideOut.setAnimationListener(new AnimationEndListener(activity));
        ActivityLorreTroChatDetailBinding binding = (ActivityLorreTroChatDetailBinding) activity.binding;
        binding.flDate.clearAnimation();
        binding.flDate.startAnimation(slideOut);
    }
}
