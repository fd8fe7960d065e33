package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.window.layout.d_2;

import logging.AppLogger;

public class SettingsLauncher {
    public static SettingsLauncher instance;

    public static SettingsLauncher getInstance() {
        if (null == instance) {
            instance = new SettingsLauncher();
        }
        return instance;
    }

    public void openAppInfo(Context context) {
        try {
            String pkgName = context.getPackageName();
            Intent intent = new Intent(d_2.q("",
                    ""));
            Uri uri = Uri.parse(d_2.q("", "") + pkgName);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().recordException(e);
        } catch (Error e) {
            e.printStackTrace();
            AppLogger.getInstance().recordException(e);
        }
    }
}
