package whatsapp.scan.whatscan.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import androidx.window.layout.d_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.List;

public class ProcessUtil
{
    public static String getProcessName(Context context) {
        String processName = "";
        String s3;
        try {
            final String s2 = "QHBAbxUv";
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(d_2.q(s2, "") + Process.myPid() + d_2.q("", ""))));
            s3 = bufferedReader.readLine().trim();
            bufferedReader.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            s3 = "";
        }
        if (!TextUtils.isEmpty(s3)) {
            return s3;
        }
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(d_2.q("", ""));
        String runningName = "";
        if (activityManager != null) {
            final List<ActivityManager.RunningAppProcessInfo> a = activityManager.getRunningAppProcesses();
            if (a != null && a.size() != 0) {
                final int pid = Process.myPid();
                for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : a) {
                    if (runningAppProcessInfo.pid == pid && runningAppProcessInfo.processName != null) {
                        runningName = runningAppProcessInfo.processName;
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(runningName)) {
            return runningName;
        }
        // Last resort: ask the loaded APK of the application via reflection
        try {
            final Application application = (Application)context.getApplicationContext();
            final Field field = application.getClass().getField(d_2.q("", ""));
            field.setAccessible(true);
            final Object value = field.get(application);
            final Field declaredField = value.getClass().getDeclaredField(d_2.q("", ""));
            declaredField.setAccessible(true);
            final Object value2 = declaredField.get(value);
            processName = (String)value2.getClass().getDeclaredMethod(d_2.q("", "")).invoke(value2);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return processName;
    }
}
