/*
 * Inflates the common loading layout and checks that R.id.progressBar yields a ProgressBar before
 * wrapping the ConstraintLayout root. If the lookup gives null, it throws a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class LoadingBinding implements a_2 {
    public final ConstraintLayout root;

    public LoadingBinding(ConstraintLayout root, ProgressBar progressBar) {
        this.root = root;
    }

    /**
     * The layout is inflated with no parent, so the root carries no parent-derived layout params
     * and is not attached anywhere.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.common_layout_loading, null, false);
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ij.r.d(root, id);
        if (progressBar != null) {
            // Casting root to ConstraintLayout requires the layout's top element to be one; a
            // different root type fails with ClassCastException.
            return new LoadingBinding((ConstraintLayout) root, progressBar);
        }
        // Report the id of the view that is missing from the layout
        String missingId = root.getResources().getResourceName(id);
        // The message is the result of d_2.q followed by the resource name of the missing id.
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpPWhuSQo6IA==", "INNBCx0o").concat(missingId));
    }

    @Override
    public View b() {
        return root;
    }
}
