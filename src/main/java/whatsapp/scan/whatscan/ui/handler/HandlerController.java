/*
 * Schedules and cancels message 1 on an asynchronous handler bound to the constructing thread's
 * looper, with handling done by a HandlerCallback given this controller. The ready flag picks what
 * a visibility toggle does: queue the message after 3 seconds, or send it at once. scheduleRefresh
 * and stopScheduling both clear ready and notify the listener's onTimeout. The controller observes
 * the given lifecycle and drops pending messages on destroy.
 */
package whatsapp.scan.whatscan.ui.handler;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callback.Refreshable;

import app.handler.HandlerCallback;

import java.lang.reflect.InvocationTargetException;

public class HandlerController implements DefaultLifecycleObserver, Refreshable {
    public Handler handler;
    public HandlerListener listener;
    /**
     * Starts true, so the first toggle schedules the delayed message.
     */
    public boolean ready = true;

    public interface HandlerListener {
        void hideControls();

        void onTimeout();
    }

    public HandlerController(Lifecycle lifecycle, HandlerListener handlerListener) {
        // This is the calling thread's looper, not necessarily the main one.
        Looper mainLooper = Looper.myLooper();
        HandlerCallback callback = new HandlerCallback(this);
        int i = Build.VERSION.SDK_INT;
        Handler handler;
        // Async handler; below API 28 the hidden async constructor is invoked by reflection
        if (i >= 28) {
            handler = Handler.createAsync(mainLooper, callback);
        } else {
            try {
                // Below API 28 the three-argument constructor with async set to true is reached
                // through reflection.
                handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, callback, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                // If reflection fails, an ordinary synchronous handler is used instead.
                handler = new Handler(mainLooper, callback);
            } catch (InvocationTargetException e2) {
                // Errors from inside the constructor are unwrapped so callers see the original
                // RuntimeException or Error; other causes are wrapped in a RuntimeException.
                Throwable cause = e2.getCause();
                if (!(cause instanceof RuntimeException)) {
                    if (!(cause instanceof Error)) {
                        throw new RuntimeException(cause);
                    }
                    throw ((Error) cause);
                }
                throw ((RuntimeException) cause);
            }
        }
        this.handler = handler;
        this.listener = handlerListener;
        // Registration comes after the handler is set, so onDestroy always has a handler to clear.
        lifecycle.addObserver(this);
    }

    @Override
    public void toggleVisibility() {
        if (this.ready) {
            this.scheduleRefresh();
        } else {
            hideControls();
        }
    }

    public void hideControls() {
        // Removing first keeps at most one message 1 queued.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        handler.removeMessages(1);
    }

    public void scheduleRefresh() {
        ready = false;
        HandlerListener handlerListener = listener;
        if (handlerListener != null) {
            handlerListener.onTimeout();
        }
        handler.removeMessages(1);
        // Each call restarts the delay: a call at t and another at t+2s make the message fire
        // once, at t+5s.
        handler.sendEmptyMessageDelayed(1, 3000L);
    }

    /**
     * Does the same as scheduleRefresh but queues nothing.
     */
    public void stopScheduling() {
        ready = false;
        HandlerListener handlerListener = listener;
        if (handlerListener != null) {
            handlerListener.onTimeout();
        }
        handler.removeMessages(1);
    }
}
