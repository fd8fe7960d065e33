// Stand-in for com.github.ihsg:PatternLocker (not served): draws a hit cell.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

public interface IHitCellView {
    void draw(Canvas canvas, CellBean cell, boolean isError);
}
