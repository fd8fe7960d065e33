/*
 * Stand-in for GSYVideoPlayer's render view type (com.shuyu:gsyVideoPlayer, not served): the view
 * a player draws video into. The stand-in player draws through the platform VideoView, so nothing
 * more is asked of it.
 */
package com.shuyu.gsyvideoplayer.render.view;

public interface IGSYRenderView {
}
