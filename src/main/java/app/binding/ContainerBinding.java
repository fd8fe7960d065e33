/*
 * Groups a ConstraintLayout root, a FrameLayout and a nested AccountItemBinding, so one object
 * reaches both this layout's views and the nested binding's views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

public final class ContainerBinding implements a_2 {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final AccountItemBinding overlay;

    public ContainerBinding(ConstraintLayout root, FrameLayout frame, AccountItemBinding overlay) {
        this.root = root;
        this.frame = frame;
        this.overlay = overlay;
    }

    /**
     * Returns the root passed to the constructor, never the frame or the overlay binding's view.
     */
    @Override
    public View b() {
        return root;
    }
}
