/*
 * Stand-in for the guide-overlay library com.binioter.guideview (not served): a component shown
 * beside the highlighted view. Written from the app's callers.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public abstract class b_2 {
    /** Side of the target: 1 left, 2 above, 3 right, 4 below, 5 over it. */
    public abstract int a();

    /** Alignment along that side: 32 start, 48 end, anything else centred. */
    public abstract int b();

    public abstract View c(LayoutInflater inflater);

    /** Horizontal offset in pixels. */
    public abstract int d();

    /** Vertical offset in pixels. */
    public abstract int e();
}
