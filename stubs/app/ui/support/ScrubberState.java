/*
 * Stand-in for ExoPlayer's DefaultTimeBar scrubber fields (private in the served library), under
 * the name the app's merged code uses: the bar, its scrubber scale and the bounds to redraw.
 */
package app.ui.support;

import android.graphics.Rect;
import android.view.View;

public class ScrubberState {
    public View view;
    public float scrubberScale = 1f;
    public final Rect seekBounds = new Rect();
}
