package dispatch;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.window.layout.d_2;

import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockSettingActivity;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Activity results; kind 5: the recovery email of a new pattern was set, so the pattern is stored,
 * the lock is marked set up and on, and the setting screen hands RESULT_OK to the guide.
 */
public final class ResultDispatcher implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ResultDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 5 && result.getResultCode() == Activity.RESULT_OK) {
            GestureLockSettingActivity activity = (GestureLockSettingActivity) target;
            MmkvStore store = MmkvStore.InstanceHolder.INSTANCE;
            store.putString2(d_2.q("", ""), activity.getFirstPattern());
            store.putBoolean2(d_2.q("BnNhZQJ0UG4VUCRvM3IMbQtvEGs=", "NKPYOBjV"), true);
            store.putBoolean2(d_2.q("HnIcZyNhGkwnYyBPI2Vu", "YOALeEs0"), true);
            ToastUtil.showSuccessToast(activity, activity.getString(R.string.scan_screen_unlock_successful));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
