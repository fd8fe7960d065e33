/*
 * Lets the user scrub through an audio item. The player seeks only when the finger is lifted, and
 * the fragment's seeking flag keeps progress updates from moving the thumb during the drag.
 */
package whatsapp.scan.whatscan.ui.activity.audio;

import android.widget.SeekBar;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.util.AudioPlayer;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPreviewFragment fragment;
    public final LorreTroMediaBean bean;

    public SeekBarListener(AudioPreviewFragment f, LorreTroMediaBean b) {
        fragment = f;
        bean = b;
    }

    @Override
    public void onProgressChanged(SeekBar b, int p, boolean fr) {}

    @Override
    public void onStartTrackingTouch(SeekBar b) {
        fragment.seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar b) {
        fragment.seeking = false;
        // The flag is cleared and the player seeks to the bar's position, which uses the same unit
        // as the bar's maximum. The seek is keyed by bean.mediaKey.
        AudioPlayer.getInstance().seekTo(bean.mediaKey, b.getProgress());
    }
}
