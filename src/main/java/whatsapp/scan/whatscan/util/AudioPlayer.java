/*
 * Wraps one shared MediaPlayer that plays a single audio item at a time, identified by a string
 * key, and reports its state to listeners registered under that key. play() resets the player and
 * prepares it asynchronously, guarded by a 15-second timeout; the MediaPlayer callbacks then
 * cancel the timeout, start playback and begin a one-second progress tick on a main-looper
 * handler. PlaybackDispatcher holds the current key and forwards each event only to the listeners
 * stored under that key in the shared listeners map, so the key must be set before an event meant
 * for those listeners is fired. isPlaying and seekTo ignore any key other than the current one.
 */
package whatsapp.scan.whatscan.util;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import whatsapp.scan.whatscan.MyApp;

public class AudioPlayer {
    /**
     * Routes player events to the listeners of dispatcher.currentKey; it shares the listeners map
     * below.
     */
    public final PlaybackDispatcher dispatcher;
    /**
     * Each run reposts itself through scheduleProgress, which gives a tick every 1000 ms until
     * removeCallbacks stops it.
     */
    public final Runnable progressRunnable = this::scheduleProgress;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer player;
    /**
     * Key being prepared; it is kept from play() until onPrepared copies it into currentKey, or
     * until a timeout or failure clears it.
     */
    public String pendingKey;
    /**
     * True from prepareAsync until onPrepared, the timeout or a setDataSource failure. While it is
     * set, a second play() for the same key returns without toggling.
     */
    public boolean preparing;
    /**
     * Position applied right after start() in onPrepared; play() sets it back to 0 for each new
     * source.
     */
    public int pendingSeek = 0;
    public static AudioPlayer instance;
    /**
     * Fires 15 s after prepareAsync. It acts only if preparation is still pending: it resets the
     * player, reports a RuntimeException to the key's listeners, then clears the key, in that
     * order so the error still reaches them.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (AudioPlayer.this.preparing) {
                AudioPlayer.this.preparing = false;
                AudioPlayer.this.pendingKey = null;
                AudioPlayer.this.player.reset();
                AudioPlayer.this.dispatcher.onError2(
                        new RuntimeException(androidx.window.layout.d_2.q("H2xTeVZlS3Idcg==", "Qj4sjKMk")));
                AudioPlayer.this.dispatcher.setCurrentKey(null);
            }
        }
    };
    /**
     * Listener lists per key; the same map object is handed to the dispatcher, so additions here
     * are seen there at once.
     */
    public final Map<String, ArrayList<AudioPlayer.PlaybackListener>> listeners = new HashMap();

    public AudioPlayer() {
        // The dispatcher is given this map itself rather than a copy, which is how addListener and
        // removeListener affect dispatching.
        this.dispatcher = new AudioPlayer.PlaybackDispatcher(this.listeners);
        this.preparing = false;
        this.pendingKey = null;
    }

