/*
 * Dialog for choosing between app mode and web mode, each shown as a card with a check icon.
 * setupContent reads the current mode once through CommonUtils.isSettingEnabled() and draws the
 * icons with updateModeIcons. It then wires both cards. Tapping the card that is already selected
 * just closes the dialog; tapping the other card redraws the icons, calls setProgressVisible with
 * true for app or false for web, and closes it. Tapping outside does not dismiss the dialog.
 */
package app.ui.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.binding.DialogWhatsWebStyleSettingBinding;
import app.dialog.BindingDialog;
import app.display.DialogHelper;
import app.util2.CommonUtils;
import app.web.WebScreenView;

import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebStyleDialog extends BindingDialog {

    /**
     * Screen that receives setProgressVisible when the user picks the mode that is not currently
     * selected.
     */
    public WebScreenView activity;

    public WhatsWebStyleDialog(WebScreenView activity) {
        super(activity.getActivity());
        this.activity = activity;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_whats_web_style_setting, null, false);
        // Remember which view is looked up, to name it if it is missing
        int missingId = R.id.cl_app;
        ConstraintLayout clApp = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.cl_app);
        if (clApp != null) {
            missingId = R.id.cl_web;
            ConstraintLayout clWeb = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.cl_web);
            if (clWeb != null) {
                missingId = R.id.iv_app;
                AppCompatImageView ivApp = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_app);
                if (ivApp != null) {
                    missingId = R.id.iv_app_check;
                    AppCompatImageView ivAppCheck = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_app_check);
                    if (ivAppCheck != null) {
                        missingId = R.id.iv_web;
                        AppCompatImageView ivWeb = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_web);
                        if (ivWeb != null) {
                            missingId = R.id.iv_web_check;
                            AppCompatImageView ivWebCheck = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_web_check);
                            if (ivWebCheck != null) {
                                missingId = R.id.tv_app_context;
                                TextView tvAppContext = (TextView) CommonUtils.findChildViewById(view, R.id.tv_app_context);
                                if (tvAppContext != null) {
                                    missingId = R.id.tv_app_title;
                                    TextView tvAppTitle = (TextView) CommonUtils.findChildViewById(view, R.id.tv_app_title);
                                    if (tvAppTitle != null) {
                                        missingId = R.id.tv_web_title;
                                        TextView tvWebTitle = (TextView) CommonUtils.findChildViewById(view, R.id.tv_web_title);
                                        if (tvWebTitle != null) {
                                            // The root is cast to NestedScrollView, so the
                                            // layout's top element must be one.
                                            return new DialogWhatsWebStyleSettingBinding((NestedScrollView) view, clApp,
                                                    clWeb, ivApp, ivAppCheck, ivWeb, ivWebCheck, tvAppContext, tvAppTitle,
                                                    tvWebTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpTWhPSSE6IA==",
                "9oeS1sFc").concat(resourceName));
    }

    @Override
    public void setupContent() {
        // Touching outside no longer closes the dialog, so in that case it closes through one of
        // the two cards.
        setCanceledOnTouchOutside(false);

        // Set Title
        String title = context.getString(2131886759);
        int index = title.indexOf(" ");
        if (index != -1) {
            // Same case rule as the mode dialogs, so "Web Mode" becomes "Web mode" for the app
            // card title.
            title = title.substring(0, index) + title.substring(index).toLowerCase();
        }
        ((DialogWhatsWebStyleSettingBinding) binding).tvAppTitle.setText(title);

        // Update Icons based on selected mode
        boolean isAppMode = CommonUtils.isSettingEnabled();
        updateModeIcons(isAppMode);

        ((DialogWhatsWebStyleSettingBinding) binding).clWeb.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Web is already the current mode, so nothing changes and the dialog just closes.
                if (!isAppMode) {
                    dismiss();
                    return;
                }

                // The icons are redrawn before dismiss(), so the new selection shows while the
                // dialog closes.
                updateModeIcons(false);
                activity.setProgressVisible(false);
                dismiss();
            }
        });
        ((DialogWhatsWebStyleSettingBinding) binding).clApp.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // App is already the current mode, so nothing changes and the dialog just closes.
                if (isAppMode) {
                    dismiss();
                    return;
                }

                updateModeIcons(true);
                // The opposite of the web card: choosing app passes true.
                activity.setProgressVisible(true);
                dismiss();
            }
        });

        // Set Content
        String content = getContext().getString(2131886757);
        ((DialogWhatsWebStyleSettingBinding) binding).tvAppContext.setText(content);
        // Under a right-to-left layout, the description is forced to RTL text direction instead of
        // being inferred from its content.
        if (AppUtils.isRtlLayout(getContext())) {
            ((DialogWhatsWebStyleSettingBinding) binding).tvAppContext.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    /**
     * Each of the four images is set to the checked or unchecked version depending on the flag;
     * true checks the app check and app image and unchecks the web ones, and false does the
     * reverse.
     */
    public final void updateModeIcons(boolean isAppMode) {
        DialogWhatsWebStyleSettingBinding styleBinding = (DialogWhatsWebStyleSettingBinding) binding;

        // Set Checkbox Icons
        styleBinding.ivAppCheck.setImageResource(isAppMode ? R.drawable.ic_checked_accent : R.drawable.ic_uncheck_accent);
        styleBinding.ivWebCheck.setImageResource(isAppMode ? R.drawable.ic_uncheck_accent : R.drawable.ic_checked_accent);

        // Set Intro Icons
        styleBinding.ivApp.setImageResource(isAppMode ? R.drawable.img_whatsweb_app_mode_checked : R.drawable.img_whatsweb_app_mode_unchecked);
        styleBinding.ivWeb.setImageResource(isAppMode ? R.drawable.img_whatsweb_web_mode_uncheckd : R.drawable.img_whatsweb_web_mode_checkd);
    }

    @Override
    public void show() {
        super.show();

        // Applied after super.show() so the landscape or portrait adjustment reaches the shown
        // window.
        DialogHelper.adjustLayout(this, AppUtils.isLandscape(context));
    }
}
