/*
 * Offers a choice between switching mode and deferring, with a bold mode name in the body text.
 * The public switched flag records which path closed the dialog: only the Switch button sets it,
 * and it does so before dismissing. On every dismissal, TipDismissListener reads the flag and
 * reloads the page only when it is still false. Background shapes follow the layout direction, and
 * show applies a horizontal offset in pixels taken from a dimension resource.
 */
package app.ui.popup;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.DialogJsNewVersionTipDialogBinding;
import app.dialog.BindingDialog;
import app.display.DialogHelper;
import app.util2.CommonUtils;
import app.web.WebScreenView;

import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class JsNewVersionTipDialog extends BindingDialog {
    /**
     * False until Switch is tapped; the dismiss listener reads it to tell a switch apart from
     * Later, back or any other dismissal.
     */
    public boolean switched = false;
    /**
     * Owning screen; the listener calls its reloadPage(), and the Switch button calls its
     * setProgressVisible(false).
     */
    public WebScreenView activity;

    public JsNewVersionTipDialog(WebScreenView activity) {
        super(activity.getActivity());
        this.activity = activity;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_js_new_version_tip_dialog, null, false);
        // Remember which view is looked up, to name it if it is missing
        int missingId = R.id.tv_content_1;
        TextView tvContent1 = (TextView) CommonUtils.findChildViewById(view, R.id.tv_content_1);
        if (tvContent1 != null) {
            missingId = R.id.tv_later;
            TextView tvLater = (TextView) CommonUtils.findChildViewById(view, R.id.tv_later);
            if (tvLater != null) {
                missingId = R.id.tv_recommond;
                AppCompatTextView tvRecommond = (AppCompatTextView) CommonUtils.findChildViewById(view, R.id.tv_recommond);
                if (tvRecommond != null) {
                    missingId = R.id.tv_switch;
                    TextView tvSwitch = (TextView) CommonUtils.findChildViewById(view, R.id.tv_switch);
                    if (tvSwitch != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) CommonUtils.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            return new DialogJsNewVersionTipDialogBinding((LinearLayoutCompat) view, tvContent1, tvLater,
                                    tvRecommond, tvSwitch, tvTitle);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpQWhlSQc6IA==",
                "5ECkCCuL").concat(resourceName));
    }

    @Override
    public void setupContent() {
        // Set Recommand Text
        ((DialogJsNewVersionTipDialogBinding) binding).tvRecommond.setBackgroundResource(AppUtils.isRtlLayout(context) ? R.drawable.shape_recommend_rtl : R.drawable.shape_recommend);

        // Set Switch Text
        ((DialogJsNewVersionTipDialogBinding) binding).tvSwitch.setBackgroundResource(AppUtils.isRtlLayout(context) ? R.drawable.shape_btn_switch_rtl : R.drawable.shape_btn_switch);

        // Set Content
        TextView tvContent = ((DialogJsNewVersionTipDialogBinding) binding).tvContent1;
        // The mode text has its case adjusted before formatting ("Web Mode" becomes "Web mode") so
        // that the indexOf lookup below can find it in the content.
        String mode = context.getString(2131886759);
        int index = mode.indexOf(" ");
        if (index != -1) {
            mode = mode.substring(0, index) + mode.substring(index).toLowerCase();
        }
        String content = context.getString(2131886881, mode);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
        int indexBold = content.indexOf(mode);
        // Bold spans the first occurrence of the adjusted mode text in the formatted content.
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexBold, indexBold + mode.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableBuilder);

        ((DialogJsNewVersionTipDialogBinding) binding).tvLater.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // This closes without setting switched, so the dismiss listener reloads the page.
                dismiss();
            }
        });
        // Registered once for the whole dialog, so Later, the back key and Switch all pass through
        // TipDismissListener, which checks switched.
        setOnDismissListener(new TipDismissListener(this));
        ((DialogJsNewVersionTipDialogBinding) binding).tvSwitch.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                activity.setProgressVisible(false);
                // Set before dismiss() so that the dismiss listener sees true and skips the
                // reload.
                switched = true;
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // getDimensionPixelOffset converts the dimension to whole pixels for the current density,
        // truncating any fraction.
        int paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.cm_dp_70);
        DialogHelper.adjustLayoutWithOffset(this, AppUtils.isLandscape(context), paddingLeft);
    }
}
