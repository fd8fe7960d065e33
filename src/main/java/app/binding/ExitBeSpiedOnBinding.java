/*
 * Stores the views of an offer dialog: an outer FrameLayout root, an inner LinearLayoutCompat, a
 * tip text, and an unlock-once FrameLayout with its ad label icon. Each is set once by the
 * constructor, and b() returns the outer FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

/** dialog_exit_be_spied_on: the be-spied-on offer shown on leaving the home screen. */
public final class ExitBeSpiedOnBinding implements a_2 {
    public final FrameLayout root;
    public final FrameLayout unlockOnce;
    public final ImageView adLabel;
    /**
     * rootLayout is a separate LinearLayoutCompat, not root; b() never returns it.
     */
    public final LinearLayoutCompat rootLayout;
    public final TextView tipText;

    public ExitBeSpiedOnBinding(FrameLayout root, FrameLayout unlockOnce, ImageView adLabel,
                                LinearLayoutCompat rootLayout, TextView tipText) {
        this.root = root;
        this.unlockOnce = unlockOnce;
        this.adLabel = adLabel;
        this.rootLayout = rootLayout;
        this.tipText = tipText;
    }

    @Override
    public View b() {
        return root;
    }
}
