/*
 * Inflates the debug screen layout and binds eight of its views into final fields, failing at once
 * if any is absent. inflate inflates R.layout.activity_debug with no parent, then passes each id
 * in a fixed order to ij.r.d and casts each result to its widget type. The binding is built only
 * when every result is non-null. Otherwise the id of the first null result is turned into its
 * resource name and thrown inside a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class DebugActivityBinding implements a_2 {
    public final ConstraintLayout root;
    public final LinearLayout switchContainer;
    public final SwitchCompat debugSwitch;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final LinearLayout toast;
    public final TextView toastText;
    public final ViewPager2 viewPager;
    public final View targetView;

    public DebugActivityBinding(ConstraintLayout root, LinearLayout switchContainer, SwitchCompat debugSwitch,
            TabLayout tabLayout, Toolbar toolbar, LinearLayout toast, TextView toastText, ViewPager2 viewPager,
            View targetView) {
        this.root = root;
        this.switchContainer = switchContainer;
        this.debugSwitch = debugSwitch;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toast = toast;
        this.toastText = toastText;
        this.viewPager = viewPager;
        this.targetView = targetView;
    }

    /**
     * The root is inflated with a null parent and attachToRoot false, so it gets no parent-derived
     * layout params and the caller must attach it.
     */
    public static DebugActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_debug, null, false);
        // id is declared outside the block so that it still holds the id being looked up when a
        // null check fails and control falls out of the block.
        int id;
        // Each nested if either goes one level deeper or falls through to the end of this block;
        // only the innermost branch returns.
        missingId:
        {
            // Each id is stored before its lookup. For example, if the tab_layout lookup gives
            // null, id equals R.id.tab_layout when the message is built.
            id = R.id.ll_debug_switch;
            LinearLayout switchContainer = (LinearLayout) ij.r.d(root, id);
            if (switchContainer != null) {
                id = R.id.sc_debug_switch;
                SwitchCompat debugSwitch = (SwitchCompat) ij.r.d(root, id);
                if (debugSwitch != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ij.r.d(root, id);
                    if (tabLayout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ij.r.d(root, id);
                        if (toolbar != null) {
                            id = R.id.top_toast;
                            LinearLayout toast = (LinearLayout) ij.r.d(root, id);
                            if (toast != null) {
                                id = R.id.tv_toast;
                                TextView toastText = (TextView) ij.r.d(root, id);
                                if (toastText != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager = (ViewPager2) ij.r.d(root, id);
                                    if (viewPager != null) {
                                        id = R.id.view_taget;
                                        View targetView = ij.r.d(root, id);
                                        if (targetView != null) {
                                            // The root is cast to ConstraintLayout here, so a
                                            // layout with another root type throws
                                            // ClassCastException rather than the
                                            // NullPointerException below.
                                            return new DebugActivityBinding((ConstraintLayout) root, switchContainer, debugSwitch, tabLayout, toolbar, toast, toastText, viewPager, targetView);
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
        // The message is the result of d_2.q on two fixed strings followed by the full resource
        // name of the missing id, which tells which view the layout lacks.
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpPGgRSS06IA==", "H1inSAij").concat(missingId));
    }

    @Override
    public View b() {
        return root;
    }
}
