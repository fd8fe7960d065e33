/*
 * Shows one video in the preview activity. It builds its view binding, reads a VideoSource and
 * page position from its arguments, and configures a GSY player with them. It wires the play
 * button and the seek bar to that player. The seek bar and progress callbacks share the isSeeking
 * flag so that a drag is not overwritten. As a HandlerListener it hides controls in hideControls
 * and shows them again in onTimeout. Pause also hides them, and resume shows them when the player
 * is on this page.
 */
package videopreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import ui.base.BaseMvpFragment;
import binding.ItemVideoPreviewBinding;

import ij.r;

import java.util.Arrays;

import whatsapp.scan.whatscan.ui.activity.video.SampleCoverVideo;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.ui.handler.HandlerController;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class VideoPreviewFragment extends BaseMvpFragment implements HandlerController.HandlerListener {
    public static final int START_INDEX = 0;
    /**
     * Index of this page. It is compared with the player manager's play position to tell whether
     * the player is on this fragment's video.
     */
    public int playPosition = 0;
    /**
     * True while the user drags the seek bar.
     */
    public boolean isSeeking = false;
    /**
     * When set and the player is not playing, a finished drag starts playback and stores the
     * target in seekTarget instead of seeking.
     */
    public boolean autoPlayPending = false;
    public GSYVideoOptionBuilder playerBuilder;
    public VideoSource videoSource;
    public HandlerController handlerController;
    /**
     * Set by the play button, as tested at the end of its click handler.
     */
    public boolean startRequested = false;
    /**
     * Position held for a seek deferred until playback starts. It starts at -1.
     */
    public long seekTarget = -1;

    /**
     * Shows the stop icon when z is true and the play icon otherwise.
     */
    public static void setPlayIcon(VideoPreviewFragment videoPreviewFragment, boolean z) {
        ((ItemVideoPreviewBinding) videoPreviewFragment.binding).start.setImageResource(z ? R.drawable.ic_video_stop : R.drawable.ic_video_play);
    }

    /**
     * Hides the play button and both bottom bars. Used on pause and as a HandlerListener callback.
     */
    @Override
    public void hideControls() {
        ((ItemVideoPreviewBinding) this.binding).start.setVisibility(8);
        ((ItemVideoPreviewBinding) this.binding).layoutBottom.setVisibility(8);
        ((ItemVideoPreviewBinding) this.binding).flBottom.setVisibility(8);
    }

    /**
     * Inflates the layout without a parent and looks up each child in turn. missingId tracks the
     * id being checked, so the exception names the first absent view.
     */
    @Override
    public h2.a_2 createBinding(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.item_video_preview, null, false);
        int missingId = R.id.current;
        TextView textView = (TextView) r.d(root, R.id.current);
        if (textView != null) {
            missingId = R.id.fl_bottom;
            ConstraintLayout constraintLayout = (ConstraintLayout) r.d(root, R.id.fl_bottom);
            if (constraintLayout != null) {
                missingId = R.id.layout_bottom;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) r.d(root, R.id.layout_bottom);
                if (constraintLayout2 != null) {
                    missingId = R.id.progress;
                    SeekBar seekBar = (SeekBar) r.d(root, R.id.progress);
                    if (seekBar != null) {
                        missingId = R.id.start;
                        ImageView imageView = (ImageView) r.d(root, R.id.start);
                        if (imageView != null) {
                            missingId = R.id.total;
                            TextView textView2 = (TextView) r.d(root, R.id.total);
                            if (textView2 != null) {
                                missingId = R.id.video_item_player;
                                SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) r.d(root, R.id.video_item_player);
                                if (sampleCoverVideo != null) {
                                    return new ItemVideoPreviewBinding((FrameLayout) root, textView, constraintLayout, constraintLayout2, seekBar, imageView, textView2, sampleCoverVideo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message ends with that id's resource name.
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pBmhtSRE6IA==",
                "Okx3rMU6").concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initViews(Bundle bundle) {
        // The host must be a VideoPreviewActivity, and this fragment shares its HandlerController.
        VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) requireActivity();
        this.handlerController = videoPreviewActivity.handlerController;
        // In right-to-left layouts the seek bar is mirrored with a negative X scale so it fills
        // from the right.
        boolean isRtlLayout = AppUtils.isRtlLayout(videoPreviewActivity);
        ((ItemVideoPreviewBinding) this.binding).progress.setScaleX(isRtlLayout ? -1.0f : 1.0f);
        Bundle bundle2 = getArguments();
        // Without arguments or a video source, the fragment stays unconfigured and onResume
        // returns early.
        if (bundle2 == null) {
            return;
        }
        this.videoSource = (VideoSource) bundle2.getParcelable(androidx.window.layout.d_2.q("IHIoXxJlKW4=", "UmAOpHNo"));
        this.playPosition = bundle2.getInt(androidx.window.layout.d_2.q("DnJVXwZvSmkGaTlu", "KClKDbEf"), 0);
        if (this.videoSource == null) {
            return;
        }
        ((ItemVideoPreviewBinding) this.binding).progress.setMax(100);
        this.playerBuilder = new GSYVideoOptionBuilder();
        ((ItemVideoPreviewBinding) this.binding).videoItemPlayer.setControllerView(this.videoSource);
        // The source's file URI string becomes the player URL.
        String uri = this.videoSource.getFileUriPath(requireContext()).toString();
        String videoPreviewName = this.videoSource.getVideoPreviewName();
        m_2.g("CGkfZTo=", "aq37pVzx", new StringBuilder(), uri);
        // Touch gestures and caching are off, landscape is locked and controls dismiss after 3000.
        // The play tag and play position both come from playPosition, which is what later
        // comparisons check.
        this.playerBuilder.setIsTouchWiget(false).setUrl(uri).setVideoTitle(videoPreviewName).setCacheWithPlay(false).setRotateViewAuto(false).setLockLand(true).setDismissControlTime(3000).setPlayTag(this.playPosition + "").setShowFullAnimation(true).setNeedLockFull(true).setPlayPosition(this.playPosition).setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                // The stop icon shows only in the playing state.
                VideoPreviewFragment.setPlayIcon(VideoPreviewFragment.this, state == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int percent, long currentPosition, long duration) {
                // While the user drags, the bar keeps the dragged position.
                if (!VideoPreviewFragment.this.isSeeking) {
                    ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).progress.setProgress(percent);
                }
                ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).current.setText(AppUtils.formatDuration((int) currentPosition));
                ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).total.setText(AppUtils.formatDuration((int) duration));
            }
        }).setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onQuitFullscreen(String str, Object... args) {
                ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.isIfCurrentIsFullscreen();
            }

            // Uses the first callback argument, which must be a String, as the fullscreen player's
            // title.
            @Override
            public void onEnterFullscreen(String str, Object... args) {
                ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getCurrentPlayer().getTitleTextView().setText((String) args[0]);
            }

            @Override
            public void onPlayerClick(String str, Object... args) {
                // Acts only when the player is on this page. If the controller is ready, pausing
                // stops scheduling and playing schedules a refresh. Otherwise message 1 is re-sent
                // after removing any pending copy, so only one is queued.
                if (((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getGSYVideoManager().getPlayPosition() == VideoPreviewFragment.this.playPosition) {
                    boolean paused = !((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getGSYVideoManager().isPlaying();
                    if (VideoPreviewFragment.this.handlerController.ready) {
                        if (paused) {
                            VideoPreviewFragment.this.handlerController.stopScheduling();
                        } else {
                            VideoPreviewFragment.this.handlerController.scheduleRefresh();
                        }
                    } else {
                        VideoPreviewFragment.this.handlerController.handler.removeMessages(1);
                        VideoPreviewFragment.this.handlerController.handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onPlayError(String str, Object... args) {
                // Logs the failing URL and the callback arguments.
                AppLog.logInfo(androidx.window.layout.d_2.q("OWlWZRlQS2UEaTN3EnIMZyplHXRvdiBkCm9nbylQJ2EWRUByGXI6",
                        "6GJ4oGGK") + str + androidx.window.layout.d_2.q("Tm8HaDRyOg==", "rCF03XC8") + Arrays.toString(args));
            }

            @Override
            public void onAutoComplete(String str, Object... args) {
            }
        }).build(((ItemVideoPreviewBinding) this.binding).videoItemPlayer);
        ((ItemVideoPreviewBinding) this.binding).start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.clickStartIcon();
                // The check runs after clickStartIcon, so startRequested is true only when the
                // manager then reports not playing and no auto-play is pending.
                if (!((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getGSYVideoManager().isPlaying() && !VideoPreviewFragment.this.autoPlayPending) {
                    VideoPreviewFragment.this.startRequested = true;
                } else {
                    VideoPreviewFragment.this.startRequested = false;
                }
            }
        });
        ((ItemVideoPreviewBinding) this.binding).progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Suppresses progress-driven bar updates until the drag ends.
                VideoPreviewFragment.this.isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getDuration();
                GSYVideoViewBridge gSYVideoManager = ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getGSYVideoManager();
                if (gSYVideoManager != null) {
                    try {
                        int progress = seekBar.getProgress();
                        // Converts the 0..100 bar value to a position. At 40 with duration 90000,
                        // 40 * 90000 = 3600000 and / 100 = 36000. Multiplying as long before
                        // dividing avoids int overflow and keeps precision.
                        long scaled = ((long) progress) * duration;
                        long seekPosition = scaled / 100;
                        if (!gSYVideoManager.isPlaying()) {
                            VideoPreviewFragment videoPreviewFragment = VideoPreviewFragment.this;
                            // A player that is not playing with auto-play pending is started, and
                            // the target is kept for later. In every other case the seek happens
                            // at once.
                            if (videoPreviewFragment.autoPlayPending) {
                                ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.startPlayLogic();
                                VideoPreviewFragment.this.seekTarget = seekPosition;
                            } else {
                                ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getGSYVideoManager().seekTo(seekPosition);
                            }
                        } else {
                            ((ItemVideoPreviewBinding) VideoPreviewFragment.this.binding).videoItemPlayer.getGSYVideoManager().seekTo(seekPosition);
                        }
                    } catch (Exception e2) {
                        boolean initialized = AppLog.initialized;
                        AppLog.logError(e2.getMessage(), e2);
                    }
                    // Lets progress callbacks move the bar again.
                    VideoPreviewFragment.this.isSeeking = false;
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Controls are hidden whenever the page leaves the foreground.
        hideControls();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An unconfigured page has no player state to restore.
        if (this.videoSource == null) {
            return;
        }
        // Controls reappear only if the player is currently on this page.
        if (((ItemVideoPreviewBinding) this.binding).videoItemPlayer.getGSYVideoManager().getPlayPosition() == this.playPosition) {
            onTimeout();
        }
    }

    /**
     * The inverse of hideControls. Visibility 0 is View.VISIBLE and 8 is View.GONE.
     */
    @Override
    public void onTimeout() {
        ((ItemVideoPreviewBinding) this.binding).start.setVisibility(0);
        ((ItemVideoPreviewBinding) this.binding).layoutBottom.setVisibility(0);
        ((ItemVideoPreviewBinding) this.binding).flBottom.setVisibility(0);
    }
}
