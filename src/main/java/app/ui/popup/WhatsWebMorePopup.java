/*
 * Pop-up menu over a WebScreenView with four entries: change style, dark mode, FAQ and browse
 * mode. createContentView inflates the layout and verifies the four text views. initViews routes
 * all of them to this class's onClick and makes the window focusable. onClick performs the chosen
 * action on the screen and then always dismisses the pop-up.
 */
package app.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.PopupwindowWhatswebMoreSettingBinding;
import app.settings.ThemeSettings;
import app.util2.CommonUtils;
import app.web.WebScreenView;

import ui.base.BasePopupWindow;

import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebFaqActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebMorePopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Set by the constructor; initViews replaces it when the pop-up's own context is a
     * WebScreenView.
     */
    public WebScreenView activity;

    public WhatsWebMorePopup(WebScreenView activity) {
        super(activity.getActivity());
        this.activity = activity;
    }

    @Override
    public ViewBinding createContentView(LayoutInflater inflater) {
        // The inflated root is cast to FrameLayout, so the layout's top element must be one.
        View view = inflater.inflate(R.layout.popupwindow_whatsweb_more_setting, null, false);
        // Remember which view is looked up, to name it if it is missing
        int missingId = R.id.tv_browse_mode;
        TextView browseModeText = (TextView) CommonUtils.findChildViewById(view, R.id.tv_browse_mode);
        if (browseModeText != null) {
            missingId = R.id.tv_change_whats_web_style;
            TextView changeStyleText = (TextView) CommonUtils.findChildViewById(view, R.id.tv_change_whats_web_style);
            if (changeStyleText != null) {
                missingId = R.id.tv_dark_mode;
                TextView darkModeText = (TextView) CommonUtils.findChildViewById(view, R.id.tv_dark_mode);
                if (darkModeText != null) {
                    missingId = R.id.tv_faq;
                    TextView faqText = (TextView) CommonUtils.findChildViewById(view, R.id.tv_faq);
                    if (faqText != null) {
                        return new PopupwindowWhatswebMoreSettingBinding((FrameLayout) view, browseModeText,
                                changeStyleText, darkModeText, faqText);
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names the first of the four views that
        // was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpG2gQSTU6IA==",
                "o0qwAbAZ").concat(resourceName));
    }

    @Override
    public void initViews() {
        Context context = this.context;
        // When the context is not a WebScreenView, the instance passed to the constructor stays in
        // use.
        if (context instanceof WebScreenView) {
            this.activity = (WebScreenView) context;
        }
        ((PopupwindowWhatswebMoreSettingBinding) binding).changeStyleText.setOnClickListener(this);
        ((PopupwindowWhatswebMoreSettingBinding) binding).faqText.setOnClickListener(this);
        ((PopupwindowWhatswebMoreSettingBinding) binding).darkModeText.setOnClickListener(this);
        ((PopupwindowWhatswebMoreSettingBinding) binding).browseModeText.setOnClickListener(this);
        // Lets the pop-up take input focus while it is shown.
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        ViewBinding binding = this.binding;
        if (v == ((PopupwindowWhatswebMoreSettingBinding) binding).changeStyleText) {
            // The change-style entry ends the screen by calling finishActivity().
            activity.finishActivity();
        } else if (v == ((PopupwindowWhatswebMoreSettingBinding) binding).darkModeText) {
            // Passes the opposite of the current dark-mode setting, so for example a screen in
            // dark mode is asked to switch to light.
            activity.setLoadingState(!ThemeSettings.getInstance(context).isDarkMode(), true);
        } else if (v == ((PopupwindowWhatswebMoreSettingBinding) binding).faqText) {
            // The FAQ screen is started from the host activity, because that is where an Intent
            // can be launched.
            activity.getActivity().startActivity(new Intent(activity.getActivity(), WhatsWebFaqActivity.class));
        } else if (v == ((PopupwindowWhatswebMoreSettingBinding) binding).browseModeText) {
            activity.reload();
        }
        // Runs after any branch, including a click on a view that matches no entry, so the menu
        // always closes once it is tapped.
        dismiss();
    }
}
