package paywall;

import android.view.MotionEvent;
import android.view.View;

/** Keeps the paywall's background scroll view still: it consumes every touch. */
public final class NoScrollTouchListener implements View.OnTouchListener {
    public static final NoScrollTouchListener INSTANCE = new NoScrollTouchListener();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
