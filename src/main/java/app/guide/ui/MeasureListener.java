/*
 * Takes one layout measurement per container and reports the largest. Sibling listeners share the
 * single-element heights and counts arrays, which act as a running maximum and a finished count.
 * groups.length sets how many reports must arrive before the callback fires.
 */
package app.guide.ui;

import static androidx.window.layout.d_2.q;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.measure.HeightCallback;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.util.AppLog;

public class MeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup container;
    public final int[] heights;
    public final int[] counts;
    public final ViewGroup[] groups;
    public final HeightCallback callback;

    public MeasureListener(
            MainActivity activity,
            ViewGroup container,
            int[] heights,
            int[] counts,
            ViewGroup[] groups,
            HeightCallback callback) {
        this.container = container;
        this.heights = heights;
        this.counts = counts;
        this.groups = groups;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        try {
            AppLog.logInfo(q("Bm42bB1iM2wDYS9vPHQ6", "COiqrRl9") + container.hashCode());
            int height = container.getMeasuredHeight();
            ViewTreeObserver observer = container.getViewTreeObserver();
            // Unregistering first means each container reports only once, even though global
            // layout fires repeatedly.
            observer.removeOnGlobalLayoutListener(this);
            // Example: starting from 0, three groups measuring 120, 200 and 150 leave heights[0]
            // at 200, and onMaxHeight(200) runs on the third call.
            heights[0] = Math.max(height, heights[0]);
            counts[0]++;
            // report the tallest height once every group has been measured
            if (counts[0] == groups.length) {
                callback.onMaxHeight(heights[0]);
            }
        } catch (Exception e) {
            boolean debug = AppLog.debug;
            AppLog.logError(e.getMessage(), e);
        }
    }
}
