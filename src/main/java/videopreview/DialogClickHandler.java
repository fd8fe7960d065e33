/*
 * Dialog button listener that forwards its stored video source and position to an ActionListener,
 * whichever button was pressed.
 */
package videopreview;

import android.content.DialogInterface;

import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final VideoPreviewActivity.ActionListener callback;
    public final VideoSource source;
    public final int position;

    public DialogClickHandler(VideoPreviewActivity.ActionListener cb, VideoSource src, int pos) {
        callback = cb;
        source = src;
        position = pos;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoPreviewActivity.ActionListener cb = callback;
        VideoSource src = source;
        int pos = position;
        String key = VideoPreviewActivity.KEY_POSITION;
        // A null callback makes the click do nothing.
        if (cb != null) {
            cb.onAction(src, pos);
        }
    }
}
