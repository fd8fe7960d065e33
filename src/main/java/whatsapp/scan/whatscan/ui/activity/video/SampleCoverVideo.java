/*
 * A video player view built on the GSY standard player that keeps a cover image in step with
 * playback. The thumbnail layer stays shown in the idle and error states and is hidden only once a
 * render surface delivers frames. When playback completes, the cover is replaced with a frame near
 * the video's end, decoded by Glide. The seeking flag is set when the user starts dragging the
 * seek bar and cleared in changeUiToNormal; while set, it stops the playing and buffering handlers
 * from toggling the bottom bar and start button. Fullscreen copies receive the cover URL or
 * resource id plus its size.
 */
package whatsapp.scan.whatscan.ui.activity.video;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import videopreview.VideoSource;

import java.util.Objects;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    /**
     * Set by setControllerView; changeUiToCompleteShow loads the completion frame from its file
     * URI only when this is non-null.
     */
    public VideoSource videoSource;
    /**
     * Bound in init to R.id.thumbImage; it is the Glide target and has its height resized on
     * completion.
     */
    public ImageView coverImage;
    /**
     * When non-null, startWindowFullscreen loads a frame at one second from this URL into the
     * fullscreen copy's cover, taking precedence over coverResId.
     */
    public String coverUrl;
    /**
     * Zero means no resource cover; only a nonzero id is applied to the fullscreen copy.
     */
    public int coverResId = 0;
    //拖动进度条时为 true，回到初始状态时重置
    public boolean seeking;

    /**
     * Pixel size passed to Glide's override for fullscreen URL covers, so the request is square.
     */
    public int coverSize;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Must follow super.init so that the layout from getLayoutId has been inflated.
        coverImage = findViewById(R.id.thumbImage);

        // State -1 is accepted along with normal and error, keeping the thumbnail visible before
        // any frame has been produced.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
