/*
 * Runs later on the permission page to hide its top message, and does nothing once the page's
 * binding is gone.
 */
package androidx.activity;

import android.view.View;

import app.binding.LorreTroPermissionBinding;
import lorretro.LorreTroPermissionFragment;

/** Kind 8: hides the permission page's top message. */
public final class k_2 implements Runnable {
    public final LorreTroPermissionFragment fragment;
    public final int kind;

    public k_2(LorreTroPermissionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null binding means there is no view to change, so a late run returns quietly.
        if (fragment.binding != null) {
            ((LorreTroPermissionBinding) fragment.binding).topToast.setVisibility(View.GONE);
        }
    }
}
