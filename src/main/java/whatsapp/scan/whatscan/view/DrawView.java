/*
 * Custom view that fills the lower-right triangle of its bounds with one solid color read from XML
 * attributes.
 */
package whatsapp.scan.whatscan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util2.CommonUtils;

public class DrawView extends View {
    public Paint paint;
    public Path path;
    /**
     * Read from the first entry of CommonUtils.drawColorAttrs. When that attribute is unset it is
     * 0, a fully transparent color, so the view draws nothing visible.
     */
    public int color=0;
    public DrawView(Context context) {
        this(context,null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                CommonUtils.drawColorAttrs);
        if (null != typedArray) {
            color = typedArray.getColor(0, 0);
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        path = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Start from an empty path so each draw shows only the current size
        path.reset();
        // Corners run bottom-left, bottom-right, top-right. For a 100 by 40 view they are (0,40),
        // (100,40) and (100,0), which fills the area right of the diagonal from bottom-left to
        // top-right.
        path.moveTo(0,height);
        path.lineTo(width,height);
        path.lineTo(width,0);
        path.close();
        canvas.drawPath(path,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
