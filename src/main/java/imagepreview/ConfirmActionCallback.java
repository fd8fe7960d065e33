package imagepreview;

import android.content.DialogInterface;

import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;

/**
 * The confirm button of the image preview's dialog: hands the page's item and the position taken
 * when the dialog opened to the action. Which button was pressed is not looked at.
 */
public final class ConfirmActionCallback implements DialogInterface.OnClickListener {
    public final ImagePreviewActivity.ImageActionListener listener;
    public final ImagePreviewFragment page;
    public final int position;

    public ConfirmActionCallback(ImagePreviewActivity.ImageActionListener listener, ImagePreviewFragment page, int position) {
        this.listener = listener;
        this.page = page;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onAction(page.mediaItem, position);
        }
    }
}
