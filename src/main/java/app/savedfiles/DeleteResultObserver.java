/*
 * Handles the Boolean outcome of deleting saved files. On true it removes each entity from both
 * the given list and the fragment adapter's data, redraws the list, and leaves edit mode. On false
 * it only shows a warning toast.
 */
package app.savedfiles;

import app.rx.Observer;

import java.util.Iterator;
import java.util.List;

import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.savedfiles.SavedFilesActivity;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class DeleteResultObserver extends Observer {
    public final SavedFilesActivity activity;
    public final List files;
    public final SavedFilesFragment fragment;

    public DeleteResultObserver(SavedFilesActivity activity, List files, SavedFilesFragment fragment) {
        this.activity = activity;
        this.files = files;
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object obj) {
        // The emitted item has to be a Boolean; any other type throws ClassCastException here.
        boolean booleanValue = ((Boolean) obj).booleanValue();

        if (booleanValue) {
            Iterator it = this.files.iterator();
            while (it.hasNext()) {
                DownloadFileEntity next = (DownloadFileEntity) it.next();
                // Removing through the iterator empties the caller's list without a
                // ConcurrentModificationException.
                it.remove();

                fragment.adapter.getData().remove(next);
            }
            fragment.adapter.notifyDataSetChanged();
            // This call also shows the empty view when no files remain.
            fragment.exitEditModeIfEmpty();
            return;

        }
        ToastUtil.showWarningToast(activity, activity.getString(R.string.content_no_file_deleted));
    }
}
