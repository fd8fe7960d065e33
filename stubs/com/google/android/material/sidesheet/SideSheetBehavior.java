/*
 * Stand-in for Material's SideSheetBehavior (the pinned Material 1.6.0 has none), with the fields
 * the app's copies of its helpers read under their minified names: the sheet's widths and margin,
 * its edge helper, its view, its state, and the settle to a state.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

import sidesheet.SheetEdgeHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** The parent's width, the sheet's width, the sheet's inner margin and the parent's start inset. */
    public int m;
    public int l;
    public int o;
    public int n;
    /** How far a fling carries, as a fraction of the velocity. */
    public float k = 0.1f;
    /** The edge the sheet is on. */
    public SheetEdgeHelper a_5;
    public WeakReference<V> p = new WeakReference<>(null);
    /** The state: 3 expanded, 5 hidden, 2 settling. */
    public int h = 5;

    /** Moves the sheet to where the state puts it, then takes the state. */
    public void C(View child, int state, boolean animate) {
        int left = state == 3 ? a_5.getExpandedPosition() : a_5.getHiddenPosition();
        child.offsetLeftAndRight(left - child.getLeft());
        A(state);
    }

    public void A(int state) {
        h = state;
    }
}
