package process;

import android.content.Context;

import integrity.IntegrityGuard;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Refuses to run the lock screen under another application id than the app's own. */
public final class ProcessGuard {
    private ProcessGuard() {
    }

    public static void check(Context context) {
        if (!R.class.getPackage().getName().equals(context.getPackageName())) {
            IntegrityGuard.fail();
        }
    }
}
