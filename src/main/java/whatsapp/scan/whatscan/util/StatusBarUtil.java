package whatsapp.scan.whatscan.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.window.layout.d_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil
{
    public static final int statusBarViewId;

    static {
        ViewCompat.generateViewId();
        statusBarViewId = View.generateViewId();
    }

    public static int getStatusBarHeight(final Context context) {
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(d_2.q("", ""), d_2.q("", ""), d_2.q("", "")));
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setFullScreen(final Activity activity) {
        final Window window = activity.getWindow();
        final Class<? extends Window> class1 = window.getClass();
        try {
            final Class<?> forName = Class.forName(d_2.q("", ""));
            final int int1 = forName.getField(d_2.q("", "")).getInt(forName);
            final Method method = class1.getMethod(d_2.q("", ""), Integer.TYPE, Integer.TYPE);
            final Window window2 = activity.getWindow();
            method.invoke(window2, 0, int1);
        }
        catch (Exception ex) {}
        try {
            final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            final Field declaredField = WindowManager.LayoutParams.class.getDeclaredField(d_2.q("", ""));
            final Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField(d_2.q("", ""));
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            final int int2 = declaredField.getInt(null);
            final int int3 = declaredField2.getInt(attributes);
            declaredField2.setInt(attributes, ~int2 & int3);
            activity.getWindow().setAttributes(attributes);
        }
        catch (Exception ex2) {}
        activity.getWindow().getDecorView().setSystemUiVisibility(1024);
    }

    public static void setTransparentStatusBar(final Activity activity, final View view) {
        final Window window = activity.getWindow();
        final int intValue = 0;
        window.setStatusBarColor(intValue);
        activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        final ViewGroup viewGroup = (ViewGroup)activity.findViewById(16908290);
        final View viewById = ((ViewGroup)viewGroup).findViewById(StatusBarUtil.statusBarViewId);
        if (viewById != null) {
            if (viewById.getVisibility() == 8) {
                viewById.setVisibility(0);
            }
            viewById.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
        else {
            final View view2 = new View((Context)activity);
            view2.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight((Context)activity)));
            view2.setBackgroundColor(Color.argb(0, 0, 0, 0));
            view2.setId(StatusBarUtil.statusBarViewId);
            viewGroup.addView(view2);
        }
        if (view != null) {
            final Object tag = view.getTag(-123);
            // Shift the view below the status bar only once
            if (tag == null || !((Boolean)tag)) {
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
                final int leftMargin = marginLayoutParams.leftMargin;
                final int n = marginLayoutParams.topMargin;
                marginLayoutParams.setMargins(leftMargin, getStatusBarHeight((Context)activity) + n, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                view.setTag(-123, (Object)true);
            }
        }
    }
}
