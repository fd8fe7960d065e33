package recentstatus;

import android.view.View;

import app.backup.BackupFiles;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;

/** Allow on the inline permission layout: asks for the storage permission again. */
public class RecentStatusStorageClickListener implements View.OnClickListener {
    public final RecentStatusActivity activity;

    public RecentStatusStorageClickListener(RecentStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BackupFiles.requestStoragePermission(activity, 102);
    }
}
