// Stand-in for com.github.ihsg:PatternLocker (not served): a ring per cell of the locker.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DefaultLockerNormalCellView implements INormalCellView {
    /** The style decorator. */
    public final DefaultStyleDecorator a_5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultLockerNormalCellView(DefaultStyleDecorator style) {
        this.a_5 = style;
    }

    @Override
    public void draw(Canvas canvas, CellBean cell) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(a_5.fillColor);
        canvas.drawCircle(cell.x, cell.y, cell.radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(a_5.lineWidth);
        paint.setColor(a_5.normalColor);
        canvas.drawCircle(cell.x, cell.y, cell.radius, paint);
    }
}
