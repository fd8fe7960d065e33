/*
 * Holds the views of one chat row: the header image, the group name, message, time and
 * unread-count texts, and a divider view. b() returns the ConstraintLayout root for the list to
 * show.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** item_whats_delete_chat: one captured chat in the chat list. */
public final class WhatsDeleteChatBinding implements a_2 {
    public final ConstraintLayout root;
    public final AppCompatImageView ivHeader;
    public final TextView tvGroupName;
    public final TextView tvMessage;
    public final TextView tvTime;
    public final TextView tvUnreadCount;
    /**
     * A plain View with no text or image; it is stored as given.
     */
    public final View viewLine;

    /**
     * The four TextView arguments come one after another, so swapping any two still compiles and
     * only shows as wrong text at run time.
     */
    public WhatsDeleteChatBinding(ConstraintLayout root, AppCompatImageView ivHeader, TextView tvGroupName,
                                  TextView tvMessage, TextView tvTime, TextView tvUnreadCount, View viewLine) {
        this.root = root;
        this.ivHeader = ivHeader;
        this.tvGroupName = tvGroupName;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvUnreadCount = tvUnreadCount;
        this.viewLine = viewLine;
    }

    @Override
    public View b() {
        return root;
    }
}