    /**
     * Creates the shared instance lazily and also rebuilds the MediaPlayer if none exists, so
     * callers always get an instance with a player.
     */
    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }

        if (instance.player == null) {
            instance.initPlayer();
        }

        return instance;
    }

    public final void initPlayer() {
        this.player = new MediaPlayer();
        this.player.setAudioStreamType(3);
        // On completion the progress tick is removed first, then the dispatcher notifies the key's
        // listeners and clears currentKey.
        this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                AppLog.logInfo(androidx.window.layout.d_2.q("FWUyaVZQVWE2ZSQgaW82Qx5tQ2wsdCdvbg==", "pexV79kY"));
                AudioPlayer.this.handler.removeCallbacks(AudioPlayer.this.progressRunnable);
                AudioPlayer.this.dispatcher.onCompletion();
            }
        });
        this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                AppLog.logInfo(androidx.window.layout.d_2.q("AmVWaRdQVWELZSQgdG8DUDVlA2E9ZWQ=", "632QPETj"));
                // The timeout is cancelled before anything else, so it cannot reset a player that
                // has just become ready.
                AudioPlayer.this.handler.removeCallbacks(AudioPlayer.this.timeoutRunnable);
                AudioPlayer.this.dispatcher.setCurrentKey(AudioPlayer.this.pendingKey);
                AudioPlayer.this.pendingKey = null;
                AudioPlayer.this.preparing = false;
                AudioPlayer.this.player.start();
                // The seek comes after start(), and the position is whatever pendingSeek holds
                // when preparation ends.
                AudioPlayer.this.player.seekTo(AudioPlayer.this.pendingSeek);
                // Removing any pending tick before scheduleProgress keeps a single progress loop
                // running instead of two overlapping ones.
                AudioPlayer.this.handler.removeCallbacks(AudioPlayer.this.progressRunnable);
                AudioPlayer.this.dispatcher.onPrepared();
                AudioPlayer.this.dispatcher.onProgress(mp.getCurrentPosition(), mp.getDuration());
                AudioPlayer.this.scheduleProgress();
            }
        });
        this.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                AppLog.logInfo(androidx.window.layout.d_2.q("AmVWaRdQVWELZSQgdG8DRTVyHHJvfGlXAmEZOg==", "k3Yejmt4") + what
                        + androidx.window.layout.d_2.q("QyAteCRyCzo=", "qocHPjti") + extra);
                AudioPlayer.this.dispatcher.onError2(
                        new RuntimeException(androidx.window.layout.d_2.q("HmwSeXFlBXIncg==", "S2d1arx3")));
                // Returning false makes MediaPlayer also call the completion listener, which stops
                // the progress ticks and clears currentKey.
                return false;
            }
        });
    }

    /**
     * A null uri does nothing. For the current key the call toggles play and pause; for any other
     * key it ends the old item and prepares the new one. Example: play("a") starts a; play("a")
     * again pauses it; play("b") fires onCompletion for a's listeners and then prepares b.
     */
    public void play(String key, Uri uri) {
        if (uri != null) {
            if (this.player == null) {
                this.initPlayer();
            }

            androidx.fragment.app.m_2.g("AmVWaRdQVWELZSQgdHABYT5BBmQmbyA=", "P3dmyVO2", new StringBuilder(), key);
            // An empty currentKey means nothing is loaded, so the switch and toggle logic is
            // skipped and a new source is prepared straight away.
            String currentKey = this.dispatcher.currentKey;
            if (!TextUtils.isEmpty(currentKey)) {
                if (currentKey.equals(key)) {
                    if (this.preparing) {
                        return;
                    }
                    AppLog.logInfo(androidx.window.layout.d_2.q("GWUVaRVQXWE2ZSQgaXA0YQhBRmQgb25pPlAvYUFpCGcg", "zPtqt13h")
                            + this.player.isPlaying());
                    // On resume the tick is restarted after removeCallbacks, so only one loop
                    // runs; on pause, listeners hear onPause before the player actually pauses.
                    if (!this.player.isPlaying()) {
                        this.player.start();
                        this.handler.removeCallbacks(this.progressRunnable);
                        this.scheduleProgress();
                    } else {
                        this.dispatcher.onPause();
                        this.player.pause();
                    }

                    return;
                }

                // Switching keys first tells the old key's listeners playback completed, which
                // clears currentKey, before the new key is set.
                this.dispatcher.onCompletion();
            }

            // The key is set both as pendingKey and as currentKey before reset, so onPreparing and
            // any error below reach the new key's listeners.
            this.pendingKey = key;
            this.dispatcher.setCurrentKey(key);
            this.player.reset();
            AppLog.logInfo(androidx.window.layout.d_2.q("AmVWaRdQVWELZSQgdHIIcyJ0IA==", "rvYwoRTX"));

            try {
                this.player.setDataSource(MyApp.instance, uri);
                this.dispatcher.onPreparing();
                this.preparing = true;
                // Preparation is asynchronous; the result comes through the prepared or error
                // listener, or through the timeout posted below.
                this.player.prepareAsync();
                this.pendingSeek = 0;
                this.handler.postDelayed(this.timeoutRunnable, 15000L);
            } catch (Exception e) {
                AppLog.logInfo(androidx.window.layout.d_2.q("AWUtaQZQJGE2ZSQgaUUgYxRwR2kmbiA=", "WOlIgHgT"));
                kj.logging.Timber.error(e);
                this.dispatcher.onError2(e);
                this.dispatcher.setCurrentKey(null);
                this.pendingKey = null;
                this.preparing = false;
            }
        }

    }

    /**
     * Does nothing if the player is not playing, so listeners get onPause only on a real pause.
     */
    public void pause() {
        if (this.player == null) {
            return;
        }

        if (this.player.isPlaying()) {
            this.player.pause();
            this.dispatcher.onPause();
        }

    }

    /** Stops what is playing; the listeners hear it stopped. */
    public void stop() {
        if (this.player == null) {
            return;
        }
        this.player.stop();
        this.dispatcher.onStopped();
        // Clearing the key means later isPlaying, seekTo and same-key play calls do not touch the
        // stopped player; play() resets it before reuse. The progress tick keeps being posted but
        // reports nothing while not playing.
        this.dispatcher.setCurrentKey(null);
    }

    /**
     * True only when key matches the current key and the player is actually playing; paused,
     * preparing or another key all give false.
     */
    public boolean isPlaying(String key) {
        if (this.player == null) {
            return false;
        }

        String currentKey = this.dispatcher.currentKey;
        if (TextUtils.isEmpty(currentKey)) {
            return false;
        }
        if (!currentKey.equals(key)) {
            return false;
        }
        return this.player.isPlaying();
    }

    /**
     * Only acts for the current key. While playing, it seeks and reports the new position at once;
     * otherwise it seeks and then starts, so seeking a paused item resumes it.
     */
    public void seekTo(String key, int position) {
        if (this.player == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String currentKey = this.dispatcher.currentKey;
        if (TextUtils.isEmpty(currentKey)) {
            return;
        }
        if (!currentKey.equals(key)) {
            return;
        }

        if (this.player.isPlaying()) {
            this.player.seekTo(position);
            this.dispatcher.onProgress(this.player.getCurrentPosition(), this.player.getDuration());
        } else {
            this.player.seekTo(position);
            this.player.start();
        }

    }

    /**
     * Empty keys and null listeners are ignored. The new listener gets onLoad directly; the same
     * listener added twice is stored twice and then notified twice.
     */
    public void addListener(String key, AudioPlayer.PlaybackListener listener) {
        if (!TextUtils.isEmpty(key)) {
            if (listener != null) {
                listener.onLoad();
                AudioPlayer.PlaybackDispatcher dispatcher = this.dispatcher;
                // Checked before the listener is stored, but the state catch-up below goes through
                // the dispatcher and so reaches every listener of the key, including the new one.
                boolean isCurrent = !TextUtils.isEmpty(dispatcher.currentKey) && dispatcher.currentKey.equals(key);
                ArrayList<AudioPlayer.PlaybackListener> list = this.listeners.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    this.listeners.put(key, list);
                }

                list.add(listener);
                // For the item already loaded, listeners get the current position, and also
                // onPause when it is not playing, so a newly attached view shows the right state.
                if (isCurrent) {
                    if (this.player != null) {
                        this.dispatcher.onProgress(this.player.getCurrentPosition(), this.player.getDuration());

                        if (!this.player.isPlaying()) {
                            this.dispatcher.onPause();
                        }
                    }
                }
            }

        }
    }

    /**
     * Removes one occurrence of the listener; a list left empty stays in the map under its key.
     */
    public void removeListener(String key, AudioPlayer.PlaybackListener listener) {
        if (!TextUtils.isEmpty(key)) {
            if (listener != null) {
                ArrayList<AudioPlayer.PlaybackListener> list = this.listeners.get(key);
                // Returns early, without removing anything, when ij.r.i reports true for the list.
                if (ij.r.i(list)) {
                    return;
                }

                list.remove(listener);
            }

        }
    }

    /**
     * Reports progress only while playing but always reposts itself, so the loop keeps running
     * through pauses until a removeCallbacks on progressRunnable.
     */
    public final void scheduleProgress() {
        if (this.player == null) {
            return;
        }

        if (this.player.isPlaying()) {
            this.dispatcher.onProgress(this.player.getCurrentPosition(), this.player.getDuration());
        }

        this.handler.postDelayed(this.progressRunnable, 1000L);
    }

    public interface PlaybackListener {
        void onStopped();

        void onLoad();

        void onProgress(int current, int total);

        void onPreparing();

        void onError2(Throwable th);

        void onCompletion();

        void onPause();

        void onPrepared();
    }

    /**
     * Each callback iterates the listener list of currentKey and skips null entries; if currentKey
     * has no list, the event is dropped. A listener should not add or remove listeners for that
     * key from inside a callback, since the ArrayList iterator would then throw
     * ConcurrentModificationException.
     */
    public static class PlaybackDispatcher implements AudioPlayer.PlaybackListener {
        public final Map<String, ArrayList<AudioPlayer.PlaybackListener>> listenerMap;
        /**
         * Key whose listeners receive events; set by play() and onPrepared, cleared by completion,
         * stop and errors.
         */
        public String currentKey;

        public PlaybackDispatcher(Map<String, ArrayList<AudioPlayer.PlaybackListener>> listenerMap) {
            this.listenerMap = listenerMap;
        }

        public void onStopped() {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onStopped();
                    }
                }

            }
        }

        public void onLoad() {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onLoad();
                    }
                }

            }
        }

        public void onProgress(int current, int total) {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onProgress(current, total);
                    }
                }

            }
        }

        public void onPreparing() {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onPreparing();
                    }
                }

            }
        }

        public void onError2(Throwable error) {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onError2(error);
                    }
                }

            }
        }

        /**
         * reset() runs whether or not there are listeners, so a completion always leaves no
         * current key.
         */
        public void onCompletion() {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }

                this.reset();
            } else {
                this.reset();
            }

        }

        public void onPause() {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onPause();
                    }
                }

            }
        }

        public void onPrepared() {
            if (!this.isListenerEmpty()) {
                Iterator iterator = this.getListeners().iterator();

                while(iterator.hasNext()) {
                    AudioPlayer.PlaybackListener listener = (AudioPlayer.PlaybackListener)iterator.next();
                    if (listener != null) {
                        listener.onPrepared();
                    }
                }

            }
        }

        /**
         * Decided by ij.r.i on the list for currentKey, which is null when no list is stored for
         * that key.
         */
        public boolean isListenerEmpty() {
            return ij.r.i(this.getListeners());
        }

        /**
         * currentKey is always cleared; the log line is written only when isListenerEmpty() is false.
         */
        public final void reset() {
            if (!this.isListenerEmpty()) {
                AppLog.logInfo(androidx.window.layout.d_2.q("A2UXaTBQG2ExZTkgMHUUcgJuB1QRZ3BuJGxs", "QIaBbwRn"));
            }
            this.currentKey = null;
        }

        /**
         * HashMap.get(null) is allowed, and because addListener rejects empty keys, a null
         * currentKey finds no list.
         */
        public ArrayList<AudioPlayer.PlaybackListener> getListeners() {
            return this.listenerMap.get(this.currentKey);
        }

        public void setCurrentKey(String key) {
            this.currentKey = key;
            AppLog.logInfo(androidx.window.layout.d_2.q("GGUqaTtQO2E2ZSQgOmUsVBBnIA==", "7zuNZWth") + this.currentKey);
        }
    }
}
