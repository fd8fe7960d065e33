package app.dialog;

import android.app.Dialog;

import androidx.window.layout.WhatsApplyHelper;

import callbacks.AdLoadCallback;
import whatsapp.scan.whatscan.util.AppLog;

public class UnsubAdLoadListener implements AdLoadCallback {
    public final UnsubUserDialog dialog;

    public UnsubAdLoadListener(UnsubUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        AppLog.logInfo(WhatsApplyHelper.decode("", ""));
        Dialog loadingDialog = dialog.dialog;
        if (loadingDialog != null && loadingDialog.isShowing() && !dialog.host.isFinishing() && !dialog.host.isDestroyed()) {
            dialog.dialog.dismiss();
        }
        if (dialog.cancelled) {
            return;
        }
        if (dialog.host.resumed) {
            dialog.loadAd();
        }
    }

    @Override
    public void onAdFailed() {
        Dialog loadingDialog = dialog.dialog;
        if (loadingDialog != null && loadingDialog.isShowing() && !dialog.host.isFinishing() && !dialog.host.isDestroyed()) {
            dialog.dialog.showContent();
        }
    }
}
