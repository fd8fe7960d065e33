/*
 * Debounced click handler for the preview's play button. It passes the item's preview name and
 * file URI to AudioPlayer.play.
 */
package whatsapp.scan.whatscan.ui.activity.audio;

import android.view.View;

import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;

public class PlayPauseClickListener extends DebouncedClickListener2 {
    public final AudioPreviewFragment fragment;

    public PlayPauseClickListener(AudioPreviewFragment f) {
        fragment = f;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Without an item the tap does nothing.
        if (fragment.mediaItem != null) {
            // Records whether this item was playing before the tap, so that onResume skips its
            // auto-play later. play is called in both cases.
            if (AudioPlayer.getInstance().isPlaying(fragment.mediaItem.getVideoPreviewName())) {
                fragment.wasAlreadyPlaying = true;
            } else {
               fragment. wasAlreadyPlaying = false;
            }
            AudioPlayer.getInstance().play(fragment.mediaItem.getVideoPreviewName(), fragment.mediaItem.getFileUriPath(fragment.requireActivity()));
        }
    }
}
