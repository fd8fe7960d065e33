/*
 * Asks on the UI thread whether a saved file should be opened, using an alert titled with the file
 * name. The dialog is hung on the observer's host, and a positive answer is handed to
 * OpenFileDialogListener with the same observer and file.
 */
package app.tasks2;

import android.app.AlertDialog;

import java.io.File;

import app.web.FileOpenObserver;
import app.web.OpenFileDialogListener;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Offers to open a saved file in another app (kind 2: from the web screen's download). */
public final class FileTask implements Runnable {
    public final FileOpenObserver observer;
    public final File file;
    public final int kind;

    public FileTask(FileOpenObserver observer, File file, int kind) {
        this.observer = observer;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing activity can no longer show a window, so the question is dropped.
        if (observer.host.activity.isFinishing()) {
            return;
        }
        // The shown dialog is kept on the host so it can be reached later, and the cancel button
        // only closes it.
        observer.host.dialog = new AlertDialog.Builder(observer.host.activity)
                .setTitle(file.getName())
                .setMessage(R.string.web_open_file)
                .setPositiveButton(R.string.web_open, new OpenFileDialogListener(observer, file))
                .setNegativeButton(R.string.web_cancel, null)
                .show();
    }
}
