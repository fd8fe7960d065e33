package whatsapp.scan.whatscan.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.BindingDialog;
import app.web.WebViewState;
import binding.PermissionDialogBinding;
import whatsapp.scan.whatscan.util.AppDetailsLauncher;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Shown when a runtime permission was refused for good: it says which permission a feature needs
 * and how to allow it in the system settings, and its button opens the app's settings page.
 * lastRequestTime is when the app last asked the system for a runtime permission; PermissionHelper
 * reads it to tell a blocked answer (one that comes back at once) from a denial.
 */
public class PermissionRequireDialog extends BindingDialog<PermissionDialogBinding> {

    /** System time of the last runtime permission request, in milliseconds. */
    public static long lastRequestTime;

    public static final int DEFAULT_MODE = 0;

    /** The permissions the dialog explains; forceContent, when set, replaces the first step. */
    public enum PermissionType {
        CAMERA(R.string.home_permission_camera);

        public final int contentRes;
        public int forceContent;

        PermissionType(int contentRes) {
            this.contentRes = contentRes;
        }
    }

    public interface PermissionListener {
        void onConfirm(String path);

        void onCancel();
    }

    /** The context a text colorizer reads its colours through. */
    public static class ContentHolder {
        public final Context context;

        public ContentHolder(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        public final Context context;
        public PermissionListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public PermissionRequireDialog build() {
            PermissionRequireDialog dialog = new PermissionRequireDialog(context);
            dialog.listener = listener;
            return dialog;
        }
    }

    public PermissionListener listener;
    /** What the dialog was opened for: 0 by default, 1 from a refused request the screen retries. */
    public int requestType = DEFAULT_MODE;
    public PermissionType permissionType = PermissionType.CAMERA;

    public PermissionRequireDialog(Context context) {
        super(context);
    }

    public void setup(int requestType, PermissionType permissionType) {
        this.requestType = requestType;
        this.permissionType = permissionType;
        if (binding != null) {
            refreshContent();
        }
    }

    @Override
    public PermissionDialogBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission_require, null, false);
        int[] ids = {R.id.tv_title, R.id.tv_step_1, R.id.tv_step_2, R.id.tv_step_3, R.id.tv_step_4, R.id.tv_confirm,
                R.id.tv_cancel};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = (TextView) ij.r.d(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new PermissionDialogBinding((LinearLayout) view, views[0], views[1], views[2], views[3], views[4],
                views[5], views[6]);
    }

    @Override
    public void setupContent() {
        refreshContent();
        WebViewState.dispatchByState(context, binding, new DialogTextColorizer(new ContentHolder(context)));
        binding.confirmText.setOnClickListener(v -> {
            if (context instanceof Activity) {
                AppDetailsLauncher.openAppDetailsForResult((Activity) context, -1);
            }
            if (listener != null) {
                listener.onConfirm(null);
            }
            dismiss();
        });
        binding.cancelText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }

    /** Shows the texts of the current permission type. */
    public void refreshContent() {
        PermissionType type = permissionType;
        binding.firstText.setText(type.forceContent != 0 ? type.forceContent : type.contentRes);
    }
}
