/*
 * Keeps the program-lock guide screen's views: an image, the nested title bar binding and two
 * texts. b() returns the RelativeLayout root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.TitleBarBinding;
import h2.a_2;

/** Views of activity_program_lock_guide (looked up by TalviTraGuideActivity.createBinding). */
public final class ProgramLockGuideBinding implements a_2 {
    public final RelativeLayout root;
    public final ImageView ivImg1;
    /**
     * toolbar is a binding, not a view, so the title bar's own views are reached through it.
     */
    public final TitleBarBinding toolbar;
    public final TextView tvContent;
    public final TextView tvCreate;

    /**
     * tvContent and tvCreate are both TextViews, so only argument position tells them apart.
     */
    public ProgramLockGuideBinding(RelativeLayout root, ImageView ivImg1, TitleBarBinding toolbar, TextView tvContent,
            TextView tvCreate) {
        this.root = root;
        this.ivImg1 = ivImg1;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvCreate = tvCreate;
    }

    @Override
    public View b() {
        return root;
    }
}
