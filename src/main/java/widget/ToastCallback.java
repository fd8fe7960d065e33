package widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

/**
 * The context a toast's view runs in on API 25 (see {@link ToastCompat}): the base context, kept
 * beside the toast it belongs to.
 */
public class ToastCallback extends ContextWrapper {
    public final Toast toast;

    public ToastCallback(Context base, Toast toast) {
        super(base);
        this.toast = toast;
    }
}
