package app.web;

import android.content.DialogInterface;

import java.io.File;

import whatsapp.scan.whatscan.util.FileUtils;

public final class OpenFileListener implements DialogInterface.OnClickListener {
    public final WebBridge host;
    public final File file;

    public OpenFileListener(WebBridge host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebBridge host = this.host;
        FileUtils.openFile(file, host.activity);
    }
}
