package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.binding.ToastCustomBinding;

import java.lang.ref.WeakReference;

import widget.ToastCallback;
import widget.ToastCompat;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ToastUtil
{
    public static Handler handler;
    public static WeakReference<Toast> lastToast;

    public static void showToast(final Context context, final int n) {
        showSuccessToast(context, context.getString(n));
    }

    public static void showDarkToast(final Context context, final String s, final int n) {
        showCustomToast(context, s, n, 81, context.getResources().getDimension(R.dimen.cm_dp_75), R.drawable.shape_toast_dark);
    }

    public static void showCustomToast(final Context context, final String text, final int n, final int n2, final float n3, final int backgroundResource) {
        try {
            final ToastCustomBinding inflate = ToastCustomBinding.inflate(LayoutInflater.from(context));
            inflate.flRoot.setBackgroundResource(backgroundResource);
            final String application = AppUtils.LABEL;
            final boolean b = context.getResources().getDisplayMetrics().widthPixels < 500;
            Toast toast = null;
            if (b) {
                final FrameLayout.LayoutParams flRoot = (FrameLayout.LayoutParams)inflate.flRoot.getLayoutParams();
                final int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
                flRoot.setMarginStart(dimensionPixelSize);
                flRoot.setMarginEnd(dimensionPixelSize);
            }
            if (Build.VERSION.SDK_INT == 25) {
                final Toast baseToast = Toast.makeText(context, "", 0);
                ToastCompat.attachCallback(baseToast.getView(), new ToastCallback(context, baseToast));
                toast = new ToastCompat(context, baseToast);
            }
            else {
                (toast = new Toast(context.getApplicationContext())).setDuration(0);
            }
            inflate.messageText.setText((CharSequence)text);
            final Drawable drawable = ContextCompat.getDrawable(context, n);
            if (drawable != null) {
                inflate.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
            }
            toast.setView(inflate.getRoot());
            toast.setDuration(0);
            toast.setGravity(n2, 0, (int)n3);
            if (ToastUtil.handler == null) {
                ToastUtil.handler = new Handler(context.getMainLooper());
            }
            final Toast toast2 = toast;
            ToastUtil.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ToastUtil.lastToast != null && ToastUtil.lastToast.get() != null) {
                        ToastUtil.lastToast.get().cancel();
                    }
                    if ((ToastUtil.lastToast = new WeakReference<>(toast2)) != null && ToastUtil.lastToast.get() != null) {
                        ToastUtil.lastToast.get().show();
                    }
                }
            }, 100L);
        }
        catch (Exception ex) {
            AppLog.logError(ex.getMessage(), ex);
        }
    }

    public static void showWarningToast(final Context context, final String s) {
        showCustomToast(context, s, R.drawable.ic_alarm, 49, context.getResources().getDimension(R.dimen.cm_dp_35), R.drawable.shape_toast_warn);
    }

    public static void showSuccessToast(final Context context, final String s) {
        showCustomToast(context, s, R.drawable.ic_toast_success, 81, context.getResources().getDimension(R.dimen.cm_dp_75), R.drawable.shape_toast_dark);
    }
}
