package tl;

/** A player screen whose overlaid controls can be hidden. */
public interface PlaybackControls {
    void hideControls();
}
