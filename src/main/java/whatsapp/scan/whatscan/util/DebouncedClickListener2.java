/*
 * Click listener that passes a click on to onDebouncedClick only if more than 1000 ms have passed
 * since the last accepted click on a view with the same id.
 */
package whatsapp.scan.whatscan.util;

import android.os.SystemClock;
import android.util.SparseLongArray;
import android.view.View;

public abstract class DebouncedClickListener2 implements View.OnClickListener {
    public abstract void onDebouncedClick(View v);

    public SparseLongArray lastClickTimes = new SparseLongArray();

    @Override
    public void onClick(View v) {
        long lastClickTime = lastClickTimes.get(v.getId());
        long time = SystemClock.elapsedRealtime();
        // Only accepted clicks update the stored time. Example: clicks at 5000, 5600 and 6100 ms;
        // 5600 is dropped (600 ms), and 6100 passes because 1100 > 1000. A view id not yet seen
        // reads 0, so its first click passes.
        if (time - lastClickTime > 1000) {
            lastClickTimes.put(v.getId(), time);
            onDebouncedClick(v);
        }
    }
}
