/*
 * Base for bottom-anchored DialogFragments backed by a view binding. onCreateDialog builds a
 * titleless dialog with a transparent background, bottom gravity and a bottom animation.
 * onCreateView creates the binding through the subclass and then runs setupViews. onStart
 * stretches the window to full width. show and dismissSafely wrap the fragment calls, so
 * state-loss cases are logged instead of thrown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    /**
     * Set in onCreateView, so it is null before the view exists.
     */
    public Context context;

    public T binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Width and height are not set here; onStart sets them once the dialog exists.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogStyleBottom);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after state is saved would throw. In that case, and while removing or detached,
        // the method only logs the three flags.
        boolean flag = manager.isStateSaved() || isRemoving() || isDetached();
        if (!flag) {
            try {
                super.show(manager, tag);
                return;
            } catch (Exception e) {
                // Any other failure from the transaction is logged and swallowed, so the caller
                // gets no signal.
                AppLog.logError(e.getMessage(), e);
                return;
            }
        }
        AppLog.logInfo(androidx.window.layout.d_2.q("HGhdd1s-", "xTZYdBwb")
                + manager.isStateSaved() + "   "
                + isRemoving() + "   "
                + isDetached());
    }

    /**
     * Returns true whenever dismissal was attempted, even if it threw. Returns false when isRemoving() is
     * true.
     */
    public boolean dismissSafely() {
        boolean z = isRemoving();
        if (!z) {
            try {
                // Allowing state loss lets the dismissal proceed even after onSaveInstanceState.
                dismissAllowingStateLoss();
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.util.Log.isLoggable("FragmentManager", android.util.Log.VERBOSE)) {
            toString();
        }
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater rather than the parameter. context is assigned before
        // setupViews, so subclasses can use both fields there.
        binding = createBinding(getLayoutInflater());
        context = getContext();
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // content.
            dialog.getWindow().setLayout(-1, -2);
        }
    }

    public abstract T createBinding(LayoutInflater inflater);

    public abstract void setupViews();
}
