/*
 * Shows a one-button notice whose body names a mode in bold, and calls setProgressVisible(false)
 * on the owning WebScreenView whenever the dialog is dismissed. createBinding inflates the layout
 * and checks that its three text views exist. setupContent casts the inherited binding field to
 * that binding type, fills the text, and wires the button and the dismiss listener. show then fits
 * the window to the current orientation.
 */
package app.ui.popup;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.DialogForceSwitchModeBinding;
import app.dialog.BindingDialog;
import app.display.DialogHelper;
import app.util2.CommonUtils;
import app.web.WebScreenView;

import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ForceSwitchModeDialog extends BindingDialog {
    /**
     * Screen that owns the dialog; its getActivity() supplies the dialog's context, and it
     * receives setProgressVisible(false) on every dismissal.
     */
    public WebScreenView activity;

    public ForceSwitchModeDialog(WebScreenView activity) {
        super(activity.getActivity());
        this.activity = activity;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_force_switch_mode, null, false);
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
                    return new DialogForceSwitchModeBinding((LinearLayoutCompat) view, tvContent, tvOk, tvTitle);
                }
            }
        }
        // Reached only when a lookup returned null, so missingId names the view that was absent;
        // for example it is tv_ok when tv_content was found but tv_ok was not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpI2hkSQM6IA==",
                "WDGP0HvN").concat(resourceName));
    }

    @Override
    public void setupContent() {
        TextView tvContent = ((DialogForceSwitchModeBinding) binding).tvContent;

        // Text before the first space keeps its case and the rest, space included, is lowercased
        // in the default locale, so "Web Mode" becomes "Web mode"; text with no space is left as
        // is.
        String mode = context.getString(2131886759);
        int index = mode.indexOf(" ");
        if (index != -1) {
            mode = mode.substring(0, index) + mode.substring(index).toLowerCase();
        }
        String content = context.getString(2131886875, mode);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
        // The bold span starts where the adjusted mode text first appears in the formatted content
        // and covers its length; INCLUSIVE_EXCLUSIVE extends it over text inserted at its start
        // but not at its end.
        int indexBold = content.indexOf(mode);
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexBold, indexBold + mode.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableBuilder);

        ((DialogForceSwitchModeBinding) binding).tvOk.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        // The listener is set on the dialog rather than the button, so any way of closing it, not
        // just OK, reaches setProgressVisible(false).
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.setProgressVisible(false);
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show() so the adjustment applies to the window now on screen, using the
        // orientation at this moment.
        DialogHelper.adjustLayout(this, AppUtils.isLandscape(context));
    }
}
