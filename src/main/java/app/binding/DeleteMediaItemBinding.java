/*
 * Inflates a media list item layout and binds its views, checking eight ids in turn and throwing
 * with the resource name of the first missing one. inflate always inflates against parent with
 * attachToRoot false, then adds the root to parent itself only when attachToParent is true. The
 * fields expose the download, select, share and shadow image views and the date and title texts,
 * and b returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;
import h2.a_2;

public final class DeleteMediaItemBinding implements a_2 {
    public final ConstraintLayout root;
    public final AppCompatImageView downloadIcon;
    public final AppCompatImageView selectIcon;
    public final RoundRectImageView shadow;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView date;
    public final AppCompatTextView title;

    public DeleteMediaItemBinding(ConstraintLayout root, AppCompatImageView downloadIcon, AppCompatImageView icon,
            AppCompatImageView selectIcon, RoundRectImageView shadow, AppCompatImageView shareIcon,
            LinearLayoutCompat contentLayout, AppCompatTextView date, AppCompatTextView title) {
        this.root = root;
        this.downloadIcon = downloadIcon;
        this.selectIcon = selectIcon;
        this.shadow = shadow;
        this.shareIcon = shareIcon;
        this.date = date;
        this.title = title;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is then called
     * on it.
     */
    public static DeleteMediaItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent here with false lets parent supply layout params, while the separate
        // addView below decides whether the root is attached.
        View root = inflater.inflate(R.layout.item_whats_delete_media_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id keeps the id whose lookup is in progress, so the code after the block can report it.
        int id;
        missingId:
        {
            // Order matters for error reporting: ids are checked from iv_download through tv_title
            // and the first null ends the chain. If iv_select and tv_date were both missing, only
            // iv_select would be reported.
            id = R.id.iv_download;
            AppCompatImageView downloadIcon = (AppCompatImageView) ij.r.d(root, id);
            if (downloadIcon != null) {
                id = R.id.iv_icon;
                AppCompatImageView icon = (AppCompatImageView) ij.r.d(root, id);
                if (icon != null) {
                    id = R.id.iv_select;
                    AppCompatImageView selectIcon = (AppCompatImageView) ij.r.d(root, id);
                    if (selectIcon != null) {
                        id = R.id.iv_shadow;
                        RoundRectImageView shadow = (RoundRectImageView) ij.r.d(root, id);
                        if (shadow != null) {
                            id = R.id.iv_share;
                            AppCompatImageView shareIcon = (AppCompatImageView) ij.r.d(root, id);
                            if (shareIcon != null) {
                                id = R.id.ll_content;
                                LinearLayoutCompat contentLayout = (LinearLayoutCompat) ij.r.d(root, id);
                                if (contentLayout != null) {
                                    id = R.id.tv_date;
                                    AppCompatTextView date = (AppCompatTextView) ij.r.d(root, id);
                                    if (date != null) {
                                        id = R.id.tv_title;
                                        AppCompatTextView title = (AppCompatTextView) ij.r.d(root, id);
                                        if (title != null) {
                                            // Casting root to ConstraintLayout requires the item
                                            // layout's top element to be one; any other type fails
                                            // with ClassCastException.
                                            return new DeleteMediaItemBinding((ConstraintLayout) root, downloadIcon, icon, selectIcon, shadow, shareIcon, contentLayout, date, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the id of the first view that is missing from the layout
        String missingId = root.getResources().getResourceName(id);
        // The message joins the result of d_2.q with the resource name of the first missing id.
        throw new NullPointerException(androidx.window.layout.d_2.q("NGkfcyBuHyA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==", "QdylIxKH").concat(missingId));
    }

    /**
     * Returns the root, which is already a child of parent when attachToParent was true.
     */
    @Override
    public View b() {
        return root;
    }
}
