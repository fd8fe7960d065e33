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
        int firstVisible = lorreTroChatDetailActivity.layoutManager.l1();
        // Load more once the first visible item is within the top third of the list.
        if (firstVisible <= size / 3) {
            lorreTroChatDetailActivity.loadMoreMessages();
        }
        ChatMessage chatMessage = (ChatMessage) lorreTroChatDetailActivity.adapter.getItem(firstVisible);
        if (chatMessage != null) {
            if (lorreTroChatDetailActivity.dateFormat == null) {
                lorreTroChatDetailActivity.dateFormat = new SimpleDateFormat(d_2.q("", ""), LanguageUtils.currentLocale);
            }
            Calendar calendarGetInstance = Calendar.getInstance();
            calendarGetInstance.setTimeInMillis(chatMessage.sendTime);
            String strFormat = lorreTroChatDetailActivity.dateFormat.format(calendarGetInstance.getTime());
            ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateText.setText(strFormat);
            if (!lorreTroChatDetailActivity.isAnimating && !TextUtils.isEmpty(((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateText.getText())) {
                if (((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.getVisibility() == 0) {
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.removeCallbacks(lorreTroChatDetailActivity.pendingTask);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.postDelayed(lorreTroChatDetailActivity.pendingTask, 1500L);
                } else {
                    AppLog.logInfo(d_2.q("", ""));
                    Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.5f, 1, 0.0f);
                    translateAnimation.setDuration(300L);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.clearAnimation();
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.startAnimation(translateAnimation);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.setVisibility(0);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateText.setVisibility(0);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.removeCallbacks(lorreTroChatDetailActivity.pendingTask);
                    ((ActivityLorreTroChatDetailBinding) lorreTroChatDetailActivity.binding).dateLayout.postDelayed(lorreTroChatDetailActivity.pendingTask, 1500L);
                    AppLog.logInfo(d_2.q("", ""));
                }
            }
        }
    }
}
