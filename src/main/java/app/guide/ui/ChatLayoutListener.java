/*
 * Keeps the direct-chat screen's footer in step with the window insets: on every global layout
 * pass it reads the root view's insets and hides the footer while insets of type 8 are visible,
 * showing it again once they are not.
 */
package app.guide.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.binding.PhoneInputBinding;
import whatsapp.scan.whatscan.ui.activity.DirectChatActivity;

public final class ChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DirectChatActivity activity;

    public ChatLayoutListener(DirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ConstraintLayout root = ((PhoneInputBinding) activity.binding).root;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        // getRootWindowInsets returns null while the root is not attached to a window, and the
        // footer is then left as it was.
        if (insets != null) {
            boolean handlers = insets.isVisible(8); // whether insets of type 8 are visible
            ((PhoneInputBinding) activity.binding).footer.setVisibility(handlers ? View.GONE : View.VISIBLE);
        }
    }
}
