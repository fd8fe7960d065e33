/*
 * RecyclerView that decides, during each gesture, whether its parent may intercept touches.
 * Horizontal drags go to the parent, while vertical ones stay with the list.
 */
package whatsapp.scan.whatscan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

//用来处理RecyclerView和viewpager2 冲突的问题
public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Touch position at ACTION_DOWN, used as the origin for the movement offsets.
     */
    public int startX;
    public int startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action=event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN://按下

                startX = (int) event.getX();
                startY = (int) event.getY();
                // The parent is blocked at first, so it cannot take the gesture before its
                // direction is known.
                disallowParentIntercept(true);

                break;
            case MotionEvent.ACTION_MOVE://移动
                //计算x,y轴偏移量大小
                int offsetX = (int) event.getX() - startX;
                int offsetY = (int) event.getY() - startY;

                // From a down at (100,100), a move to (130,110) gives offsets of 30 and 10, so the
                // parent may intercept. Equal offsets count as vertical and keep the parent
                // blocked.
                if(Math.abs(offsetX)>Math.abs(offsetY)){

                    //左右滑动，给viewpager
                    disallowParentIntercept(false);
                }else {
                    disallowParentIntercept(true);
                }

                break;
            case MotionEvent.ACTION_UP://抬起

                // Once the gesture ends, the parent may intercept again for the next one.
                disallowParentIntercept(false);

                break;
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                break;
        }

        //它将结果返回
        return super.dispatchTouchEvent(event);
    }

    /**
     * When true, disallowParentIntercept does nothing and leaves the parent's interception as it
     * is.
     */
    public boolean notRequest=false;
    /**
     * 是否请求父控件不拦截事件
     * @param disallow 是否禁止
     */
    public final void disallowParentIntercept(boolean disallow){
        if (notRequest){
            return;
        }

        getParent().requestDisallowInterceptTouchEvent(disallow);

    }

    public void setNotRequest(boolean notRequest) {
        this.notRequest = notRequest;
    }
}
