package prepare;

import android.app.Activity;

import whatsapp.scan.whatscan.notication.WorkManagerUtil;

/** Second step of the home screen: makes sure WorkManager is ready for the reminder workers. */
public final class PrepareInit {
    private PrepareInit() {
    }

    public static void init(Activity activity) {
        WorkManagerUtil.INSTANCE.getWorkManager();
    }
}
