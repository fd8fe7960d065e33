/*
 * Holds one video page's views: the player, the start image, the seek bar, the current and total
 * time texts, and the two bottom layouts. b() returns the FrameLayout root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.scan.whatscan.ui.activity.video.SampleCoverVideo;

/** Binding of item_video_preview (one page of the video pager). */
public final class ItemVideoPreviewBinding implements a_2 {
    public final FrameLayout rootView;
    public final TextView current;
    public final ConstraintLayout flBottom;
    public final ConstraintLayout layoutBottom;
    public final SeekBar progress;
    public final ImageView start;
    public final TextView total;
    public final SampleCoverVideo videoItemPlayer;

    /**
     * Stores every argument as given, with no checks. current and total are both TextViews, and
     * flBottom and layoutBottom are both ConstraintLayouts, so a swapped pair still compiles and
     * only shows up at run time.
     */
    public ItemVideoPreviewBinding(FrameLayout rootView, TextView current, ConstraintLayout flBottom,
                                   ConstraintLayout layoutBottom, SeekBar progress, ImageView start, TextView total,
                                   SampleCoverVideo videoItemPlayer) {
        this.rootView = rootView;
        this.current = current;
        this.flBottom = flBottom;
        this.layoutBottom = layoutBottom;
        this.progress = progress;
        this.start = start;
        this.total = total;
        this.videoItemPlayer = videoItemPlayer;
    }

    @Override
    public View b() {
        return rootView;
    }
}
