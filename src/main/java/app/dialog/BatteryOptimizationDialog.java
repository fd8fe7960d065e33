/*
 * Shows a dialog with an icon, a title, an HTML-formatted message and confirm and cancel actions,
 * and reports the choice through a listener. createBinding inflates the layout and checks each
 * expected child in turn, failing with the missing view's resource name; setupContent then reads
 * the binding held by BindingDialog to fill the message and wire both actions. Each action
 * dismisses the dialog first and only then notifies listener, if one has been assigned.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.BatteryDialogBinding;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class BatteryOptimizationDialog extends BindingDialog {
    /**
     * Public and optional; while it is null, both actions only dismiss the dialog.
     */
    public BatteryDialogListener listener;

    public BatteryOptimizationDialog(Context context) {
        super(context);
    }

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission_battery_optimization, null, false);
        int id = R.id.iv_icon;
        // Children are fetched one by one, and id is updated before each lookup, so when a lookup
        // returns null the exception below names exactly that view.
        ImageView ivIcon = (ImageView) ij.r.d(view, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ij.r.d(view, R.id.tv_content);
            if (tvContent != null) {
                id = R.id.tv_left;
                TextView tvLeft = (TextView) ij.r.d(view, R.id.tv_left);
                if (tvLeft != null) {
                    id = R.id.tv_right;
                    TextView tvRight = (TextView) ij.r.d(view, R.id.tv_right);
                    if (tvRight != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ij.r.d(view, R.id.tv_title);
                        if (tvTitle != null) {
                            return new BatteryDialogBinding((LinearLayoutCompat) view, ivIcon, tvContent, tvLeft, tvRight, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("PGkZcy1uXyA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "odqjD8oC").concat(resourceName));
    }

    @Override
    public void setupContent() {
        BatteryDialogBinding batteryBinding = (BatteryDialogBinding) binding;
        // 63 is HtmlCompat.FROM_HTML_MODE_COMPACT, so block-level tags in the string resource
        // become single line breaks instead of blank lines.
        batteryBinding.tvContent.setText(androidx.core.text.HtmlCompat.fromHtml(getContext().getString(2131886724), 63));
        batteryBinding.tvConfirm.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Dismissal happens before the callback, so whatever the listener opens next is
                // not shown underneath this dialog.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        batteryBinding.tvCancel.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

    }


    /**
     * Both callbacks run after the dialog has already been dismissed, so implementations should
     * not expect it to be visible.
     */
    public interface BatteryDialogListener {
        void onConfirm();

        void onCancel();
    }
}
