/*
 * Wraps a tabbed screen: a TabLayout and a ViewPager2 together with a nested TitleBarBinding, a
 * back container FrameLayout, an icon, a title and a second FrameLayout. root and content are two
 * distinct ConstraintLayouts. b returns root, and content is only stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import h2.a_2;

public final class MainTabsBinding implements a_2 {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    /**
     * This is a nested binding, so its back button, action icon and title are separate from this
     * class's icon and title fields.
     */
    public final TitleBarBinding titleBar;
    public final FrameLayout backContainer;
    public final ImageView icon;
    public final FrameLayout frame;
    public final TabLayout tabLayout;
    public final TextView title;
    public final ViewPager2 viewPager;

    public MainTabsBinding(ConstraintLayout root, ConstraintLayout content, TitleBarBinding titleBar,
            FrameLayout backContainer, ImageView icon, FrameLayout frame, TabLayout tabLayout, TextView title,
            ViewPager2 viewPager) {
        this.root = root;
        this.content = content;
        this.titleBar = titleBar;
        this.backContainer = backContainer;
        this.icon = icon;
        this.frame = frame;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    /**
     * Returns root, not content.
     */
    @Override
    public View b() {
        return root;
    }
}
