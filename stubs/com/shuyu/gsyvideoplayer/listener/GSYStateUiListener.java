/*
 * Stand-in for GSYVideoPlayer's GSYStateUiListener (com.shuyu:gsyVideoPlayer, not served): told
 * each new player state.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    default void onStateChanged(int state) {
    }
}
