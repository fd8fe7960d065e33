/*
 * Wraps an ImageCallback so its onError can be posted as a Runnable, for example onto an
 * Activity's UI thread.
 */
package app.ads.util;

public class CallbackRunnable implements Runnable {
    public final ImageLoader.ImageCallback callback;

    public CallbackRunnable(ImageLoader.ImageCallback imageCallback) {
        this.callback = imageCallback;
    }

    @Override
    public void run() {
        this.callback.onError();
    }
}
