/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer, not served): the one
 * shared playback manager. It knows which player plays now (listener()), under which play
 * position and tag, and hands the player's calls on to that player's platform VideoView.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager instance;

    private GSYBaseVideoPlayer current;
    private int playPosition = -22;
    private String playTag = "";

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Leaves full screen if the activity shows a full-screen player; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).getOriginPlayer() != null) {
            ((GSYBaseVideoPlayer) full).getOriginPlayer().clearFullscreenLayout();
            return true;
        }
        return false;
    }

    /** Stops and releases whatever plays. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.current != null) {
            manager.current.onVideoReset();
        }
        manager.current = null;
        manager.playPosition = -22;
        manager.playTag = "";
    }

    /** The player that plays now, or null. */
    public GSYBaseVideoPlayer listener() {
        return current;
    }

    /** Makes the player the one that plays; the player that played before is reset. */
    public void setListener(GSYBaseVideoPlayer player, int position, String tag) {
        if (current != null && current != player) {
            current.onVideoReset();
        }
        current = player;
        playPosition = position;
        playTag = tag == null ? "" : tag;
    }

    @Override
    public boolean isPlaying() {
        return current != null && current.getVideoView() != null && current.getVideoView().isPlaying();
    }

    @Override
    public void seekTo(long position) {
        if (current != null && current.getVideoView() != null) {
            current.getVideoView().seekTo((int) position);
        }
    }

    @Override
    public long getDuration() {
        return current == null ? 0 : current.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return current == null || current.getVideoView() == null ? 0 : current.getVideoView().getCurrentPosition();
    }

    @Override
    public int getVideoWidth() {
        return current == null ? 0 : current.getCurrentVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return current == null ? 0 : current.getCurrentVideoHeight();
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }
}
