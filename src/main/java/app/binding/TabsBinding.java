/*
 * Stores a tab screen's four views, a ConstraintLayout root, a TabLayout, a next text and a
 * ViewPager2, as final fields without checks; b() returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class TabsBinding implements h2.a_2 {
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final AppCompatTextView tvNext;
    public final ViewPager2 viewPager;

    /**
     * The caller must already have found each view; nothing here validates them.
     */
    public TabsBinding(ConstraintLayout rootView, TabLayout tabLayout, AppCompatTextView tvNext, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvNext = tvNext;
        this.viewPager = viewPager;
    }

    @Override
    public View b() {
        return rootView;
    }
}
