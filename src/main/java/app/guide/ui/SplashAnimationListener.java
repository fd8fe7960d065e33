/*
 * When the splash animation ends, marks SplashActivity as adReady. If the activity was waiting, it
 * moves straight on. Otherwise it stores the remaining delay, plays the Lottie view and posts
 * message 103 to the activity's handler.
 */
package app.guide.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import whatsapp.scan.whatscan.ui.activity.SplashActivity;
import whatsapp.scan.whatscan.view.LottieNoSaveView;

public class SplashAnimationListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.adReady = true;
        if (activity.waitingForAd) {
            activity.goToNextScreen();
            return;
        }
        long now = System.currentTimeMillis();
        // Remaining time is the delay minus the time elapsed. For example, a 3000 ms delay with
        // 1200 ms elapsed leaves 1800 ms. The value goes negative once the delay has passed.
        activity.durationMillis = activity.delayMillis - (now - activity.startTime);
        ((LottieNoSaveView) activity.binding.animationView).setVisibility(View.VISIBLE);
        ((LottieNoSaveView) activity.binding.animationView).playAnimation();
        activity.handler.sendEmptyMessage(103);
    }
}