//        不需要双击功能
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        //不需要点击屏幕隐藏控制栏的功能
    }

    public void setControllerView(VideoSource source) {
        videoSource = source;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Navigation keys are hidden on every click while fullscreen with mHideKey set, before the
        // click is dispatched by id.
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }
        if (id == R.id.start) {
            clickStartIcon();
        } else if (id == R.id.surface_container) {
            //ERROR状态
            if (mCurrentState == CURRENT_STATE_ERROR) {
                // In the error state a surface click retries by preparing again only when
                // mSurfaceErrorPlay is set; otherwise it goes to onClickUiToggle, which this class
                // turned into a no-op.
                if (mSurfaceErrorPlay) {
                    if (mVideoAllCallBack != null) {
                        Debuger.printfLog(androidx.window.layout.d_2.q("AG5xbB9jUlMGYSR0EXIfb3I=", "VLfCKuIU"));
                        Objects.requireNonNull(mVideoAllCallBack);
                    }
                    prepareVideo();
                } else {
                    onClickUiToggle(null);
                }
            } else {
                // Outside the error state the callback is consulted only when this player is the
                // current media listener; in fullscreen nothing is invoked on it beyond the null
                // check.
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {

                    if (mIfCurrentIsFullscreen) {
                        Debuger.printfLog(androidx.window.layout.d_2.q("K24rbA9jO0IjYThrD3U0bAJjQWUsbg==", "9YDhfPHE"));
                        Objects.requireNonNull(mVideoAllCallBack);
                    } else {
                        Debuger.printfLog(androidx.window.layout.d_2.q("CG4kbBxjHkIjYThr", "HpgguuXs"));
                        mVideoAllCallBack.onPlayerClick(mOriginUrl, mTitle, this);
                    }
                }
                // The control-dismiss timer restarts on every surface click outside the error
                // state.
                startDismissControlViewTimer();
            }
        } else if (id == R.id.thumb) {
            // With mThumbPlay off, a thumbnail tap is forwarded to the callback instead of
            // starting playback.
            if (!mThumbPlay) {
                mVideoAllCallBack.onPlayerClick(mOriginUrl, mTitle, this);
            } else {
                // An empty URL ends the click with no action.
                if (TextUtils.isEmpty(mUrl)) {
                    return;
                }
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    // From the normal state, playback starts unless the network confirmation
                    // dialog must be shown first, in which case the dialog replaces the start.
                    if (isShowNetConfirm()) {
                        showWifiDialog();
                        return;
                    }
                    startPlayLogic();
                } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                    onClickUiToggle(null);
                }
            }
        }
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Base cloning runs first, then mShowFullAnimation is copied, which clearFullscreenLayout
        // reads to decide whether to delay the return; both players are cast, so both must be
        // SampleCoverVideo.
        super.cloneParams(from, to);
        ((SampleCoverVideo) to).mShowFullAnimation = ((SampleCoverVideo) from).mShowFullAnimation;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        //注意这里，是自定义的类
        SampleCoverVideo gsyBaseVideoPlayer = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and drops the reference to it.
        gsyBaseVideoPlayer.mStartButton.setVisibility(View.GONE);
        gsyBaseVideoPlayer.mStartButton = null;
        return gsyBaseVideoPlayer;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog(androidx.window.layout.d_2.q("PGFfcBplGXMGYSR0FWYZZTVQAWU_YTtlZA==", "JdKejYOg"));
        // After preparation the bottom bar, start button and bottom progress bar are forced
        // visible, whatever the seeking flag says.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    //播放前，
    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog(androidx.window.layout.d_2.q("PWEecD1lV2MgYSVnNlUPVAhQAWUAYSJpDWc5aDl3", "cjV0I7fA"));
        // While preparing, the bar and start button are hidden, but the thumbnail stays up because
        // setViewShowState ignores non-visible requests for it.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog(androidx.window.layout.d_2.q("PWEecD1lV2MgYSVnNlUPVAhQH2EJaT5nPWgAdw==", "noQmah6s"));
        if (!seeking)//拖动进度条的时候，不要刷新bottomContainer
        {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog(androidx.window.layout.d_2.q("PGFfcBplGWMaYThnMVUEVChQH2E2aSdnL3UxZiRyKm4IU1pvdw==", "ktcxmWAC"));
        // Same seeking guard as the playing state, so buffering during a drag leaves the controls
        // as they were.
        if (!seeking) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // 完成播放，用视频结尾前一秒的画面作为封面
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager != null && videoSource != null)//确认视屏播放器，和点数据都存在
        {
            long localVideoTime = manager.getDuration();
            // Duration (ms) feeds the frame time below, which Glide takes in microseconds; a 10000
            // ms duration gives a frame at 9000 ms = 9000000 us.
            AppLog.logInfo("" + localVideoTime);
            //设置封面比例
            int vH = manager.getVideoHeight();
            // Cover height is width times height over width: a 1920x1080 video shown 540 px wide
            // gets 1080/1920*540 = 303 px.
            int vW = manager.getVideoWidth();
            coverImage.getLayoutParams().height = (int) ((1f * vH / vW) * coverImage.getMeasuredWidth());
            // 设置图片
            // 获取图片加载策略
            RequestManager requestManager;
            requestManager = Glide.with(getContext().getApplicationContext());
            // The frame time is clamped at zero, so a video shorter than one second uses its first
            // frame.
            RequestOptions requestOptions = new RequestOptions()
                    .set(VideoDecoder.TARGET_FRAME, Math.max(0L, localVideoTime - 1000L) * 1000L).centerCrop();
            // Defaults are set on the shared application-context RequestManager under its lock, so
            // they also apply to later loads through it until replaced.
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(requestOptions);
            }
            requestManager.load(videoSource.getFileUriPath(getContext()))
                    .into(coverImage);
        }
    }

    public View getBottomContainer() {
        return mBottomContainer;
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        //停止播放的时候，初始化
        seeking = false;
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        // Clearing the complete state still reloads the end-frame cover.
        changeUiToCompleteShow();
    }

    @Override
    public void clearFullscreenLayout() {
        // Returns until the fullscreen animation has finished, so a call made mid-animation does
        // nothing.
        if (!mFullAnimEnd) {
            return;
        }
        int delay = 0;
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null) {
            // backToProtVideo yields the delay to wait while the orientation returns to portrait;
            // the helper is then disabled and released so it stops reacting to rotation.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // Without the fullscreen animation, the return to normal is immediate.
        if (!mShowFullAnimation) {
            delay = 0;
        }
        // The fullscreen copy is found by getFullId in the activity's content view and cast to
        // SampleCoverVideo, so its fullscreen flag can be cleared.
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        // backToNormal runs now, or after the orientation delay via postDelayed on this view.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before super so that UI handlers triggered by the drag already see seeking as true.
        seeking = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For non-texture render types the thumbnail hides as soon as the surface exists; for
        // TEXTURE it waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Requests to hide the thumbnail layout are dropped here; only the direct setVisibility
        // calls in the surface callbacks hide it.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        /**设置封面全屏效果*/
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        // The URL cover wins over the resource cover, and the copy receives the same URL and size,
        // so its own fullscreen calls repeat the load.
        if (coverUrl != null) {
            int size = coverSize;
            ((SampleCoverVideo) player).coverUrl = coverUrl;
            ((SampleCoverVideo) player).coverSize = size;

            RequestManager requestManager = Glide.with(((SampleCoverVideo) player).getContext().getApplicationContext());
            // 1000000 microseconds selects the frame at one second, decoded center-cropped at
            // coverSize by coverSize.
            RequestOptions requestOptions = new RequestOptions()
                    .set(VideoDecoder.TARGET_FRAME, 1000000L).centerCrop()
                    .override(size, size);
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(requestOptions);
            }
            requestManager.asBitmap()
                    .load(coverUrl)
                    .into(((SampleCoverVideo) player).coverImage);
        } else if (coverResId != 0) {

            // The fullscreen copy gets this player's resource id and size, and the image is set
            // directly without Glide.
            int coverResId = this.coverResId;
            int coverSize = this.coverSize;
            ((SampleCoverVideo) player).coverResId = coverResId;
            ((SampleCoverVideo) player).coverSize = coverSize;

            ((SampleCoverVideo) player).coverImage.setImageResource(coverResId);
        }
        return player;
    }
}
