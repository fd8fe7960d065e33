/*
 * View that fills itself with a rounded rectangle painted by a diagonal gradient, using five
 * colors when selected and two when not. setSubViewSelect picks the colors and builds the gradient
 * from the stored size, which onDraw records from the view.
 */
package whatsapp.scan.whatscan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.window.layout.d_2;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SubView extends View {
    public int width,height;
    public Paint paint;
    public int[] colors;
    public float[] positions=null;
    public LinearGradient gradient;
    public float cornerRadius=0;
    public boolean selected=true;

    public SubView(Context context) {
        super(context);
        init(context);
    }
    public SubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //渐变圆角矩形
        this.init(context);
    }

    private int[] getColors(){
        return new int[]{Color.parseColor(d_2.q("", "")), Color.parseColor(d_2.q("", "")), Color.parseColor(d_2.q("", "")), Color.parseColor(d_2.q("", "")), Color.parseColor(d_2.q("", ""))};
    }
    private float[] getPosition(){
        // Stops for the five selected colors. The two-color set uses null stops, which spreads its
        // colors evenly.
        return new float[]{0,0.12f,0.5f,0.85f, 1};
    }
    private LinearGradient getGradient(){
        float max = Math.max(width, height);
        // Runs from (0,0) to (max,max), a 45-degree diagonal even for a view that is not square. A
        // 200 by 80 view gives an end point of (200,200).
        return new LinearGradient(0,0,max,max, colors, positions, Shader.TileMode.MIRROR);
    }
    public final void init(Context context) {
        colors = getColors();
        positions = getPosition();
        paint = new Paint();
        paint.setAntiAlias(true);
        //这边坐标变更,在Onraw 里测量
        this.cornerRadius = context.getResources().getDimension(R.dimen.cm_dp_12);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // True while the stored size is still 0, as on the first draw. Unless setSubViewSelect ran
        // earlier, the gradient is then null, so this pass paints without a shader and the built
        // gradient appears on the redraw that setSubViewSelect posts. Later size changes keep the
        // existing gradient.
        boolean flag=width==0||height==0;
        this.width = this.getWidth();
        this.height = this.getHeight();
        paint.setShader(gradient);
        canvas.drawRoundRect(0,0,width,height,cornerRadius,cornerRadius,paint);
        if (flag){
            //改变选择的样式
            setSubViewSelect(selected);
        }
    }
    public void setSubViewSelect(boolean select){
        selected=select;
        if (select){
            colors=getColors();
            positions=getPosition();
        }else{
            colors = new int[]{Color.parseColor(d_2.q("", "")), Color.parseColor(d_2.q("", ""))};
            positions=null;

        }
        gradient=getGradient();
        postInvalidate();
    }

}
