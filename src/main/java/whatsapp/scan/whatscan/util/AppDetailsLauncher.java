package whatsapp.scan.whatscan.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.window.layout.d_2;

public class AppDetailsLauncher {
    public static void openAppDetailsForResult(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(d_2.q("",
                    ""));
            intent.setData(Uri.fromParts(d_2.q("", ""),
                    d_2.q("", ""), null));
            if (null == activity) {
                return;
            }
            try {
                if (requestCode != -1) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivity(intent);
                }
            } catch (Throwable th) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
