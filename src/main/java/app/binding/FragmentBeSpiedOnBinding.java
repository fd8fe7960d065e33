/*
 * Holds two sections of a scrolling page, each with an image, a label and a content text, all set
 * by the constructor. b() returns the NestedScrollView root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import h2.a_2;

/** Views of fragment_be_spied_on (looked up by WebHowToFragment.createBinding). */
public final class FragmentBeSpiedOnBinding implements a_2 {
    public final NestedScrollView root;
    /**
     * Grouped by suffix: iv1, tv1 and tvContent1 form one set, and iv2, tv2 and tvContent2 the
     * other. The class itself does not link them.
     */
    public final ImageView iv1;
    public final ImageView iv2;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvContent1;
    public final TextView tvContent2;

    public FragmentBeSpiedOnBinding(NestedScrollView root, ImageView iv1, ImageView iv2, TextView tv1, TextView tv2,
            TextView tvContent1, TextView tvContent2) {
        this.root = root;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
    }

    @Override
    public View b() {
        return root;
    }
}
