package widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * The context a toast's view runs in on API 25 (see {@link ToastCompat}): the base context, kept
 * beside the toast it belongs to. The toast takes its window service from this context's
 * application context, whose addView drops the toast when its window token has gone away.
 */
public class ToastCallback extends ContextWrapper {
    public final Toast toast;

    public ToastCallback(Context base, Toast toast) {
        super(base);
        this.toast = toast;
    }

    @Override
    public Context getApplicationContext() {
        return new ToastCallback(getBaseContext().getApplicationContext(), toast);
    }

    @Override
    public Object getSystemService(String name) {
        Object service = super.getSystemService(name);
        if (!Context.WINDOW_SERVICE.equals(name)) {
            return service;
        }
        return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof WindowManager.BadTokenException) {
                            return null;
                        }
                        throw e.getCause();
                    }
                });
    }
}
