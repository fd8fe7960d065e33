package whatsapp.scan.whatscan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A Lottie animation view that keeps no saved state: after a restore the screen sets its
 * animation again instead of Lottie restoring the old one.
 */
public class LottieNoSaveView extends LottieAnimationView {

    public LottieNoSaveView(Context context) {
        super(context);
        setSaveEnabled(false);
    }

    public LottieNoSaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(false);
    }

    public LottieNoSaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSaveEnabled(false);
    }
}
