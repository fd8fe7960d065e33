package widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * A toast that hands every call on to a base toast; on API 25 the base toast's view gets a
 * {@link ToastCallback} as its context, so a window token that has gone away doesn't crash show().
 */
public class ToastCompat extends Toast {
    public final Toast base;

    public ToastCompat(Context context, Toast base) {
        super(context);
        this.base = base;
    }

    /** Puts the callback context in place of the view's own context. */
    public static void attachCallback(View view, Context callback) {
        if (view == null) {
            return;
        }
        try {
            Field field = View.class.getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(view, callback);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void show() {
        base.show();
    }

    @Override
    public void cancel() {
        base.cancel();
    }

    @Override
    public void setView(View view) {
        base.setView(view);
        attachCallback(view, new ToastCallback(view.getContext(), base));
    }

    @Override
    public View getView() {
        return base.getView();
    }

    @Override
    public void setDuration(int duration) {
        base.setDuration(duration);
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        base.setGravity(gravity, xOffset, yOffset);
    }
}
