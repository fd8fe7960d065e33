package app.dialog;

import android.content.DialogInterface;

import recentstatus.RecentStatusPermissionCallback;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
    public final StoragePermissionDialog11 dialog;

    public DismissForwarder(StoragePermissionDialog11 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        StoragePermissionDialog11 dialog = this.dialog;
        StoragePermissionDialog11.PermissionCallback11 listener = dialog.listener;
        // Closed without pressing allow
        if (listener != null && !dialog.permissionGranted) {
            RecentStatusActivity activity = ((RecentStatusPermissionCallback) listener).activity;
            activity.onStoragePermissionDenied();
        }
    }
}
