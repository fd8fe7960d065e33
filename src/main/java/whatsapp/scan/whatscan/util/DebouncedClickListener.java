package whatsapp.scan.whatscan.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Forwards a click only if more than {@code interval} ms passed since the last forwarded click.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final long interval;
    public final View.OnClickListener listener;

    public DebouncedClickListener(long interval, View.OnClickListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long interval = this.interval;
        View.OnClickListener listener = this.listener;
        if (SystemClock.elapsedRealtime() - Timestamps.lastClickTime > interval) {
            listener.onClick(view);
            Timestamps.lastClickTime = SystemClock.elapsedRealtime();
        }
    }
}
