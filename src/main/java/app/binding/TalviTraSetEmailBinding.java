/*
 * Inflates an email-entry screen and passes its seven child ids to ij.r.d in turn. It stops at the
 * first null result and throws a NullPointerException naming that id. The toolbar view is handed
 * to TitleBarBinding.bind, and the text input is stored under two names, emailInput and etCode.
 * b() returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Views of the recovery-email screen (activity_program_lock_set_email). The code also names it
 * ProgramLockSetEmailBinding and TalviTraEmailBinding; etCode is the email field.
 */
public final class TalviTraSetEmailBinding implements a_2 {
    public final RelativeLayout root;
    public final TitleBarBinding toolbar;
    public final ScrollView scrollView;
    public final TextView tipText;
    public final EditText emailInput;
    /**
     * The same EditText object as emailInput, so both names refer to one input.
     */
    public final EditText etCode;
    public final TextView clearButton;
    public final TextView submitButton;
    public final TextView resetButton;

    /**
     * Takes eight views but fills nine fields, because etCode is copied from emailInput.
     */
    public TalviTraSetEmailBinding(RelativeLayout root, TitleBarBinding toolbar, ScrollView scrollView, TextView tipText,
            EditText emailInput, TextView clearButton, TextView submitButton, TextView resetButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.tipText = tipText;
        this.emailInput = emailInput;
        this.etCode = emailInput;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.resetButton = resetButton;
    }

    public static TalviTraSetEmailBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach b()
        // itself.
        View view = inflater.inflate(R.layout.activity_program_lock_set_email, null, false);
        // id is updated before each ij.r.d call, so when a result is null the throw reports that
        // view's resource name. For example, if tv_tip comes back null, the message names tv_tip.
        int id = R.id.toolbar;
        // Kept as a plain View; it is passed to TitleBarBinding.bind only when the constructor
        // call below is built.
        View toolbar = ij.r.d(view, id);
        if (toolbar != null) {
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ij.r.d(view, id);
            if (scrollView != null) {
                id = R.id.tv_tip;
                TextView tip = (TextView) ij.r.d(view, id);
                if (tip != null) {
                    id = R.id.et_code;
                    EditText input = (EditText) ij.r.d(view, id);
                    if (input != null) {
                        id = R.id.iv_clear;
                        // Cast to TextView even though the id is iv_clear, so the element under
                        // that id must be a TextView or the cast throws.
                        TextView clear = (TextView) ij.r.d(view, id);
                        if (clear != null) {
                            id = R.id.tv_submit;
                            TextView submit = (TextView) ij.r.d(view, id);
                            if (submit != null) {
                                id = R.id.tv_reset;
                                TextView reset = (TextView) ij.r.d(view, id);
                                if (reset != null) {
                                    // The root is cast to RelativeLayout, so the layout's
                                    // top-level element must be one.
                                    return new TalviTraSetEmailBinding((RelativeLayout) view,
                                            TitleBarBinding.bind(toolbar), scrollView, tip, input, clear, submit, reset);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven ij.r.d results was null; id still holds that view's
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View b() {
        return root;
    }
}
