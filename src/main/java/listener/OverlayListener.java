package listener;

import callbacks.AdLoadCallback;

/** The overlay banner's listener: the same two outcomes as AdLoadCallback. */
public interface OverlayListener extends AdLoadCallback {
}
