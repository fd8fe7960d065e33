/*
 * Stand-in for GSYVideoPlayer's GSYVideoProgressListener (com.shuyu:gsyVideoPlayer, not served):
 * told the play progress (percent, position and duration in ms) while playing.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    default void onProgress(int percent, long currentPosition, long duration) {
    }
}
