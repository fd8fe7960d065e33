/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu:gsyVideoPlayer, not served): player
 * events, each with the url and extra objects (the title first). Every method does nothing unless
 * overridden.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** A tap on the player, the start icon or the cover; objects = title, player. */
    public void onPlayerClick(String url, Object... objects) {
    }

    /** The player went to full screen; objects = title, player. */
    public void onEnterFullscreen(String url, Object... objects) {
    }

    /** The player left full screen; objects = title, player. */
    public void onQuitFullscreen(String url, Object... objects) {
    }

    /** Playback failed; objects = title, player. */
    public void onPlayError(String url, Object... objects) {
    }

    /** Playback reached the end; objects = title, player. */
    public void onAutoComplete(String url, Object... objects) {
    }
}
