package results;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.counter.ShareData;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * Results of the feedback screen's pickers. Kind 8: an image chosen in the gallery (a Uri, null
 * when cancelled) joins the list. Kind 9: the camera's answer (a Boolean); on success the pending
 * photo joins the list. Both make the camera available again.
 */
@SuppressWarnings("rawtypes")
public final class ResultDispatcher implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        FeedBackActivity activity = (FeedBackActivity) target;
        if (kind == 8) {
            Uri uri = (Uri) result;
            AppLog.logInfo(androidx.window.layout.d_2.q("HGUAdT10Og==", "WQSRQPmc") + uri);
            if (uri != null) {
                ShareData shareData = new ShareData();
                shareData.uri = uri;
                activity.imgAdapter.addData(shareData);
            }
        } else {
            Boolean isSuccess = (Boolean) result;
            AppLog.logInfo(androidx.window.layout.d_2.q("HWVBdRp0Og==", "Pr4bMywJ") + isSuccess);
            if (Boolean.TRUE.equals(isSuccess) && activity.imageUri != null) {
                ShareData shareData = new ShareData();
                shareData.uri = activity.imageUri;
                activity.imgAdapter.addData(shareData);
            }
            activity.imageUri = null;
            activity.imagePath = null;
        }
        activity.cameraAllowed = true;
    }
}
