/*
 * Holds the dialog's LinearLayoutCompat root, an icon, title and content texts, and two button
 * texts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

/** Binding of dialog_permission_battery_optimization: the left button cancels, the right one confirms. */
public final class BatteryDialogBinding implements a_2 {
    public final LinearLayoutCompat root;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTitle;

    /**
     * The parameters are named by position, tvLeft and tvRight, and are stored as tvCancel and
     * tvConfirm. The left view must therefore be the cancel button and the right one the confirm
     * button.
     */
    public BatteryDialogBinding(LinearLayoutCompat root, ImageView ivIcon, TextView tvContent, TextView tvLeft,
            TextView tvRight, TextView tvTitle) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvCancel = tvLeft;
        this.tvConfirm = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the LinearLayoutCompat root.
     */
    @Override
    public View b() {
        return root;
    }
}
