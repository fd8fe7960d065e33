/*
 * Shared long-click listener that consumes every long press and does nothing else, so no further
 * handling of the press follows.
 */
package app.ui.feedback;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}
