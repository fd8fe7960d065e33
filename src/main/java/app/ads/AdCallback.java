package app.ads;

import callbacks.AdLoadCallback;

/** The home card's listener: the same two outcomes as AdLoadCallback. */
public interface AdCallback extends AdLoadCallback {
}
