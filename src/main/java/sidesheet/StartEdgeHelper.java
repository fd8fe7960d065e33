/*
 * Mirror of the end helper for a sheet on the left edge. Hidden positions are negative, leftMargin
 * is the adjustable margin, and the fraction, halfway and fling checks are measured from the left.
 * Values read fields of the given SideSheetBehavior on each call.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import gesture.GestureMath;

public final class StartEdgeHelper extends SheetEdgeHelper {
    public final SideSheetBehavior<? extends View> sheet;

    public StartEdgeHelper(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    /**
     * Lies left of the parent. Example: l 300, o 16 gives -316.
     */
    @Override
    public int getHiddenPosition() { return -sheet.l - sheet.o; }

    /**
     * Clamped at 0. Example: n 0, o 16 gives 16.
     */
    @Override
    public int getExpandedPosition() { return Math.max(0, sheet.n + sheet.o); }

    @Override
    public int getHiddenLeft() { return -sheet.l; }

    @Override
    public int getInitialMargin(ViewGroup.MarginLayoutParams params) { return params.leftMargin; }

    @Override
    public int getMargin(ViewGroup.MarginLayoutParams params) { return params.leftMargin; }

    @Override
    public <V extends View> int computeOuterEdge(V child) { return child.getRight() + sheet.o; }

    @Override
    public int getParentEdge(CoordinatorLayout parent) { return parent.getLeft(); }

    @Override
    public int getSheetOffset() { return sheet.o; }

    @Override
    public void setMargin(ViewGroup.MarginLayoutParams params, int value) { params.leftMargin = value; }

    @Override
    public int getSwipeDirection() { return 1; }

    @Override
    public float computeFraction(int newLeft) {
        // The fraction is 0 when hidden and 1 when expanded. Example: hidden -316, expanded 16,
        // newLeft -150 gives 166 / 332 = 0.5.
        float expectedShift = getHiddenPosition();
        float range = getExpandedPosition() - expectedShift;
        float deviation = newLeft - expectedShift;
        return deviation / range;
    }

    @Override
    public boolean isPastHalfway(View child) {
        // Half the span between the two positions; with 16 and -316 it is 166. A right edge below
        // that counts as past halfway.
        int halfWay = (getExpandedPosition() - getHiddenPosition()) / 2;
        return child.getRight() < halfWay;
    }

    @Override
    public boolean isFlinging(final float z_velocityX, final float z_velocityY) {
        return GestureMath.absGreaterThan(z_velocityX, z_velocityY) && Math.abs(z_velocityX) > 500;
    }

    /**
     * Moves the left edge by dist times sheet.k and tests whether the magnitude of the result
     * exceeds 0.5.
     */
    @Override
    public boolean isPastThreshold(View child, float dist) { return Math.abs(child.getLeft() + (dist * sheet.k)) > 0.5F; }

    @Override
    public boolean isMovingTowardEdge(final float z_velocityX) {
        // A positive x velocity means moving right.
        return z_velocityX > 0;
    }

    @Override
    public void applyMargin(final ViewGroup.MarginLayoutParams _params, final int _x, final int _width) {
        // When _x is at most m, leftMargin takes _width as given rather than a value derived from
        // _x.
        if (_x <= sheet.m) {
            _params.leftMargin = _width;
        }
    }
}
