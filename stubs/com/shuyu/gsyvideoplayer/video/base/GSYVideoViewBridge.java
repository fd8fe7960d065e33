/*
 * Stand-in for GSYVideoPlayer's GSYVideoViewBridge (com.shuyu:gsyVideoPlayer, not served): what a
 * player asks of the shared playback manager.
 */
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    boolean isPlaying();

    void seekTo(long position);

    long getDuration();

    long getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    int getPlayPosition();

    String getPlayTag();
}
