/*
 * Binds an unlock dialog's views: the root LinearLayoutCompat, the FrameLayout for the one-time
 * unlock with its ad label icon, and the premium text. Each is stored once by the constructor, and
 * b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

/** dialog_whats_delete_unsub_user: unlock once with an ad, or get premium. */
public final class DialogUnsubUserBinding implements a_2 {
    public final LinearLayoutCompat root;
    public final FrameLayout unlockLayout;
    public final ImageView adLabelIcon;
    public final AppCompatTextView premiumText;

    public DialogUnsubUserBinding(LinearLayoutCompat root, FrameLayout unlockLayout, ImageView adLabelIcon,
                                  AppCompatTextView premiumText) {
        this.root = root;
        this.unlockLayout = unlockLayout;
        this.adLabelIcon = adLabelIcon;
        this.premiumText = premiumText;
    }

    /**
     * Returns root, the same object passed first to the constructor.
     */
    @Override
    public View b() {
        return root;
    }
}
