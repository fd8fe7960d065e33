/*
 * Keeps the views of one message row: the message layout with its content and date texts, a corner
 * image, a delete tag image, a select shadow frame and a Barrier. b() returns the FrameLayout
 * root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** item_whats_delete_chat_detail_chat: one captured message in the chat detail. */
public final class WhatsDeleteChatDetailBinding implements a_2 {
    public final FrameLayout root;
    /**
     * A ConstraintLayout Barrier draws nothing. It takes the edge of the views it references so
     * that other views can be placed against it.
     */
    public final Barrier barrier;
    public final FrameLayout selectShadow;
    public final AppCompatImageView tagDelete;
    public final AppCompatImageView corner;
    public final ConstraintLayout messageLayout;
    public final AppCompatTextView content;
    public final AppCompatTextView date;

    /**
     * Three pairs share a type: root and selectShadow are FrameLayouts, tagDelete and corner are
     * AppCompatImageViews, and content and date are AppCompatTextViews. Each pair is told apart
     * only by argument position.
     */
    public WhatsDeleteChatDetailBinding(FrameLayout root, Barrier barrier, FrameLayout selectShadow,
                                        AppCompatImageView tagDelete, AppCompatImageView corner,
                                        ConstraintLayout messageLayout, AppCompatTextView content,
                                        AppCompatTextView date) {
        this.root = root;
        this.barrier = barrier;
        this.selectShadow = selectShadow;
        this.tagDelete = tagDelete;
        this.corner = corner;
        this.messageLayout = messageLayout;
        this.content = content;
        this.date = date;
    }

    @Override
    public View b() {
        return root;
    }
}
