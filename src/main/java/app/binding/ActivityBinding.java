/*
 * Holds the views of the preview screen: a ViewPager2 for the pages, previous and next arrows, an
 * action image, a toolbar with back, title and right-side text, share and shadow frames, and a
 * Group. All fields are final, are set once by the constructor, and are not looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import h2.a_2;

/** Binding of activity_audio_preview. */
public final class ActivityBinding implements a_2 {
    public final ConstraintLayout root;
    public final FrameLayout flBack;
    public final FrameLayout flRight;
    public final FrameLayout flShadowBottom;
    public final FrameLayout flShadowTop;
    public final FrameLayout flShare;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    public final Group group;
    public final ImageView ivAction;
    public final ImageView ivBack;
    public final ImageView ivLast;
    public final ImageView ivNext;
    public final LinearLayoutCompat toolBar;
    public final AppCompatTextView tvRight;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * Takes the fifteen views in field order and stores them without checks. Several FrameLayout
     * and ImageView arguments sit side by side, so a swapped pair compiles but binds the wrong
     * view.
     */
    public ActivityBinding(ConstraintLayout root, FrameLayout flBack, FrameLayout flRight, FrameLayout flShadowBottom,
                           FrameLayout flShadowTop, FrameLayout flShare, Group group, ImageView ivAction,
                           ImageView ivBack, ImageView ivLast, ImageView ivNext, LinearLayoutCompat toolBar,
                           AppCompatTextView tvRight, TextView tvTitle, ViewPager2 viewPager) {
        this.root = root;
        this.flBack = flBack;
        this.flRight = flRight;
        this.flShadowBottom = flShadowBottom;
        this.flShadowTop = flShadowTop;
        this.flShare = flShare;
        this.group = group;
        this.ivAction = ivAction;
        this.ivBack = ivBack;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.toolBar = toolBar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
