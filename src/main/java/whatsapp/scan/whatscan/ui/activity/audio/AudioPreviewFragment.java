/*
 * Shows one audio item's play/pause button, seek bar and elapsed and total time text, and keeps
 * them in step with the shared AudioPlayer instance. initViews reads the item from the fragment
 * arguments. Only for a LorreTroMediaBean does it read the duration and wire up the seek bar, a
 * lifecycle observer and the play button. playbackListener holds the callbacks that redraw the
 * icon, bar and times. The seeking flag, set by SeekBarListener, keeps progress updates from
 * moving the thumb during a drag. onResume starts the item unless the user's last tap on play came
 * while it was already playing.
 */
package whatsapp.scan.whatscan.ui.activity.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.base.BaseMvpFragment;

import app.binding.FragmentAudioPreviewBinding;

import app.guide.ui.ClickDispatcher;

import h2.a_2;

import ij.r;

import videopreview.VideoSource;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.handler.HandlerController;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class AudioPreviewFragment extends BaseMvpFragment implements HandlerController.HandlerListener {
    /**
     * Item shown by this fragment, read from the arguments in initViews. It stays null when there
     * are no arguments, and then onResume and the play button do nothing.
     */
    public VideoSource mediaItem;
    /**
     * True while the user drags the seek bar. SeekBarListener sets and clears it, and onProgress
     * reads it.
     */
    public boolean seeking = false;

    public AudioPlayer.PlaybackListener playbackListener = new AudioPlayer.PlaybackListener() {
        @Override
        public void onStopped() {
            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
        }

        @Override
        public void onPreparing() {
            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setImageResource(R.drawable.ic_video_stop);

        }

        // Resets the view for a newly loaded item: the bar goes to zero and is disabled, and the
        // play icon shows. The total text comes from durationMs, which initViews sets only for a
        // LorreTroMediaBean and which is otherwise 0.
        @Override
        public void onLoad() {
            ((FragmentAudioPreviewBinding) binding).progress.setProgress(0);
            ((FragmentAudioPreviewBinding) binding).current.setText(androidx.window.layout.d_2.q("XzAIMDA=", "oCIkgjsJ"));

            ((FragmentAudioPreviewBinding) binding).total.setText(AppUtils.formatDuration(durationMs));
            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
            ((FragmentAudioPreviewBinding) binding).progress.setEnabled(false);
        }
        @Override
        public void onPrepared() {
            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setImageResource(R.drawable.ic_video_stop);
        }
        @Override
        public void onProgress(int current, int total) {
            // Negative positions or totals show as zero. For example, current -20 with total 5000
            // displays formatDuration(0) and formatDuration(5000).
            int validTotal = total > 0 ? total : 0;
            int validCurrent = current > 0 ? current : 0;
            ((FragmentAudioPreviewBinding) binding).progress.setEnabled(true);
            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setImageResource(R.drawable.ic_video_stop);
            // During a drag the thumb stays where the finger put it, so an update cannot pull it
            // back before onStopTrackingTouch seeks. The time text still follows the player.
            if (!seeking) {
                ((FragmentAudioPreviewBinding) binding).progress.setProgress(validCurrent);
            }
            ((FragmentAudioPreviewBinding) binding).current.setText(AppUtils.formatDuration(validCurrent));
            ((FragmentAudioPreviewBinding) binding).total.setText(AppUtils.formatDuration(validTotal));
        }

        // Returns the view to its loaded state, except that the total text keeps its last value.
        @Override
        public void onCompletion() {
            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
            ((FragmentAudioPreviewBinding) binding).progress.setProgress(0);
            ((FragmentAudioPreviewBinding) binding).current.setText(androidx.window.layout.d_2.q("XzAIMDA=", "1dhbOvn2"));
            ((FragmentAudioPreviewBinding) binding).progress.setEnabled(false);
        }

        @Override
        public void onPause() {
            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
            ((FragmentAudioPreviewBinding) binding).progress.setEnabled(true);
        }

        @Override
        public void onError2(Throwable error) {
        }
    };

    /**
     * Set when play is tapped while this item was already playing. onResume then skips the
     * auto-play.
     */
    public boolean wasAlreadyPlaying = false;
    /**
     * Length of the item as returned by AppUtils.getVideoDuration. It is also the seek bar's
     * maximum, so bar positions and onProgress values share one unit.
     */
    public int durationMs;

    // Inflates the layout and binds its child views; throws if one of them is missing
    @Override
    public a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_audio_preview, null, false);
        // id is set before each lookup and each result is checked for null, so id always holds the
        // view whose lookup failed.
        int id = R.id.current;
        TextView current = (TextView) r.d(view, R.id.current);
        if (current != null) {
            id = R.id.iv_play_or_pause;
            AppCompatImageView ivPlayOrPause = (AppCompatImageView) r.d(view, R.id.iv_play_or_pause);
            if (ivPlayOrPause != null) {
                id = R.id.layout_bottom;
                ConstraintLayout layoutBottom = (ConstraintLayout) r.d(view, R.id.layout_bottom);
                if (layoutBottom != null) {
                    id = R.id.progress;
                    SeekBar progress = (SeekBar) r.d(view, R.id.progress);
                    if (progress != null) {
                        id = R.id.total;
                        TextView total = (TextView) r.d(view, R.id.total);
                        if (total != null) {
                            return new FragmentAudioPreviewBinding((FrameLayout) view, current, ivPlayOrPause, layoutBottom, progress, total);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; the resource name of that id goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpLWgVSXY6IA==",
                "Y52kK3rY").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // getParcelable returns null when the key is absent, which leaves mediaItem null.
            mediaItem = (VideoSource) args.getParcelable(androidx.window.layout.d_2.q("D3IUXzNlFm4=", "JhPaaJO2"));
        }

        ((FragmentAudioPreviewBinding) binding).root.setOnClickListener(new ClickDispatcher(this, 1));
        // Duration, seeking, the lifecycle observer and the play button are set up only for this
        // type. Any other item keeps a bar with the default maximum and a play button with no
        // click action set here.
        if (mediaItem instanceof LorreTroMediaBean) {
            LorreTroMediaBean item = (LorreTroMediaBean) mediaItem;
            durationMs = AppUtils.getVideoDuration(item.fileEntity.filePath);
            ((FragmentAudioPreviewBinding) binding).progress.setMax(durationMs);
            ((FragmentAudioPreviewBinding) binding).progress.setOnSeekBarChangeListener(new SeekBarListener(this, item));

            getLifecycle().addObserver(new AudioPreviewFragment$3(this, item));

            ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setOnClickListener(new PlayPauseClickListener(this));
        }

        // In right-to-left layouts the seek bar is mirrored horizontally so it fills from the
        // right. A scale of 1 keeps the normal direction.
        boolean isRtl = AppUtils.isRtlLayout(requireContext());
        ((FragmentAudioPreviewBinding) binding).progress.setScaleX(isRtl ? -1 : 1);
    }

    @Override
    public void loadData() {

    }



    /**
     * HandlerListener callbacks: onTimeout shows the play button again, and hideControls hides it.
     */
    @Override
    public void onTimeout() {
        ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideControls() {
        ((FragmentAudioPreviewBinding) binding).ivPlayOrPause.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-plays on each resume unless wasAlreadyPlaying shows that the last tap came while
        // this item was playing. The isPlaying check skips the play call for an item that is
        // already playing.
        if (mediaItem != null && !wasAlreadyPlaying) {
            if (!AudioPlayer.getInstance().isPlaying(mediaItem.getVideoPreviewName())) {
                AudioPlayer.getInstance().play(mediaItem.getVideoPreviewName(), mediaItem.getFileUriPath(requireActivity()));
            }
        }
    }
    public static final int INITIAL_STATE = 0;
}
