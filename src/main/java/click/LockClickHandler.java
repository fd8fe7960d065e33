package click;

import android.view.View;

import app.guide.ui.ClickDispatcher;

/**
 * Clicks of the lock screen, handed on to ClickDispatcher, which holds their code; kind 2:
 * "forgot pattern" opens the recovery-email screen in its verify mode for a result.
 */
public final class LockClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LockClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ClickDispatcher(target, kind).onClick(view);
    }
}
