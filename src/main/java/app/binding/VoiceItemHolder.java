/*
 * Holds the views of one voice-note row in the recovered-media list. These are a play/pause icon,
 * a seek bar with current and total progress labels, a date, and select, shadow, download and
 * share icons. All are set once by the constructor. b() hands out the ConstraintLayout root for
 * use as the row's view.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** item_whats_delete_media_voice: a voice note in the recovered-media list. */
public final class VoiceItemHolder implements a_2 {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivDownload;
    public final AppCompatImageView ivIconEnd;
    public final AppCompatImageView ivPlayOrPause;
    public final AppCompatImageView ivSelect;
    public final AppCompatImageView ivShadow;
    public final AppCompatImageView ivShare;
    /**
     * Despite its ll prefix, this content area is a ConstraintLayout.
     */
    public final ConstraintLayout llContent;
    /**
     * Shows playback position. The two progress labels below it carry the matching time texts.
     */
    public final AppCompatSeekBar seekbar;
    public final AppCompatTextView tvCurrentProgress;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvTotalProgress;

    /**
     * Twelve arguments in field order. Six of them are AppCompatImageView, so a swap among them
     * still compiles and only shows up as the wrong icon at run time.
     */
    public VoiceItemHolder(ConstraintLayout rootView, AppCompatImageView ivDownload, AppCompatImageView ivIconEnd, AppCompatImageView ivPlayOrPause, AppCompatImageView ivSelect, AppCompatImageView ivShadow, AppCompatImageView ivShare, ConstraintLayout llContent, AppCompatSeekBar seekbar, AppCompatTextView tvCurrentProgress, AppCompatTextView tvDate, AppCompatTextView tvTotalProgress) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivIconEnd = ivIconEnd;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivSelect = ivSelect;
        this.ivShadow = ivShadow;
        this.ivShare = ivShare;
        this.llContent = llContent;
        this.seekbar = seekbar;
        this.tvCurrentProgress = tvCurrentProgress;
        this.tvDate = tvDate;
        this.tvTotalProgress = tvTotalProgress;
    }

    @Override
    public View b() {
        return rootView;
    }
}
