/*
 * Passes every touch on a view to a gesture detector and then lets the touch carry on to the
 * view's own handling.
 */
package app.guide.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GuideTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GuideTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int zeroIndex = WebGuideFragment.INITIAL_STATE;
        detector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the detector only observes the touch and
        // the view still processes it.
        return false;
    }
}
