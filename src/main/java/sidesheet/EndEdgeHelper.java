/*
 * Gives SheetEdgeHelper its positions and tests for a sheet on the right edge. These cover hidden
 * and expanded x positions, rightMargin as the adjustable margin, a slide fraction, and fling,
 * halfway and threshold checks. Every value comes from fields m, l, o and k of the given
 * SideSheetBehavior, read on each call, so results follow later changes to them.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import gesture.GestureMath;

public final class EndEdgeHelper extends SheetEdgeHelper {
    public final SideSheetBehavior<? extends View> sheet;

    public EndEdgeHelper(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    @Override
    public int getHiddenPosition() { return sheet.m; }

    /**
     * Clamped at 0. Example: m 1080, l 300, o 16 gives 764.
     */
    @Override
    public int getExpandedPosition() { return Math.max(0, sheet.m - sheet.l - sheet.o); }

    /**
     * Unlike the start helper, the hidden-left value here equals the expanded position.
     */
    @Override
    public int getHiddenLeft() { return getExpandedPosition(); }

    @Override
    public int getInitialMargin(ViewGroup.MarginLayoutParams params) { return params.rightMargin; }

    @Override
    public int getMargin(ViewGroup.MarginLayoutParams params) { return params.rightMargin; }

    @Override
    public <V extends View> int computeOuterEdge(V child) {
        return child.getLeft() - sheet.o;
    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) { return parent.getRight(); }

    @Override
    public int getSheetOffset() { return sheet.m; }

    @Override
    public void setMargin(ViewGroup.MarginLayoutParams params, int value) { params.rightMargin = value; }

    @Override
    public int getSwipeDirection() { return 0; }

    @Override
    public float computeFraction(int newLeft) {
        // The fraction is 0 at m and 1 at the expanded position. Example: m 1080, expanded 764,
        // newLeft 922 gives 158 / 316 = 0.5.
        float expectedShift = sheet.m;
        float range = expectedShift - getExpandedPosition();
        float deviation = expectedShift - newLeft;
        return deviation / range;
    }

    @Override
    public boolean isPastHalfway(View child) {
        // Midpoint of hidden and expanded; with 1080 and 764 it is 922. A left edge beyond it lies
        // nearer the hidden side.
        int halfWay = (getHiddenPosition() + getExpandedPosition()) / 2;
        return child.getLeft() > halfWay;
    }

    @Override
    public boolean isFlinging(final float z_velocityX, final float z_velocityY) {
        // GestureMath.absGreaterThan(x, y) must hold, and the x speed must exceed 500 in
        // magnitude.
        return GestureMath.absGreaterThan(z_velocityX, z_velocityY) && Math.abs(z_velocityX) > 500;
    }

    /**
     * Moves the right edge by dist times sheet.k and tests whether the magnitude of the result
     * exceeds 0.5.
     */
    @Override
    public boolean isPastThreshold(View child, float dist) { return Math.abs(child.getRight() + (dist * sheet.k)) > 0.5F; }

    @Override
    public boolean isMovingTowardEdge(final float z_velocityX) {
        // A negative x velocity means moving left.
        return z_velocityX < 0;
    }

    @Override
    public void applyMargin(final ViewGroup.MarginLayoutParams _params, final int _x, final int _width) {
        // Only an _x at or left of m sets rightMargin, to m minus _x. Example: m 1080, _x 1000
        // gives 80. A larger _x leaves the margin as it was.
        if (_x <= sheet.m) {
            _params.rightMargin = sheet.m - _x;
        }
    }
}
