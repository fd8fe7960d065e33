/*
 * Shows a reusable two-button dialog configured entirely by a CommonDialogParams object: a
 * message, left and right labels, an optional right-button listener and optional light or dark
 * styling. The constructor takes its context from the params; createBinding inflates and checks
 * three text views; setupContent copies the params into them and wires the buttons. The left
 * button only dismisses, while the right button calls clickListener with BUTTON_POSITIVE and then
 * dismisses. show applies the transparent window theme after the dialog appears.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.CommonDialogBinding;
import app.settings.ThemeSettings;
import app.system.SystemUtil;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class CommonDialog extends BindingDialog {
    /**
     * The reference is final but the params fields are public and mutable; setupContent reads them
     * whenever it runs.
     */
    public final CommonDialogParams params;

    public CommonDialog(CommonDialogParams params) {
        super(params.context);
        this.params = params;
    }

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_dialog, null, false);
        // id tracks the view being looked up so a missing child can be named in the exception.
        int id = R.id.tv_content;
        TextView tvContent = (TextView) ij.r.d(view, R.id.tv_content);
        if (tvContent != null) {
            id = R.id.tv_left;
            TextView tvLeft = (TextView) ij.r.d(view, R.id.tv_left);
            if (tvLeft != null) {
                id = R.id.tv_right;
                TextView tvRight = (TextView) ij.r.d(view, R.id.tv_right);
                if (tvRight != null) {
                    return new CommonDialogBinding((LinearLayout) view, tvContent, tvLeft, tvRight);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("O2k0cxluEyA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "9xvGptWI").concat(resourceName));
    }

    @Override
    public void setupContent() {
        CommonDialogBinding dialogBinding = (CommonDialogBinding) binding;
        // The title is shown in the content view; a null title, left text or right text is
        // replaced by an empty string.
        dialogBinding.tvContent.setText(params.title == null ? "" : params.title);
        dialogBinding.tvLeft.setText(params.leftText == null ? "" : params.leftText);
        dialogBinding.tvRight.setText(params.rightText == null ? "" : params.rightText);
        // The left button never reaches clickListener; it only closes the dialog.
        dialogBinding.tvLeft.setOnClickListener(v -> dismiss());
        dialogBinding.tvRight.setOnClickListener(v -> {
            // The listener receives this dialog and BUTTON_POSITIVE and runs before dismiss, so
            // the dialog is still showing while it executes.
            if (params.clickListener != null) {
                params.clickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        });
        // Without themeAdaptive the layout's own backgrounds and colors stay; with it,
        // ThemeSettings' dark mode flag picks night or light drawables for the root and left
        // button and white or black text. The right button is left as the layout defines it.
        if (params.themeAdaptive) {
            if (ThemeSettings.getInstance(context).isDarkMode()) {
                dialogBinding.rootView.setBackgroundResource(R.drawable.shape_common_dialog_bg_night);
                dialogBinding.tvContent.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
                dialogBinding.tvLeft.setBackgroundResource(R.drawable.shape_common_dialog_left_btn_bg_night);
                dialogBinding.tvLeft.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            } else {
                dialogBinding.rootView.setBackgroundResource(R.drawable.shape_common_dialog_bg_light);
                dialogBinding.tvContent.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
                dialogBinding.tvLeft.setBackgroundResource(R.drawable.shape_common_dialog_left_btn_bg_light);
                dialogBinding.tvLeft.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the theme is set on a window that is already showing.
        SystemUtil.setThemeTransparent(this, AppUtils.isLandscape(context));
    }


    /**
     * Callers create it with a context, fill the public fields and pass it to the CommonDialog
     * constructor; unset fields stay null or false, which gives empty labels, no restyling and a
     * right button that only dismisses.
     */
    public static class CommonDialogParams {
        public Context context;
        public CharSequence title;
        public boolean themeAdaptive;
        public CharSequence leftText;
        public CharSequence rightText;
        /**
         * Invoked only for the right button, with the dialog and DialogInterface.BUTTON_POSITIVE.
         */
        public DialogInterface.OnClickListener clickListener;

        public CommonDialogParams(Context context) {
            this.context = context;
        }
    }
}
