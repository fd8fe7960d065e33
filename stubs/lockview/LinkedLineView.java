// Stand-in for com.github.ihsg:PatternLocker (not served): the indicator's line
// (DefaultIndicatorLinkedLineView) under the name the app uses.
package lockview;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.DefaultStyleDecorator;
import com.github.ihsg.patternlocker.ILinkedLineView;

import java.util.List;

public class LinkedLineView implements ILinkedLineView {
    public final DefaultStyleDecorator style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinkedLineView(DefaultStyleDecorator style) {
        this.style = style;
    }

    @Override
    public void draw(Canvas canvas, List<Integer> hitIndexList, List<CellBean> cells, boolean isError) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(style.lineWidth);
        paint.setColor(isError ? style.errorColor : style.hitColor);
        for (int i = 1; i < hitIndexList.size(); i++) {
            CellBean from = cells.get(hitIndexList.get(i - 1));
            CellBean to = cells.get(hitIndexList.get(i));
            canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        }
    }
}
