package app.web;

import static androidx.window.layout.d_2.q;

import android.app.Dialog;

import java.io.File;

import app.rx.BaseObserver;
import app.tasks2.FileTask;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.FileUtils;
import whatsapp.scan.whatscan.util.MmkvStore;

public class FileOpenObserver extends BaseObserver {
    public final WebBridge host;
    public final File file;

    public FileOpenObserver(WebBridge host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logError(e.getMessage(), e);
        WebBridge.showErrorAndReport(host);
    }

    @Override
    public void onNext(Object o) {
        if (!(Boolean) o) {
            WebBridge.showErrorAndReport(host);
            return;
        }

        Event.getInstance().sendBroadcast(host.activity, q("", ""));
        AdGate.promptCountA++;
        if (AdGate.promptCountA == 2) {
            if (AdGate.showFeedback(host.activity, 0)) {
                return;
            }
        }

        MmkvStore store = MmkvStore.Holder.INSTANCE;
        if (store.getBoolean2(q("", ""), true)) {
            host.host.openGallery();
        } else {
            boolean matched = false;
            String type = host.activity.getContentResolver().getType(FileUtils.getSharedUri(host.activity, file));
            if (type != null) {
                for (String valid : host.allowedMimeTypes) {
                    if (type.equals(valid)) {
                        matched = true;
                        break;
                    }
                }
            }

            if (!matched) {
                FileTask runnable = new FileTask(this, file, 2);
                Dialog dialog = this.host.dialog;
                if (dialog == null || !dialog.isShowing()) {
                    runnable.run();
                } else {
                    this.host.dialog.setOnDismissListener(new RunOnDismissListener(runnable));
                    this.host.dialog.dismiss();
                }
            } else {
                host.host.showMessageRes(2131886779, true);
            }

            AnalyticsUtils.logEvent(host.activity, q("", ""), q("", ""));
        }
    }

}
