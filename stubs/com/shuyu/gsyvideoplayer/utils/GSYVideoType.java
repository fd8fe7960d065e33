/*
 * Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu:gsyVideoPlayer, not served): the render
 * type. This stand-in draws through the platform VideoView, a SurfaceView.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;

    /** Show type 0 fills the container; any other keeps the video's own size, centred. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int renderType = SUFRACE;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
