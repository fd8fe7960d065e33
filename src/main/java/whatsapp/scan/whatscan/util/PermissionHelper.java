/*
 * After a permission request returns, decides whether to report granted, denied or blocked through
 * PermissionCallback. Granted needs a non-empty result array with every entry granted; a denial
 * with a rationale is reported as denied and recorded under a per-request-code key. Otherwise a
 * cached reflective check, the stored flags and the time since
 * PermissionRequireDialog.lastRequestTime choose between blocked and denied.
 */
package whatsapp.scan.whatscan.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;

import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;

public class PermissionHelper {

    public static void requestPermission(final Activity activity, final int reqCode, final String permission, int[] grantResults, final PermissionCallback callback) {
        final long duration = System.currentTimeMillis() - PermissionRequireDialog.lastRequestTime;

        // whether all permission granted
        boolean allGranted = grantResults.length != 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // Request codes 107, 108, 102 and 1911 each get their own pair of storage keys; every
        // other code shares one default pair.
        String permissionKey;
        if (reqCode == 107) {
            permissionKey = androidx.window.layout.d_2.q("PFBtUDNSdEkhUx9PGl84UwJSLEMHTwBDLV8xQShFKkE=", "gig4hrex");
        } else if (reqCode == 108) {
            permissionKey = androidx.window.layout.d_2.q("PVAsUBRSOkkbUwJPHV8zUyJSLEM4TxlDB19xVQVJTw==", "B0ANNZFD");
        } else if (reqCode == 102) {
            permissionKey = androidx.window.layout.d_2.q("PVAsUBRSOkkbUwJPHV8zUyJSLEM4TxlDNV9qVABSL0dF", "p9Ony70O");
        } else if (reqCode == 1911) {
            permissionKey = androidx.window.layout.d_2.q("PFBtUDNSdEkhUx9PGl84UwJSLEMHTwBDNV8fTwBJI0ksQWZJOU4=", "FATupQTe");
        } else {
            permissionKey = androidx.window.layout.d_2.q("PVAsUBRSOkkbUwJPHV8zUyJSLEM4TxlDIl8=", "gaYOXFuQ");
        }
        String titleKey;
        if (reqCode == 107) {
            titleKey = androidx.window.layout.d_2.q("PVAsUBRSOkkbUwJPHV8iTzhOPFQvQQNLDkF0QQtOMUMvTTZSQQ==", "Q3BnAPSY");
        } else if (reqCode == 108) {
            titleKey = androidx.window.layout.d_2.q("PFBtUDNSdEkhUx9PGl8pTxhOPFQQQRpLC0ENQTxOHUE6RHtP", "6z36TJuB");
        } else if (reqCode == 102) {
            titleKey = androidx.window.layout.d_2.q("PFBtUDNSdEkhUx9PGl8pTxhOPFQQQRpLLUEdQQRONlM7T2BBMUU=", "peA8rZMi");
        } else if (reqCode == 1911) {
            titleKey = androidx.window.layout.d_2.q("PFBtUDNSdEkhUx9PGl8pTxhOPFQQQRpLNEEoQT5OK04gVHtGP0N4VDtPTg==",
                    "4lC6kowt");
        } else {
            titleKey = androidx.window.layout.d_2.q("IVAxUBFSekkcUx9PB18cTy5OfFQWQR1LEkEEQXFOXw==", "WFrnT7hU");
        }
        AppLog.logInfo(androidx.window.layout.d_2.q("H2VAbR9zSmkdbnZyMXMdbylzFiA7aSRlOg==", "T2vj1KJ1") + duration
                + androidx.window.layout.d_2.q("AnM=", "Lckj882E"));

        if (allGranted) {
            callback.onGranted();
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            boolean showRationale;
            // POST_NOTIFICATIONS became a runtime permission only on API 33, so below that no
            // rationale is asked for and the flow goes on to the blocked checks. The three other
            // branches make the same call.
            if (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                showRationale = false;
            } else if (sdkInt >= 32) {
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            } else if (sdkInt == 31) {
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            } else {
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            if (showRationale) {
                // Records that a rationale was shown for this request code; the first-request
                // check below reads this flag.
                MmkvStore.Holder.INSTANCE.putBoolean2(permissionKey, true);
                callback.onDenied();
            } else {
                // reflective check, evaluated once and cached
                if (permissionState == -1) {
                    // Set to 0 before the attempt, so a failing lookup leaves 0 and is not retried
                    // later.
                    permissionState = 0;
                    try {
                        Class<?> c = Class.forName(androidx.window.layout.d_2.q("DG9fLh51WHcXaXhzLXMZZSouMXUmbC1FeA==",
                                "TDKnVbwU"));
                        Method method = c.getMethod(androidx.window.layout.d_2.q("CGVGTwVCS2EcZA==", "i6PXvArD"));
                        // The method is looked up without parameters and invoked with the class as
                        // receiver, which is ignored for a static method.
                        boolean matches = Constants.EXPECTED_VALUE.equals(method.invoke(c));
                        permissionState = matches ? 1 : 0;
                    } catch (Exception e) {
                        AppLog.logError(e.getMessage(), e);
                    }
                }


                if (permissionState == 1) {
                    callback.onBlocked();
                } else {
                    // check whether request for the first time
                    boolean isFirstRequest = false;
                    boolean f = MmkvStore.Holder.INSTANCE.getBoolean2(permissionKey, false);
                    if (f) {
                        int requestTimes = MmkvStore.Holder.INSTANCE.getInt2(titleKey, 0);
                        // isFirstRequest is true only the first time this runs after a rationale
                        // flag was stored. Writing 1 makes later calls false. Example: with the
                        // flag set and the count 0, the result is onBlocked and the count becomes
                        // 1; a later denial more than 500 ms after the request then gives
                        // onDenied.
                        isFirstRequest = requestTimes == 0;
                        MmkvStore.Holder.INSTANCE.putInt2(titleKey, 1);
                    }
                    AppLog.logInfo(androidx.window.layout.d_2.q("H2VAbR9zSmkdbnZpJ0YEcjR0N28Bbz1BJms2ZwdpAjo=", "1gddUwfl")
                            + isFirstRequest + androidx.window.layout.d_2.q("TyASaQVDUW8bYzM6", "6zepFFDM") + f);
                    // A result that arrives less than 500 ms after the request was made is treated
                    // as blocked, just like the first check after a rationale.
                    if (duration < 500 || isFirstRequest) {
                        callback.onBlocked();
                    } else {
                        callback.onDenied();
                    }
                }
            }
        }
    }

    /**
     * -1 means the reflective check has not run yet, 1 that it matched, and 0 that it did not
     * match or failed.
     */
    public static int permissionState = -1;


    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onBlocked();
    }
}
