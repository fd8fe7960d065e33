/*
 * Stores the views of a guide card: an outer LinearLayoutCompat, a CardView, an icon, a content
 * layout, a second layout field named root, and title, content and dismiss texts. b() returns
 * rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class SavedFilesGuideBinding implements h2.a_2 {
    public final LinearLayoutCompat rootView;
    public final CardView cvView;
    public final ImageView ivIcon;
    public final LinearLayoutCompat llContent;
    /**
     * Unlike rootView, root comes from its own constructor argument, so it need not be the view
     * that b() returns; the caller decides what each one holds.
     */
    public final LinearLayoutCompat root;
    public final TextView tvContent;
    public final TextView tvDismiss;
    public final TextView tvTitle;

    /**
     * The first and fifth parameters are both LinearLayoutCompat, so a caller can swap rootView
     * and root without a compile error.
     */
    public SavedFilesGuideBinding(LinearLayoutCompat rootView, CardView cvView, ImageView ivIcon, LinearLayoutCompat llContent, LinearLayoutCompat root, TextView tvContent, TextView tvDismiss, TextView tvTitle) {
        this.rootView = rootView;
        this.cvView = cvView;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.root = root;
        this.tvContent = tvContent;
        this.tvDismiss = tvDismiss;
        this.tvTitle = tvTitle;
    }

    @Override
    public View b() {
        return rootView;
    }
}
