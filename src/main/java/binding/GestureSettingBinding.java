/*
 * Keeps the gesture-lock setting screen's views: the pattern indicator, the pattern locker, the
 * nested title bar binding and the tip text. b() gives the root.
 */
package binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;

import app.binding.TitleBarBinding;
import h2.a_2;

/** Views of activity_gesture_lock_setting (looked up by GestureLockSettingActivity.createBinding). */
public final class GestureSettingBinding implements a_2 {
    public final ConstraintLayout root;
    public final PatternIndicatorView patternIndicatorView;
    public final PatternLockerView patternLockerView;
    public final TitleBarBinding toolbar;
    public final TextView tipText;

    /**
     * The bottom and top Space arguments are accepted but not stored, so the binding has no field
     * for them. Callers must still pass all seven arguments in this order.
     */
    public GestureSettingBinding(ConstraintLayout root, Space bottom, PatternIndicatorView patternIndicatorView,
            PatternLockerView patternLockerView, TitleBarBinding toolbar, Space top, TextView tipText) {
        this.root = root;
        this.patternIndicatorView = patternIndicatorView;
        this.patternLockerView = patternLockerView;
        this.toolbar = toolbar;
        this.tipText = tipText;
    }

    @Override
    public View b() {
        return root;
    }
}
