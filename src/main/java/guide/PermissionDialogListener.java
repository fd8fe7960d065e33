package guide;

import whatsapp.scan.whatscan.util.PermissionHelper;

/** The notification dialog's settings button: handled as a blocked permission (open settings). */
public final class PermissionDialogListener implements Runnable {
    public final PermissionHelper.PermissionCallback callback;

    public PermissionDialogListener(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onBlocked();
    }
}
