package app.ui.feedback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.d_2;

import app.account.AccountUtil;
import adcore.ActivityRegistry;
import callbacks.AccountCallback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.popup.AccountSwitchPopup;

import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.adapter.FeedbackAdapter;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.MmkvStore;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FeedbackAdapter feedbackAdapter = (FeedbackAdapter) this.target;
                String str = (String) this.payload;
                if (feedbackAdapter.selectedItems.contains(str)) {
                    feedbackAdapter.selectedItems.remove(str);
                } else {
                    feedbackAdapter.selectedItems.add(str);
                }
                feedbackAdapter.notifyDataSetChanged();
                FeedbackAdapter.OnFeedbackSelectListener onFeedbackSelectListener = feedbackAdapter.listener;
                if (onFeedbackSelectListener != null) {
                    FeedBackActivity feedBackActivity = ((FeedBackActivity.SelectListener) onFeedbackSelectListener).outer;
                    int defaultValue = FeedBackActivity.DEFAULT_MODE;
                    feedBackActivity.updateSubmitButton();
                    return;
                }
                return;
            default:
                AccountSwitchPopup accountSwitchPopup = (AccountSwitchPopup) this.target;
                WhatsAccount whatsAccount = (WhatsAccount) this.payload;
                int defaultMode = AccountSwitchPopup.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(accountSwitchPopup, d_2.q("", ""));
                Intrinsics.checkNotNullParameter(whatsAccount, d_2.q("", ""));
                                // Picking the account that is already active only closes the popup
                if (MmkvStore.Holder.INSTANCE.getInt(d_2.q("", ""), WhatsAccount.UserAccount.USER_1.getId()) == whatsAccount.userAccount.getId()) {
                    accountSwitchPopup.dismiss();
                    return;
                }
                AnalyticsUtils.logEvent(accountSwitchPopup.activity, d_2.q("", ""), d_2.q("", ""));
                if (accountSwitchPopup.checked) {
                    ActivityRegistry adManager = ActivityRegistry.provider.get(accountSwitchPopup.activity);
                    FragmentActivity activity = accountSwitchPopup.activity;
                    AccountCallback callback = new AccountCallback(whatsAccount, accountSwitchPopup, 4);
                    adManager.showThen(activity, callback);
                } else {
                    accountSwitchPopup.context.startActivity(new Intent(accountSwitchPopup.activity, AccountUtil.INSTANCE.activityClassFor(whatsAccount.userAccount)));
                    accountSwitchPopup.activity.finish();
                }
                accountSwitchPopup.dismiss();
                return;
        }
    }
}
