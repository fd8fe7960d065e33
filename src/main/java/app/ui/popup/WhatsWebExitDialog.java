/*
 * Two-button exit confirmation whose click results go to an optional ExitListener that the caller
 * assigns to the public field. createBinding checks for the content and the two button views, and
 * setupContent fills in the message and routes both buttons to this class's onClick. Each time the
 * dialog attaches to a window, it logs a line and colours its background and text from the
 * dark-mode setting. show fits the window to the orientation.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.binding.WhatsWebExitDialogBinding;
import app.dialog.BindingDialog;
import app.display.DialogHelper;
import app.settings.ThemeSettings;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebExitDialog extends BindingDialog implements View.OnClickListener {

    /**
     * May be left null; a click then only closes the dialog.
     */
    public ExitListener listener;
    public FragmentActivity activity;

    public WhatsWebExitDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.whats_web_exit_dialog, null, false);
        // Remember which view is looked up, to name it if it is missing
        int missingId = R.id.tv_content;
        // Each id is looked up through ij.r.d; a null result for any of the three views ends in
        // the exception below, which names that view.
        TextView contentText = (TextView) ij.r.d(view, R.id.tv_content);
        if (contentText != null) {
            missingId = R.id.tv_left;
            TextView leftText = (TextView) ij.r.d(view, R.id.tv_left);
            if (leftText != null) {
                missingId = R.id.tv_right;
                TextView rightText = (TextView) ij.r.d(view, R.id.tv_right);
                if (rightText != null) {
                    return new WhatsWebExitDialogBinding((LinearLayout) view, contentText, leftText, rightText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("HGlKcyZuKCA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "ngQ9OOkf").concat(resourceName));
    }

    @Override
    public void setupContent() {
        TextView contentText = ((WhatsWebExitDialogBinding) binding).contentText;
        Context context = this.context;
        // The message is one string resource formatted with another string resource as its
        // argument.
        contentText.setText(context.getString(2131886772, context.getString(2131886749)));
        ((WhatsWebExitDialogBinding) binding).leftText.setOnClickListener(this);
        ((WhatsWebExitDialogBinding) binding).rightText.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        // Theme colours are applied on every attach rather than once in setupContent, so the
        // dark-mode setting is re-read each time the dialog goes on screen.
        super.onAttachedToWindow();
        AppLog.logInfo(androidx.window.layout.d_2.q("Km4NdE1hAGgqZAJvHmk2ZB53", "lIEL9cj6"));
        WhatsWebExitDialogBinding exitBinding = (WhatsWebExitDialogBinding) binding;
        // Dark mode selects the night background with white text, otherwise the light background
        // with black text; the button colours are not changed here.
        if (ThemeSettings.getInstance(activity).isDarkMode()) {
            exitBinding.root.setBackgroundResource(R.drawable.shape_common_dialog_bg_night);
            exitBinding.contentText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            exitBinding.root.setBackgroundResource(R.drawable.shape_common_dialog_bg_light);
            exitBinding.contentText.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every click before the listener runs, so callbacks are invoked with
        // the dialog already dismissed.
        dismiss();
        // Views are matched by identity with the bound buttons, and a click on any other view that
        // used this listener would only dismiss.
        if (v == ((WhatsWebExitDialogBinding) binding).rightText)
        {
            if (listener != null)
            {
                listener.onRightClick();
            }
        }
        else if (v == ((WhatsWebExitDialogBinding) binding).leftText)
        {
            if (listener != null)
            {
                listener.onLeftClick();
            }
        }
    }

    @Override
    public void show() {
        super.show();

        DialogHelper.adjustLayout(this, AppUtils.isLandscape(context));
    }

    /**
     * Callbacks for the left and right buttons, each called at most once per click and only when a
     * listener is set.
     */
    public interface ExitListener {
        void onLeftClick();
        void onRightClick();
    }
}
