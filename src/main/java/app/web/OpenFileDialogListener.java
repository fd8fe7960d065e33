package app.web;

import android.content.DialogInterface;

import java.io.File;

import whatsapp.scan.whatscan.util.FileUtils;

public final class OpenFileDialogListener implements DialogInterface.OnClickListener {
    public final FileOpenObserver host;
    public final File file;

    public OpenFileDialogListener(FileOpenObserver host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileOpenObserver host = this.host;
        FileUtils.openFile(file, host.host.activity);
    }
}
