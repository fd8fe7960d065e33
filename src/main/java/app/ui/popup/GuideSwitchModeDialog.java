/*
 * Shows a one-button notice whose body names a mode in bold and which the OK button closes. It
 * works like the force-switch dialog, but it takes a plain Context, formats a different template
 * string and registers no dismiss listener, so closing it has no effect on any screen.
 * createBinding checks for the three text views, setupContent fills and wires them through the
 * inherited binding field, and show fits the window to the orientation.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.DialogGuideSwitchModeBinding;
import app.dialog.BindingDialog;
import app.display.DialogHelper;
import app.util2.CommonUtils;

import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class GuideSwitchModeDialog extends BindingDialog {

    public GuideSwitchModeDialog(Context context) {
        super(context);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, later cast to LinearLayoutCompat.
        View view = inflater.inflate(R.layout.dialog_guide_switch_mode, null, false);
        // Remember which view is looked up, to name it if it is missing
        int missingId = R.id.tv_content;
        TextView tvContent = (TextView) CommonUtils.findChildViewById(view, R.id.tv_content);
        if (tvContent != null) {
            missingId = R.id.tv_ok;
            TextView tvOk = (TextView) CommonUtils.findChildViewById(view, R.id.tv_ok);
            if (tvOk != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) CommonUtils.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    return new DialogGuideSwitchModeBinding((LinearLayoutCompat) view, tvContent, tvOk, tvTitle);
                }
            }
        }
        // Only reached after a null lookup; the exception message ends with the resource name of
        // the view that was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pHmhxSTM6IA==",
                "ZEuUjQwG").concat(resourceName));
    }

    @Override
    public void setupContent() {
        TextView tvContent = ((DialogGuideSwitchModeBinding) binding).tvContent;

        // Same case rule as the other mode dialogs: "Web Mode" becomes "Web mode", keeping the
        // first word's case and lowercasing from the first space on.
        String mode = context.getString(2131886759);
        int index = mode.indexOf(" ");
        if (index != -1) {
            mode = mode.substring(0, index) + mode.substring(index).toLowerCase();
        }
        String content = context.getString(2131886871, mode);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
        // Bold covers the first occurrence of the adjusted mode text inside the formatted
        // template.
        int indexBold = content.indexOf(mode);
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexBold, indexBold + mode.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableBuilder);

        ((DialogGuideSwitchModeBinding) binding).tvOk.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Adjusted after super.show() so the change applies to the window now on screen.
        DialogHelper.adjustLayout(this, AppUtils.isLandscape(context));
    }
}
