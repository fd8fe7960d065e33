/*
 * Holds one audio preview page's controls: current and total time texts, a SeekBar for progress, a
 * play or pause icon and a bottom ConstraintLayout. All are set once by the constructor, and b()
 * returns the root FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** Binding of fragment_audio_preview (one page of the audio pager). */
public final class FragmentAudioPreviewBinding implements a_2 {
    public final FrameLayout root;
    public final TextView current;
    public final AppCompatImageView ivPlayOrPause;
    public final ConstraintLayout layoutBottom;
    /**
     * Nothing here sets the SeekBar's range or position or ties it to the current and total texts;
     * that is up to the caller.
     */
    public final SeekBar progress;
    public final TextView total;

    public FragmentAudioPreviewBinding(FrameLayout root, TextView current, AppCompatImageView ivPlayOrPause,
                                       ConstraintLayout layoutBottom, SeekBar progress, TextView total) {
        this.root = root;
        this.current = current;
        this.ivPlayOrPause = ivPlayOrPause;
        this.layoutBottom = layoutBottom;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public View b() {
        return root;
    }
}
