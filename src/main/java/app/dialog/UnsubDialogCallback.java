package app.dialog;

public class UnsubDialogCallback implements AdLoadingDialog.AdLoadingListener {
    public final UnsubUserDialog dialog;

    public UnsubDialogCallback(UnsubUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRetry() {
        UnsubUserDialog.showAd(dialog);
    }

    @Override
    public void onClose() {
        dialog.cancelled = true;
    }
}
