package app.util5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import android.os.Build;

public class PackageQuery {
    public final Context context;

    public ApplicationInfo getApplicationInfo(String str,int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(str,i);
    }

    public CharSequence getApplicationLabel2(String str) throws PackageManager.NameNotFoundException{
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationLabel(context.getPackageManager().getApplicationInfo(str,0));
    }

    public PackageInfo getPackageInfo2(String str,int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(str,i);
    }

    public boolean isCallerInstantApp(){
        if(Binder.getCallingUid() == android.os.Process.myUid()){
            return NotificationActions.isInstantApp2(context);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String str = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (str != null) {
                return context.getPackageManager().isInstantApp(str);
            }
        }
        return false;
    }

    public PackageQuery(Context context) {
        this.context = context;
    }
}
