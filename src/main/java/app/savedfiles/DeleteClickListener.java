/*
 * Handles a dialog button by deleting the given files through DownloadFileUtils.deleteFiles. The
 * work runs on the schedulers that RxSchedulers sets up with the activity. A DeleteResultObserver
 * receives the Boolean outcome and updates the fragment.
 */
package app.savedfiles;

import android.content.DialogInterface;

import java.util.List;

import app.rx.RxSchedulers;
import whatsapp.scan.whatscan.ui.activity.savedfiles.SavedFilesActivity;
import whatsapp.scan.whatscan.util.DownloadFileUtils;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final SavedFilesActivity activity;
    public final List files;
    public final SavedFilesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        SavedFilesActivity activity = this.activity;
        List files = this.files;
        SavedFilesFragment fragment = this.fragment;
        // The same list instance goes to the observer, which empties that list when the deletion
        // succeeds.
        RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(activity, files), activity).subscribe(new DeleteResultObserver(activity, files, fragment));
    }


    public DeleteClickListener(SavedFilesActivity savedFilesActivity, List list, SavedFilesFragment savedFilesFragment) {
        this.activity = savedFilesActivity;
        this.files = list;
        this.fragment = savedFilesFragment;
    }

}
