package support;

import android.app.Activity;
import android.view.View;

/** The back control's click on a screen (kind 1: the debug web-loading screen): goes back. */
public final class OnBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OnBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) this.target).onBackPressed();
    }
}
