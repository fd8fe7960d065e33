package app.web;

import static androidx.window.layout.d_2.q;

import android.app.Activity;
import android.util.Base64;

import java.io.File;

import app.jobs.SavedFileTask;
import app.model.ValueHolder;
import app.rx.BaseObserver;

import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;

public class BlobDownloadObserver extends BaseObserver {
    public final WebBridge host;
    public final String fileId;
    public final String data;
    public final String fileName;

    public BlobDownloadObserver(WebBridge host, String fileId, String data, String fileName) {
        this.host = host;
        this.fileId = fileId;
        this.data = data;
        this.fileName = fileName;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        WebBridge.showErrorAndReport(host);
        AnalyticsUtils.logEvent(host.activity, q("GGhTdAV3XGI=", "gmAcRpgy"), q("C29FbhpvWGQtZjdpbA==", "zEyEuQZt"));
    }

    @Override
    public void onNext(Object o) {
        DownloadFileEntity fileEntity = (DownloadFileEntity) ((ValueHolder) o).value;
        if (fileEntity != null) {
            host.host.postOnUi(new androidx.lifecycle.d_2(this, fileEntity, 7));
            return;
        }
        File file = null;
        boolean isSuccess = true;
        try {
            if (FileSaverSelector.instance == null) {
                FileSaverSelector.instance = new FileSaverSelector();
            }

            FileSaverSelector saver = FileSaverSelector.instance;
            Activity activity = host.activity;
            String fileName = fileId;
            byte[] data = Base64.decode(this.data, 0);
            file = saver.writer.saveFile(activity, fileName, data);
        } catch (Exception e) {
            isSuccess = false;
            AppLog.logError(e.getMessage(), e);
        }

        if (file != null && isSuccess) {
            WebScreenView host = this.host.host;
            String name = fileName;
            host.postOnUi(new SavedFileTask(this, file, name, 1));
        } else {
            WebBridge.showErrorAndReport(host);
        }
    }
}
