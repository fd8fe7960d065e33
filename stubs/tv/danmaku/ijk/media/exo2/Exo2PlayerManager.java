/*
 * Stand-in for GSYVideoPlayer's ExoPlayer manager (gsyVideoPlayer-exo2, not served): the app only
 * names this class as its player manager; the video stand-in plays through the platform player.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
