package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.window.layout.d_2;

import app.binding.StatusBarBinding;

import app.web.DismissHandler;

import app.backup.BackupFiles;

import recentstatus.RecentStatusDeleteCallback;

import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class StoragePermissionDialog10 extends BindingDialog {
    public PermissionCallback10 listener;

    public boolean permissionGranted = false;

    public StoragePermissionDialog10(Context context) {
        super(context);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission_storage_10, null, false);
        int id = R.id.fl_root;
        FrameLayout flRoot = ViewBindings.findChildViewById(view, R.id.fl_root);
        if (flRoot != null) {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.tv_allow;
                TextView tvAllow = ViewBindings.findChildViewById(view, R.id.tv_allow);
                if (tvAllow != null) {
                    id = R.id.tv_content;
                    TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (tvContent != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            return new StatusBarBinding((LinearLayout) view, flRoot, ivIcon, tvAllow, tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }

    @Override
    public void setupContent() {
        ((StatusBarBinding) binding).title.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                permissionGranted = true;
                if (null != listener) {
                    RecentStatusDeleteCallback callback = (RecentStatusDeleteCallback) listener;
                    BackupFiles.requestStoragePermission(callback.activity, 102);
                    AnalyticsUtils.logEvent(callback.activity,
                            d_2.q("", ""),
                            d_2.q("", ""));
                }
                dismiss();
            }
        });
        DismissHandler handler = new DismissHandler(this, 1);
        setOnDismissListener(handler);
    }

    public interface PermissionCallback10 {

    }
}
