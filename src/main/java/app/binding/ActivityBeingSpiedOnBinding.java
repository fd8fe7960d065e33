/*
 * Holds the views of a screen with a title bar, an icon and title, a back container, a frame, and
 * a TabLayout above a ViewPager2. They sit in a ConstraintLayout root that has a second
 * ConstraintLayout named content. The constructor stores each view once, and nothing here inflates
 * or checks them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class ActivityBeingSpiedOnBinding implements h2.a_2 {
    public final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final TitleBarBinding titleBar;
    public final FrameLayout backContainer;
    public final ImageView icon;
    public final FrameLayout frame;
    public final TabLayout tabLayout;
    public final TextView title;
    public final ViewPager2 viewPager;

    /**
     * Stores the nine views as given. The root and content are separate ConstraintLayouts, and
     * both must be passed.
     */
    public ActivityBeingSpiedOnBinding(ConstraintLayout rootView, ConstraintLayout content, TitleBarBinding titleBar, FrameLayout backContainer, ImageView icon, FrameLayout frame, TabLayout tabLayout, TextView title, ViewPager2 viewPager) {
        this.rootView = rootView;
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
     * Returns rootView, not content, as the root.
     */
    @Override
    public View b() {
        return rootView;
    }
}
