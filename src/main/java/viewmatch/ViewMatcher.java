package viewmatch;

import android.view.View;

/** Tests a view, e.g. whether it is of one of the given classes (ActionDispatcher). */
public final class ViewMatcher {
    private ViewMatcher() {
    }

    public interface Condition {
        boolean isViewOfClasses(View view);
    }
}
