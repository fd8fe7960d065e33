package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.window.layout.WhatsApplyHelper;

import app.adcallback.AdCallback;
import adrequest.AdRequestBuilder;
import ads3.AdManager;
import app.binding.DialogUnsubUserBinding;
import app.settings.ThemeSettings;
import ui.base.BaseMvpActivity;

import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class UnsubUserDialog extends BindingDialog {
    public AdLoadingDialog dialog;
    public boolean cancelled = false;
    public final BaseMvpActivity<?> host;

    public UnsubUserDialog(BaseMvpActivity<?> activity) {
        super(activity);
        this.host = activity;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_whats_delete_unsub_user, null, false);
        int id = R.id.fl_un_lock_once;
        FrameLayout unlockLayout = (FrameLayout) ij.r.d(view, R.id.fl_un_lock_once);
        if (unlockLayout != null) {
            id = R.id.ic_ad_label;
            ImageView adLabelIcon = (ImageView) ij.r.d(view, R.id.ic_ad_label);
            if (adLabelIcon != null) {
                id = R.id.tv_get_premium;
                AppCompatTextView premiumText = (AppCompatTextView) ij.r.d(view, R.id.tv_get_premium);
                if (premiumText != null) {
                    return new DialogUnsubUserBinding((LinearLayoutCompat) view, unlockLayout, adLabelIcon, premiumText);
                }
            }
        }
        // Reports the first view that could not be found in the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(WhatsApplyHelper.decode("",
                "").concat(resourceName));
    }

    @Override
    public void setupContent() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((DialogUnsubUserBinding) binding).unlockLayout.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                showAd(UnsubUserDialog.this);
                AnalyticsUtils.logEvent(context,
                        WhatsApplyHelper.decode("", ""),
                        WhatsApplyHelper.decode("", ""));
            }
        });
        ((DialogUnsubUserBinding) binding).premiumText.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                SubscribeActivity.start(context,
                        WhatsApplyHelper.decode("", ""));
                AnalyticsUtils.logEvent(context,
                        WhatsApplyHelper.decode("", ""),
                        WhatsApplyHelper.decode("", ""));
            }
        });

        ((DialogUnsubUserBinding) binding).adLabelIcon.setImageResource(AppUtils.isRtlLayout(context) ? R.drawable.ic_ad_un_lock_once_rtl : R.drawable.ic_ad_un_lock_once);
        String string = context.getResources().getString(2131886283).toLowerCase();
        if (string.length() > 1) {
            string = string.substring(0, 1).toUpperCase() + string.substring(1);
        }
        ((DialogUnsubUserBinding) binding).premiumText.setText(string);
    }

    public static void showAd(UnsubUserDialog dialog) {
        if (dialog.host == null) {
            return;
        }
        if (AdManager.getInstance().isAdLoaded()) {
            Dialog dialog1 = dialog.dialog;
            if (dialog1 != null && dialog1.isShowing()) {
                dialog.dialog.dismiss();
            }
            dialog.loadAd();
            return;
        }
        if (dialog.dialog == null) {
            dialog.dialog = new AdLoadingDialog(dialog.host, new UnsubDialogCallback(dialog));
        }
        dialog.cancelled = false;
        if (!dialog.dialog.isShowing()) {
            dialog.dialog.show();
        }
        dialog.dialog.showError();
        AdManager adManager = AdManager.getInstance();
        BaseMvpActivity<?> mvpActivity = dialog.host;
        adManager.loadAd(mvpActivity, AdRequestBuilder.build(mvpActivity, androidx.window.layout.d_2.v(mvpActivity), R.mipmap.ic_launcher,
                ThemeSettings.getInstance(dialog.host).isDefaultFeatureOn()), new UnsubAdLoadListener(dialog));
    }

    public final void loadAd() {
        Dialog dialog1 = dialog;
        if (dialog1 != null && dialog1.isShowing()) {
            dialog.dismiss();
        }
        AdManager.getInstance().showAd(host, new AdCallback() {
            @Override
            public void onFinished(boolean success) {
                AppLog.logDebug(WhatsApplyHelper.decode("", ""));
                if (success && isShowing()) {
                    Activity activity = host;
                    if (activity != null && !activity.isFinishing() && !host.isDestroyed()) {
                        dismiss();
                    }
                }
            }

            @Override
            public void onShown() {
                AppLog.logDebug(WhatsApplyHelper.decode("", ""));
                LorreTroActivity.showPermissionGuide = false;
                AnalyticsUtils.logEvent(context,
                        WhatsApplyHelper.decode("", ""),
                        WhatsApplyHelper.decode("", ""));
            }
        });
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (4 == i) {
            Context context2 = context;
            if (context2 instanceof Activity) {
                ((Activity) context2).onBackPressed();
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
