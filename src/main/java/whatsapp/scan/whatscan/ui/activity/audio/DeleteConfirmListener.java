/*
 * Handles the confirm click of a delete dialog for the item shown in one AudioPreviewFragment. For
 * a LorreTroMediaBean it first stops the shared player if that item is playing. It then deletes
 * the item's file entity through DownloadFileUtils.deleteFiles, wrapped by
 * RxSchedulers.applySchedulersWithCallback, and hands the result to CloseOnSuccessObserver.
 */
package whatsapp.scan.whatscan.ui.activity.audio;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import dispatch.PreviewListenerImpl;

import java.util.ArrayList;

import app.rx.RxSchedulers;
import videopreview.VideoSource;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.DownloadFileUtils;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AudioPreviewActivity.PreviewListener owner;
    public final AudioPreviewFragment fragment;

    public DeleteConfirmListener(AudioPreviewActivity.PreviewListener p,
                                 AudioPreviewFragment f,
                                 int i) { this.owner = p; this.fragment = f; }

    @Override
    public final void onClick(DialogInterface d, int w) {
        AudioPreviewActivity.PreviewListener listener = owner;
        AudioPreviewFragment fragment = this.fragment;

        if (listener != null) {
            VideoSource s = fragment.mediaItem;
            // The owner must be a PreviewListenerImpl whose target is an AudioPreviewActivity;
            // otherwise the casts throw.
            AudioPreviewActivity activity = (AudioPreviewActivity) ((PreviewListenerImpl) listener).target;
            // Only a LorreTroMediaBean carries a file entity. For any other item the click
            // deletes nothing.
            if (s instanceof LorreTroMediaBean) {
                // deleteFiles takes a list, so the single entity is wrapped in one.
                ArrayList<DownloadFileEntity> e = new ArrayList<>();
                e.add(((LorreTroMediaBean) s).fileEntity);
                // Stop the file's playback before it is deleted
                if (AudioPlayer.getInstance()
                        .isPlaying(s.getVideoPreviewName())) {
                    AudioPlayer player = AudioPlayer.getInstance();
                    MediaPlayer mediaPlayer = player.player;
                    if (mediaPlayer != null) {
                        // After stop, onStopped is called by hand on the dispatcher and its
                        // current key is cleared. The player is left alone when its MediaPlayer is
                        // null.
                        mediaPlayer.stop();
                        player.dispatcher.onStopped();
                        player.dispatcher.setCurrentKey(null);
                    }
                }
                // CloseOnSuccessObserver gets the Boolean result and finishes the activity on
                // true.
                RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(activity, e), activity)
                        .subscribe(new CloseOnSuccessObserver(activity));
            }
        }
    }
}
