/*
 * Reads a dimension resource, looked up by identifier, from the app's, the system's or an
 * activity's resources. It returns the dimension in pixels, or 0 when the identifier is not found.
 * The class also sets the window's status bar color and the light status bar flag.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.window.layout.d_2;

public class StatusBarUtils {
    public static final String value = d_2.q("", "");

    public static int getDimensionSize(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(d_2.q("", ""), d_2.q("", ""), d_2.q("", ""));
        // getIdentifier returns 0 when nothing matches, so any positive ID means the resource
        // exists.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getSystemDimensionSize() {
        Resources systemResources = Resources.getSystem();
        int resourceId = systemResources.getIdentifier(d_2.q("", ""), d_2.q("", ""), d_2.q("", ""));
        if (resourceId > 0) {
            // One pixel is taken off the system value, so a size of 63 is returned as 62. A
            // missing resource still gives 0, not -1.
            return systemResources.getDimensionPixelSize(resourceId) - 1;
        }
        return 0;
    }

    /**
     * Plain alias with no extra adjustment, unlike getSystemDimensionSize.
     */
    public static int getStatusBarHeight(Context context) {
        return getDimensionSize(context);
    }

    public static int getSystemStatusBarHeight() {
        return getSystemDimensionSize();
    }

    public static int getActivityDimensionSize(Activity activity) {
        int result = 0;
        //获取资源id
        int resourceId = activity.getResources().getIdentifier(d_2.q("", ""), d_2.q("", ""), d_2.q("", ""));
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置状态栏的背景色
     *
     * @param activity    activity
     * @param color       颜色值
     * @param statusFocus 为false时添加浅色状态栏标志
     */
    public static void setStatusBarColor(Activity activity, int color, boolean statusFocus) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        int systemVisibility = decorView.getSystemUiVisibility();

        // When statusFocus is true, OR-ing with 0 leaves the flags unchanged. When it is false,
        // the light status bar flag is added. Neither branch clears a light flag that is already
        // set.
        decorView.setSystemUiVisibility(statusFocus ? systemVisibility | 0 : systemVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(color);
    }
}
