// Stand-in for com.github.ihsg:PatternLocker (not served): a small 3x3 view that shows the cells of
// a pattern (field e) and the line through them; d marks an error.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    public INormalCellView normalCellView;
    public ILinkedLineView linkedLineView;
    /** The hit cells shown. */
    public List<Integer> e = new ArrayList<>();
    /** isError. */
    public boolean d;
    private final DefaultStyleDecorator style;
    private final Paint hitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style = DefaultStyleDecorator.defaults(context.getResources().getDisplayMetrics().density);
        normalCellView = new DefaultIndicatorNormalCellView(style);
    }

    public void setLinkedLineView(ILinkedLineView linkedLineView) {
        this.linkedLineView = linkedLineView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<CellBean> cells = CellBean.grid(getWidth(), getHeight());
        if (linkedLineView != null && e != null) {
            linkedLineView.draw(canvas, e, cells, d);
        }
        // Hit cells draw here as a plain dot in the hit or error colour, while the library's
        // indicator draws them through a settable hit-cell view.
        hitPaint.setColor(d ? style.errorColor : style.hitColor);
        for (CellBean cell : cells) {
            if (e != null && e.contains(cell.id)) {
                canvas.drawCircle(cell.x, cell.y, cell.radius / 2f, hitPaint);
            } else if (normalCellView != null) {
                normalCellView.draw(canvas, cell);
            }
        }
    }
}
