/*
 * Stand-in for Material's side sheet delegate (package-private in Material, and the pinned 1.6.0
 * has no side sheet at all), under the name the app's copies of its edge helpers extend: the
 * positions and margins of one edge.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetEdgeHelper {
    public abstract int getHiddenPosition();

    public abstract int getExpandedPosition();

    public abstract int getHiddenLeft();

    public abstract int getInitialMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getMargin(ViewGroup.MarginLayoutParams params);

    public abstract <V extends View> int computeOuterEdge(V child);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getSheetOffset();

    public abstract void setMargin(ViewGroup.MarginLayoutParams params, int value);

    public abstract int getSwipeDirection();

    public abstract float computeFraction(int newLeft);

    public abstract boolean isPastHalfway(View child);

    public abstract boolean isFlinging(float velocityX, float velocityY);

    public abstract boolean isPastThreshold(View child, float dist);

    public abstract boolean isMovingTowardEdge(float velocityX);

    public abstract void applyMargin(ViewGroup.MarginLayoutParams params, int x, int width);
}
