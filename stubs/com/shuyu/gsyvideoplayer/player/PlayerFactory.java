/*
 * Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu:gsyVideoPlayer, not served): holds the
 * player-manager class the app chooses, the member the app calls.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
