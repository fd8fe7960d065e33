/*
 * Reacts to scrolling on the chat detail screen in two ways. It asks the activity to load more
 * messages when the first visible row lies in the upper third of the loaded data. It also shows a
 * date label for the first visible message, sliding the label in if it is hidden. Each handled
 * scroll event moves the activity's pendingTask to 1.5 s later on the label. isAnimating skips all
 * label work while it is set.
 */
package app.ui.deletechat;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.window.layout.d_2;

import app.binding.ActivityLorreTroChatDetailBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.LanguageUtils;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final LorreTroChatDetailActivity activity;

    public ScrollChangeListener(LorreTroChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        LorreTroChatDetailActivity lorreTroChatDetailActivity = this.activity;
        int size = lorreTroChatDetailActivity.adapter.getData().size();
        int firstVisible = lorreTroChatDetailActivity.layoutManager.findFirstVisibleItemPosition();
        // Load more once the first visible item is within the top third of the list.
        if (firstVisible <= size / 3) {
            lorreTroChatDetailActivity.loadMessages();
        }
        // The date work runs only when getItem returns a message for that position.
        ChatMessage chatMessage = (ChatMessage) lorreTroChatDetailActivity.adapter.getItem(firstVisible);
        if (chatMessage != null) {
            // Created once and cached on the activity with the locale current at that moment; a
            // later locale change does not reach this formatter.
            if (lorreTroChatDetailActivity.dateFormat == null) {
                lorreTroChatDetailActivity.dateFormat = new SimpleDateFormat(d_2.q("", ""), LanguageUtils.currentLocale);
            }
            Calendar calendarGetInstance = Calendar.getInstance();
            // sendTime is read as epoch milliseconds.
            calendarGetInstance.setTimeInMillis(chatMessage.sendTime);
            String strFormat = lorreTroChatDetailActivity.dateFormat.format(calendarGetInstance.getTime());
            ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).tvDate.setText(strFormat);
            // Skipped while an animation runs or when the formatted date is empty.
            if (!lorreTroChatDetailActivity.isAnimating && !TextUtils.isEmpty(((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).tvDate.getText())) {
                // 0 is View.VISIBLE: the label is already shown, so only its pending task is
                // pushed back by 1.5 s.
                if (((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.getVisibility() == 0) {
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.removeCallbacks(lorreTroChatDetailActivity.pendingTask);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.postDelayed(lorreTroChatDetailActivity.pendingTask, 1500L);
                } else {
                    AppLog.logInfo(d_2.q("", ""));
                    // Type 1 is relative to the view itself: Y goes from -1.5 times the label's
                    // height to 0 with X fixed, so the label slides down from above over 300 ms.
                    Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.5f, 1, 0.0f);
                    translateAnimation.setDuration(300L);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.clearAnimation();
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.startAnimation(translateAnimation);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.setVisibility(0);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).tvDate.setVisibility(0);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.removeCallbacks(lorreTroChatDetailActivity.pendingTask);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).flDate.postDelayed(lorreTroChatDetailActivity.pendingTask, 1500L);
                    AppLog.logInfo(d_2.q("", ""));
                }
            }
        }
    }
}
