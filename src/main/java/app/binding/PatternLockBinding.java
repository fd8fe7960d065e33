/*
 * Wraps a pattern lock screen, exposing its ConstraintLayout root, the PatternLockerView and a
 * title TextView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ihsg.patternlocker.PatternLockerView;

import h2.a_2;

public final class PatternLockBinding implements a_2 {
    public final ConstraintLayout root;
    public final PatternLockerView patternLocker;
    public final TextView title;

    /**
     * After root, the arguments come in this order: top space, icon, locker view, bottom space,
     * title, subtitle. Swapping the last two would bind the subtitle view as title.
     */
    public PatternLockBinding(ConstraintLayout root, Space topSpace, ImageView icon, PatternLockerView patternLocker,
            Space bottomSpace, TextView title, TextView subtitle) {
        this.root = root;
        this.patternLocker = patternLocker;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
