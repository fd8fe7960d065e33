/*
 * Dialog click handler that deletes the given media beans. It collects each bean's download entity
 * and stops audio playback of any bean that is currently playing. It then runs
 * DownloadFileUtils.deleteFiles through RxSchedulers, bound to the fragment, and hands the outcome
 * to RemoveItemsObserver.
 */
package kl.lorretro;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.rx.RxSchedulers;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.DownloadFileUtils;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final LorreTroMediaFragment fragment;
    /**
     * Raw list of LorreTroMediaBean; the fragment passes in the adapter's selectedBeans, and
     * RemoveItemsObserver later empties this same list.
     */
    public final List items;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LorreTroMediaFragment fragment = this.fragment;
        List items = this.items;
        ArrayList<DownloadFileEntity> entities = new ArrayList<>();
        for (LorreTroMediaBean bean : (List<LorreTroMediaBean>) items) {
            entities.add(bean.downloadFile);
            // Stop playback of an item that is about to be deleted.
            if (AudioPlayer.getInstance().isPlaying(bean.fileName)) {
                AudioPlayer audioPlayer = AudioPlayer.getInstance();
                MediaPlayer mediaPlayer = audioPlayer.player;
                if (mediaPlayer == null) {
                    // The entity is already queued for deletion, so a missing player only skips
                    // the stop and the dispatcher updates.
                    continue;
                }
                mediaPlayer.stop();
                audioPlayer.dispatcher.onStopped();
                audioPlayer.dispatcher.setCurrentKey(null);
            }
        }
        RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(fragment.requireActivity(), entities), fragment)
                .subscribe(new RemoveItemsObserver(fragment, items));
    }

    public DeleteConfirmListener(LorreTroMediaFragment lorreTroMediaFragment, List list) {
        this.fragment = lorreTroMediaFragment;
        this.items = list;
    }
}
