// Stand-in for com.github.ihsg:PatternLocker (not served): a 3x3 pattern view. It reports, in order,
// the cells a touch path crosses (0..8, row by row) to its p5.h_2 listener.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import p5.h_2;

public class PatternLockerView extends View {
    public INormalCellView normalCellView;
    public IHitCellView hitCellView;
    /** isError: the last pattern was refused; hit cells and the line draw in the error colour. */
    public boolean h;
    public final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DefaultStyleDecorator style;
    private h_2 listener;
    private List<CellBean> cells;
    private float lastX;
    private float lastY;
    private boolean tracking;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style = DefaultStyleDecorator.defaults(context.getResources().getDisplayMetrics().density);
        normalCellView = new DefaultLockerNormalCellView(style);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(style.lineWidth);
    }

    public void setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
        invalidate();
    }

    public void setOnPatternChangedListener(h_2 listener) {
        this.listener = listener;
    }

    public void clearHitState() {
        hitIndexList.clear();
        h = false;
        for (CellBean cell : cells()) {
            cell.isHit = false;
        }
        invalidate();
        if (listener != null) {
            listener.d(this);
        }
    }

    private List<CellBean> cells() {
        if (cells == null) {
            cells = CellBean.grid(getWidth(), getHeight());
        }
        return cells;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cells = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearHitState();
                tracking = true;
                if (listener != null) {
                    listener.b(this);
                }
                lastX = x;
                lastY = y;
                hitAlong(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    hitAlong(x, y);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    hitAlong(x, y);
                    tracking = false;
                    invalidate();
                    if (listener != null && !hitIndexList.isEmpty()) {
                        listener.a(this, new ArrayList<>(hitIndexList));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                clearHitState();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Hits every cell that the segment from the last point to (x, y) passes through. */
    private void hitAlong(float x, float y) {
        float dx = x - lastX;
        float dy = y - lastY;
        float step = Math.max(1f, cells().isEmpty() ? 1f : cells().get(0).radius / 4f);
        int samples = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / step));
        for (int i = 1; i <= samples; i++) {
            float px = lastX + dx * i / samples;
            float py = lastY + dy * i / samples;
            for (CellBean cell : cells()) {
                if (!cell.isHit && cell.contains(px, py)) {
                    cell.isHit = true;
                    hitIndexList.add(cell.id);
                    if (listener != null) {
                        listener.c(this, new ArrayList<>(hitIndexList));
                    }
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<CellBean> all = cells();
        linePaint.setColor(h ? style.errorColor : style.hitColor);
        // Lines here only join hit cells, straight in linePaint, while the library draws them
        // through its linked-line view and on to the finger while tracking.
        for (int i = 1; i < hitIndexList.size(); i++) {
            CellBean from = all.get(hitIndexList.get(i - 1));
            CellBean to = all.get(hitIndexList.get(i));
            canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
        }
        for (CellBean cell : all) {
            // hitCellView starts null here, so hit cells draw as normal ones until it is set,
            // while the library gives a default hit-cell view.
            if (cell.isHit && hitCellView != null) {
                hitCellView.draw(canvas, cell, h);
            } else if (normalCellView != null) {
                normalCellView.draw(canvas, cell);
            }
        }
    }
}
