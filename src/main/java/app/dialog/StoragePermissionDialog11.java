package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.window.layout.d_2;

import databinding.DialogPermissionStorage11Binding;

import app.backup.BackupFiles;

import recentstatus.RecentStatusPermissionCallback;

import java.util.ArrayList;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class StoragePermissionDialog11 extends BindingDialog {
    public PermissionCallback11 listener;

    public boolean permissionGranted = false;

    public StoragePermissionDialog11(Context context) {
        super(context);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission_storage_11, null, false);
        int id = R.id.tv_allow;
        TextView tvAllow = ViewBindings.findChildViewById(view, R.id.tv_allow);
        if (tvAllow != null) {
            id = R.id.tv_step_1;
            TextView tvStep1 = ViewBindings.findChildViewById(view, R.id.tv_step_1);
            if (tvStep1 != null) {
                id = R.id.tv_step_2;
                TextView tvStep2 = ViewBindings.findChildViewById(view, R.id.tv_step_2);
                if (tvStep2 != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        return new DialogPermissionStorage11Binding((LinearLayout) view, tvAllow, tvStep1, tvStep2, tvTitle);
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
        String folder = context.getString(2131886148);
        String content_1 = context.getString(2131886781, folder);
        ArrayList<String> list = new ArrayList<>();
        list.add(folder);
        SpannableStringBuilder builder = buildHighlightedText(content_1, list);
        ((DialogPermissionStorage11Binding) binding).tvStep1.setText(builder);

        String permission_type = context.getString(2131886731);
        String content_2 = context.getString(2131886782, permission_type);
        ArrayList<String> list_2 = new ArrayList<>();
        list_2.add(permission_type);
        SpannableStringBuilder builder_2 = buildHighlightedText(content_2, list_2);
        ((DialogPermissionStorage11Binding) binding).tvStep2.setText(builder_2);

        ((DialogPermissionStorage11Binding) binding).tvAllow.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                permissionGranted = true;
                if (null != listener) {
                    RecentStatusPermissionCallback callback = (RecentStatusPermissionCallback) listener;
                    RecentStatusActivity activity = callback.activity;
                    activity.resumeRefresh = false;
                    BackupFiles.requestStoragePermission(activity, 102);
                    AnalyticsUtils.logEvent(callback.activity,
                            d_2.q("", ""),
                            d_2.q("", ""));
                }
                dismiss();
            }
        });
        setOnDismissListener(new DismissForwarder(this));
    }

    public final SpannableStringBuilder buildHighlightedText(String content_1, ArrayList<String> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content_1);
        int count = list.size();
        if (0 == count) {
            return builder;
        }
        int startIndex;
        for (String highlight : list) {
            if (TextUtils.isEmpty(highlight)) {
                continue;
            }
            startIndex = content_1.indexOf(highlight);
            if (startIndex < 0) {
                continue;
            }
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                builder.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.rhd_bold)), startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_text_color)), startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        return builder;
    }

    public interface PermissionCallback11 {

    }
}
