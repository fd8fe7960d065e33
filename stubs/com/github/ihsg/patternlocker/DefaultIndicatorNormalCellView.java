// Stand-in for com.github.ihsg:PatternLocker (not served): a small dot per cell of the indicator.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DefaultIndicatorNormalCellView implements INormalCellView {
    /** The style decorator. */
    public final DefaultStyleDecorator a_5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultIndicatorNormalCellView(DefaultStyleDecorator style) {
        this.a_5 = style;
    }

    @Override
    public void draw(Canvas canvas, CellBean cell) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(a_5.normalColor);
        canvas.drawCircle(cell.x, cell.y, cell.radius / 2f, paint);
    }
}
