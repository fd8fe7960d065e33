// Stand-in for com.github.ihsg:PatternLocker (not served): the locker's hit cell
// (DefaultLockerHitCellView) under the name the app uses; a filled disc in the hit or error colour.
package lockview;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.DefaultStyleDecorator;
import com.github.ihsg.patternlocker.IHitCellView;

public class HitCellView implements IHitCellView {
    public final DefaultStyleDecorator style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HitCellView(DefaultStyleDecorator style) {
        this.style = style;
    }

    @Override
    public void draw(Canvas canvas, CellBean cell, boolean isError) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isError ? style.errorColor : style.hitColor);
        canvas.drawCircle(cell.x, cell.y, cell.radius, paint);
    }
}
