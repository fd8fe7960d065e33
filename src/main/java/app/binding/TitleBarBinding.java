/*
 * Binds an already inflated title bar view instead of inflating one. bind looks up fl_back,
 * iv_action and tv_title on the given root and builds the binding only if all three are non-null.
 * Otherwise it throws a NullPointerException naming the first missing id. MainTabsBinding,
 * PhoneInputBinding and WebPageBinding each hold a TitleBarBinding as a field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import whatsapp.web.whatscan.whatsweb.qrscan.R;
import h2.a_2;

public final class TitleBarBinding implements a_2 {
    public final ConstraintLayout root;
    public final FrameLayout backButton;
    public final ImageView actionIcon;
    public final TextView title;

    public TitleBarBinding(ConstraintLayout root, FrameLayout backButton, ImageView actionIcon, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.actionIcon = actionIcon;
        this.title = title;
    }

    /**
     * root must be a ConstraintLayout, since it is cast to one once all three views are found.
     */
    public static TitleBarBinding bind(View root) {
        int id;
        missingId:
        {
            // Ids are tried in the order fl_back, iv_action, tv_title. If iv_action and tv_title
            // were both missing, the message would name iv_action.
            id = R.id.fl_back;
            FrameLayout backButton = (FrameLayout) ij.r.d(root, id);
            if (backButton != null) {
                id = R.id.iv_action;
                ImageView actionIcon = (ImageView) ij.r.d(root, id);
                if (actionIcon != null) {
                    id = R.id.tv_title;
                    TextView title = (TextView) ij.r.d(root, id);
                    if (title != null) {
                        return new TitleBarBinding((ConstraintLayout) root, backButton, actionIcon, title);
                    }
                }
            }
        }
        // Report the id of the first view that is missing from the layout
        String missingId = root.getResources().getResourceName(id);
        // The message is the result of d_2.q followed by the resource name stored in id.
        throw new NullPointerException(androidx.window.layout.d_2.q("G2lHcyRuJCA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==", "ZfV4MCQH").concat(missingId));
    }

    /**
     * Returns the view that was given to bind.
     */
    @Override
    public View b() {
        return root;
    }
}
