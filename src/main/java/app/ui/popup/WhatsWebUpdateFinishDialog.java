/*
 * Notice with one OK button whose body names an item in bold, shown on behalf of a WebScreenView.
 * Any dismissal calls setProgressVisible(true) on that screen, which is the opposite of the
 * force-switch dialog. createBinding checks the three text views, setupContent wires the listeners
 * and then formats the text, and show fits the window to the orientation.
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

import app.binding.DialogWhatswebUpdateFinishBinding;
import app.dialog.BindingDialog;
import app.display.DialogHelper;
import app.util2.CommonUtils;
import app.web.WebScreenView;

import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebUpdateFinishDialog extends BindingDialog {

    /**
     * Owning screen, which receives setProgressVisible(true) each time the dialog is dismissed.
     */
    public WebScreenView activity;

    public WhatsWebUpdateFinishDialog(WebScreenView activity) {
        super(activity.getActivity());
        this.activity = activity;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_whatsweb_update_finish, null, false);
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
                    return new DialogWhatswebUpdateFinishBinding((LinearLayoutCompat) view, tvContent, tvOk, tvTitle);
                }
            }
        }
        // missingId names the first absent view of the three that were checked, and its resource
        // name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pN2hYSQ46IA==",
                "QbssCxJz").concat(resourceName));
    }

    @Override
    public void setupContent() {
        // Registered on the dialog rather than the OK button, so every way of closing it reaches
        // setProgressVisible(true).
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.setProgressVisible(true);
            }
        });

        ((DialogWhatswebUpdateFinishBinding) binding).tvOk.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // dismiss() triggers the dismiss listener above, so OK needs no separate call to
                // the screen.
                dismiss();
            }
        });


        // Set Content
        TextView tvContent = ((DialogWhatswebUpdateFinishBinding) binding).tvContent;

        // Unlike the mode dialogs, this inserted text keeps its case before it is formatted into
        // the template.
        String app = context.getString(2131886756);
        String content = context.getString(2131886874, app);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
        // The bold span covers the first occurrence of the inserted text within the formatted
        // content, for its full length.
        int indexBold = content.indexOf(app);
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexBold, indexBold + app.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableBuilder);
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show() so the orientation-based adjustment applies to the window on
        // screen.
        DialogHelper.adjustLayout(this, AppUtils.isLandscape(context));
    }
}
