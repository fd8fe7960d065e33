// Stand-in for com.github.ihsg:PatternLocker (not served): draws the line through the hit cells.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

import java.util.List;

public interface ILinkedLineView {
    void draw(Canvas canvas, List<Integer> hitIndexList, List<CellBean> cells, boolean isError);
}
