/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu:gsyVideoPlayer, not served): a
 * FrameLayout that inflates getLayoutId() (a surface_container, a thumb cover, optional start
 * button and title) and plays its url through the platform VideoView put in surface_container.
 * Only one player plays at a time: GSYVideoManager keeps it. The state decides which UI hook
 * (changeUiTo...) runs; subclasses override those hooks. Full screen plays the same url in a copy
 * of the player laid over the activity's content, from the position reached.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.video.layout.VideoViewCenterer;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Playback state changes only in setStateAndUi, which picks the UI hook and then tells the state
 * listener. A main-looper handler reports progress each second while playing and hides the
 * controls mDismissControlTime ms after a tap. Moving between the inline player and its
 * full-screen copy passes the reached position through seekOnStart and prepares the url again.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * Nothing here enters this state, because the VideoView's buffering info is never watched; the
     * library switches to it on a buffering-start info event.
     */
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /** Id of the full-screen copy laid over the activity's content. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mHideKey = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mSurfaceErrorPlay = true;
    protected boolean mThumbPlay;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    protected int mDismissControlTime = 2500;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYStateUiListener mStateUiListener;
    protected GSYVideoProgressListener mProgressListener;
    protected OrientationUtils mOrientationUtils;
    protected View mStartButton;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTextureViewContainer;
    protected TextView mTitleTextView;

    private VideoView videoView;
    private int videoWidth;
    private int videoHeight;
    private int seekOnStart;
    private GSYBaseVideoPlayer originPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (videoView != null && mCurrentState == CURRENT_STATE_PLAYING) {
                long duration = getDuration();
                long position = videoView.getCurrentPosition();
                if (mProgressListener != null && duration > 0) {
                    mProgressListener.onProgress((int) (position * 100 / duration), position, duration);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setViewShowState(mBottomContainer, INVISIBLE);
                setViewShowState(mStartButton, INVISIBLE);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mStartButton = findViewById(R.id.start);
        mTitleTextView = findViewById(R.id.title);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
    }

    /** Options from GSYVideoOptionBuilder.build. */
    public void setOptions(String url, String title, boolean touchWiget, boolean rotateViewAuto, boolean lockLand,
                           boolean needLockFull, boolean showFullAnimation, int dismissControlTime) {
        mUrl = url;
        mOriginUrl = url;
        mTitle = title == null ? "" : title;
        // Touch gestures, auto rotation, the full-screen lock and the full-screen animation are
        // only stored, and nothing here acts on them, unlike the library, where they turn on
        // gesture seeking, sensor rotation, the lock button and the enter and leave animations.
        mIsTouchWiget = touchWiget;
        mRotateViewAuto = rotateViewAuto;
        mLockLand = lockLand;
        mNeedLockFull = needLockFull;
        mShowFullAnimation = showFullAnimation;
        mDismissControlTime = dismissControlTime;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mStateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The full-screen copy while it shows, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        // A copy from showSmallVideo gets no id, so this never returns it, unlike the library,
        // which also returns its small-window player.
        if (!mIfCurrentIsFullscreen && activity != null) {
            View full = activity.findViewById(FULLSCREEN_ID);
            if (full instanceof GSYBaseVideoPlayer) {
                return (GSYBaseVideoPlayer) full;
            }
        }
        return this;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public GSYBaseVideoPlayer getOriginPlayer() {
        return originPlayer;
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getDuration() {
        return videoView == null ? 0 : Math.max(videoView.getDuration(), 0);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.start) {
            clickStartIcon();
        } else if (id == R.id.surface_container) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onPlayerClick(mOriginUrl, mTitle, this);
            }
            startDismissControlViewTimer();
        } else if (id == R.id.thumb && mThumbPlay && !TextUtils.isEmpty(mUrl)) {
            startPlayLogic();
        }
    }

    /** Starts, pauses or resumes as the state asks, then tells the callback. */
    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startPlayLogic();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayerClick(mOriginUrl, mTitle, this);
        }
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /** Puts a VideoView in surface_container and prepares the url in it. */
    public void prepareVideo() {
        if (TextUtils.isEmpty(mUrl) || mTextureViewContainer == null) {
            return;
        }
        GSYVideoManager.instance().setListener(this, mPlayPosition, mPlayTag);
        if (videoView == null) {
            videoView = new VideoView(getContext());
            VideoViewCenterer.addCentered(mTextureViewContainer, videoView);
            videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    onSurfaceAvailable(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
            videoView.setOnPreparedListener(this::onPrepared);
            videoView.setOnCompletionListener(mp -> onAutoCompletion());
            videoView.setOnErrorListener((mp, what, extra) -> {
                onError();
                return true;
            });
            videoView.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    onSurfaceUpdated(videoView.getHolder().getSurface());
                }
                return false;
            });
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        videoView.setVideoURI(Uri.parse(mUrl));
        videoView.start();
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
        }
        if (seekOnStart > 0) {
            videoView.seekTo(seekOnStart);
            seekOnStart = 0;
        }
        if (!videoView.isPlaying()) {
            videoView.start();
        }
        startAfterPrepared();
    }

    private void onAutoCompletion() {
        handler.removeCallbacks(progressTask);
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    private void onError() {
        handler.removeCallbacks(progressTask);
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    /** Runs once the source is prepared and playing. */
    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        startDismissControlViewTimer();
    }

    public void onVideoPause() {
        if (videoView != null && mCurrentState == CURRENT_STATE_PLAYING) {
            videoView.pause();
            handler.removeCallbacks(progressTask);
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * seek is ignored here, and the VideoView goes on where it paused; in the library, true first
     * seeks to the saved position.
     */
    public void onVideoResume(boolean seek) {
        if (videoView != null && mCurrentState == CURRENT_STATE_PAUSE) {
            videoView.start();
            startAfterPrepared();
        }
    }

    /** Stops playback and goes back to the cover. */
    public void onVideoReset() {
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(dismissTask);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        if (mStateUiListener != null) {
            mStateUiListener.onStateChanged(state);
        }
    }

    public void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    public void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    public void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
    }

    public void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    public void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
    }

    public void changeUiToCompleteShow() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    public void changeUiToCompleteClear() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    public void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public void startDismissControlViewTimer() {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, mDismissControlTime);
    }

    /** A network url on a metered connection asks before playing; local files never do. */
    public boolean isShowNetConfirm() {
        if (mUrl == null || !(mUrl.startsWith("http://") || mUrl.startsWith("https://"))) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() != ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The message is the platform's generic alert title, not a mobile-data warning like the
     * library's tip text; OK starts playback.
     */
    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(android.R.string.dialog_alert_title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startPlayLogic())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    public void onClickUiToggle(MotionEvent e) {
        int shown = mStartButton != null && mStartButton.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mStartButton, shown);
        setViewShowState(mBottomContainer, shown);
    }

    /**
     * Both are empty here because the VideoView owns its surface, whereas the library hands the
     * new surface to its player manager.
     */
    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    /** Copies what a copy of the player needs to play the same source. */
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mHideKey = from.mHideKey;
        to.mThumbPlay = from.mThumbPlay;
        to.mLockLand = from.mLockLand;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mPlayPosition = from.mPlayPosition;
        to.mPlayTag = from.mPlayTag;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mStateUiListener = from.mStateUiListener;
        to.mProgressListener = from.mProgressListener;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    private GSYBaseVideoPlayer copyOnto(Context context, boolean fullFlag, ViewGroup.LayoutParams params) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, fullFlag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cloneParams(this, copy);
        copy.originPlayer = this;
        // Each switch builds a new VideoView and prepares the url again from this position,
        // whereas the library keeps one media player and only moves it to the new surface.
        copy.seekOnStart = videoView == null ? 0 : videoView.getCurrentPosition();
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        onVideoPause();
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(copy, params);
        if (playing) {
            copy.startPlayLogic();
        }
        return copy;
    }

    /**
     * actionBar and statusBar are ignored here; the library hides the action bar and the status
     * bar when they are true.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = copyOnto(context, true, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.setId(FULLSCREEN_ID);
        mIfCurrentIsFullscreen = true;
        if (mLockLand) {
            mOrientationUtils = new OrientationUtils(CommonUtil.scanForActivity(context));
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copyOnto(getContext(), false, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    /** Leaves full screen (without animation), going on from where the copy got to. */
    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null) {
            // The returned delay is dropped and backToNormal runs at once; the library posts
            // backToNormal after that delay.
            mOrientationUtils.backToProtVideo();
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        backToNormal();
    }

    /** Removes the full-screen copy and resumes here. */
    public void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(getFullId());
        boolean wasPlaying = false;
        if (full instanceof GSYBaseVideoPlayer) {
            GSYBaseVideoPlayer copy = (GSYBaseVideoPlayer) full;
            wasPlaying = copy.mCurrentState == CURRENT_STATE_PLAYING;
            seekOnStart = copy.videoView == null ? 0 : copy.videoView.getCurrentPosition();
            copy.onVideoReset();
            content.removeView(copy);
        }
        mIfCurrentIsFullscreen = false;
        if (wasPlaying) {
            startPlayLogic();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(dismissTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (videoView != null) {
            videoView.seekTo((int) (getDuration() * seekBar.getProgress() / Math.max(seekBar.getMax(), 1)));
        }
        startDismissControlViewTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(dismissTask);
    }
}
