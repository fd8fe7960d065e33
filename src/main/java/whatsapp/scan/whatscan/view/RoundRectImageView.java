/*
 * Image view that clips its drawing to a rounded rectangle and can stroke a border along the same
 * outline. Corner radii, border width and border color come from XML and can be changed through
 * setters, each of which triggers a redraw.
 */
package whatsapp.scan.whatscan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class RoundRectImageView extends AppCompatImageView {

    public float radius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, borderWidth;
    public int borderColor;
    public Paint borderPaint;
    public Path clipPath;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundRectImageView, 0, 0);
        // Styleable indices read here: 0 border color (white by default), 1 border width, 2
        // bottom-left, 3 bottom-right, 4 uniform radius, 5 top-left and 6 top-right. All
        // dimensions default to 0.
        radius = typedArray.getDimension(4, 0);
        topLeftRadius = typedArray.getDimension(5, 0);
        topRightRadius = typedArray.getDimension(6, 0);
        bottomLeftRadius = typedArray.getDimension(2, 0);
        bottomRightRadius = typedArray.getDimension(3, 0);
        borderWidth = typedArray.getDimension(1, 0);
        borderColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
        updateBorderPaint();

    }

    /**
     * A width of zero or less removes the border paint, so onDraw skips the stroke. Only the two
     * border setters rebuild this paint.
     */
    public final void updateBorderPaint() {
        if (borderWidth > 0) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
        } else {
            borderPaint = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The outline is rebuilt on every draw, so size or radius changes take effect at the next
        // draw.
        clipPath = new Path();
        // A nonzero uniform radius overrides all four corner radii.
        if (radius != 0) {
            RectF rectF = new RectF(0, 0, this.getWidth(), this.getHeight());
            clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        } else {
            // Holds x and y radius pairs in clockwise order from top-left, which is the order
            // addRoundRect expects.
            float[] rads = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            RectF rectF = new RectF(0, 0, this.getWidth(), this.getHeight());
            clipPath.addRoundRect(rectF, rads, Path.Direction.CW);
        }
        // The clip stays in place for the rest of this call, so the border below is clipped as
        // well and only the inner half of its stroke shows. A borderWidth of 4 leaves about 2
        // visible.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);

        if (borderPaint != null) {
            canvas.drawPath(clipPath, borderPaint);
        }

    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        updateBorderPaint();
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        updateBorderPaint();
        invalidate();
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        invalidate();
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        invalidate();
    }

    public void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        invalidate();
    }
}
