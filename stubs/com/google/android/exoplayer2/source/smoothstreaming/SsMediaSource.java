/*
 * Stand-in for ExoPlayer's SmoothStreaming media source (its module is not served), with the
 * members the app's merged code calls: A, the source count, and z(), which starts loading the
 * manifest. No SmoothStreaming stream is played in this build, so there is no manifest to load.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public static int A;

    /** Starts loading the manifest again; with no manifest address nothing is loaded. */
    public void z() {
    }
}
