/*
 * Holds the home screen's views: the drawer and its side panel, the feature entries, two ad slots
 * with their loading animations, the red-dot images and the nested tab binding. It only stores
 * references, so every lookup happens before the constructor is called. After root, the fields and
 * the constructor arguments both run in alphabetical order. b() returns root for the activity to
 * show.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.TabBinding;
import h2.a_2;

/**
 * Binding of activity_main (the home screen): the drawer, the feature cards, the ad slots and the
 * drawer's main_nav binding. MainActivity.createBinding looks the views up.
 */
public final class MainBinding implements a_2 {
    /**
     * root and drawerLayout are separate DrawerLayout arguments; b() returns root.
     */
    public final DrawerLayout root;
    public final LinearLayout beingWatched;
    public final ConstraintLayout clMainSlideBar;
    public final LinearLayout directChat;
    public final DrawerLayout drawerLayout;
    /**
     * The numbered ad fields (ivAdLoading1 and 2, llAdRoot1 and 2) have matching types, so only
     * argument position tells 1 from 2.
     */
    public final LottieAnimationView ivAdLoading1;
    public final LottieAnimationView ivAdLoading2;
    public final ImageView ivMainSlideBar;
    public final AppCompatImageView ivMainSlideBarRedDot;
    public final AppCompatImageView ivNotification;
    public final AppCompatImageView ivWhatsAccount;
    public final AppCompatImageView ivWhatsWeb;
    /**
     * ivWhatsWeb0 and tvWhatsWeb0 are views distinct from ivWhatsWeb and tvWhatsWeb, not aliases
     * of them.
     */
    public final AppCompatImageView ivWhatsWeb0;
    public final AppCompatImageView ivWhatsWebRedDot;
    public final FrameLayout leftDrawer;
    public final LinearLayout llAdRoot1;
    public final LinearLayout llAdRoot2;
    public final LinearLayout llFeedback;
    /**
     * llRoot0 to llRoot3 are four separate LinearLayouts, kept apart only by argument order.
     */
    public final LinearLayout llRoot0;
    public final LinearLayout llRoot1;
    public final LinearLayout llRoot2;
    public final LinearLayout llRoot3;
    /**
     * mainNav is a nested binding, not a View, so its views are reached through it.
     */
    public final TabBinding mainNav;
    public final LinearLayout savedFiles;
    public final LinearLayout statusSaver;
    public final AppCompatTextView tvAccountName;
    public final TextView tvFeedback;
    public final AppCompatTextView tvRemoveAd;
    public final AppCompatTextView tvWhatsWeb;
    public final AppCompatTextView tvWhatsWeb0;
    public final LinearLayout whatsDeleted;
    public final LinearLayout whatsWeb;

    /**
     * Takes 32 arguments and stores each one unchanged. Many share a type: 13 LinearLayouts, six
     * AppCompatImageViews and two LottieAnimationViews. A swapped pair therefore compiles, and
     * only shows up as the wrong view at run time.
     */
    public MainBinding(DrawerLayout root,
            LinearLayout beingWatched,
            ConstraintLayout clMainSlideBar,
            LinearLayout directChat,
            DrawerLayout drawerLayout,
            LottieAnimationView ivAdLoading1,
            LottieAnimationView ivAdLoading2,
            ImageView ivMainSlideBar,
            AppCompatImageView ivMainSlideBarRedDot,
            AppCompatImageView ivNotification,
            AppCompatImageView ivWhatsAccount,
            AppCompatImageView ivWhatsWeb,
            AppCompatImageView ivWhatsWeb0,
            AppCompatImageView ivWhatsWebRedDot,
            FrameLayout leftDrawer,
            LinearLayout llAdRoot1,
            LinearLayout llAdRoot2,
            LinearLayout llFeedback,
            LinearLayout llRoot0,
            LinearLayout llRoot1,
            LinearLayout llRoot2,
            LinearLayout llRoot3,
            TabBinding mainNav,
            LinearLayout savedFiles,
            LinearLayout statusSaver,
            AppCompatTextView tvAccountName,
            TextView tvFeedback,
            AppCompatTextView tvRemoveAd,
            AppCompatTextView tvWhatsWeb,
            AppCompatTextView tvWhatsWeb0,
            LinearLayout whatsDeleted,
            LinearLayout whatsWeb) {
        this.root = root;
        this.beingWatched = beingWatched;
        this.clMainSlideBar = clMainSlideBar;
        this.directChat = directChat;
        this.drawerLayout = drawerLayout;
        this.ivAdLoading1 = ivAdLoading1;
        this.ivAdLoading2 = ivAdLoading2;
        this.ivMainSlideBar = ivMainSlideBar;
        this.ivMainSlideBarRedDot = ivMainSlideBarRedDot;
        this.ivNotification = ivNotification;
        this.ivWhatsAccount = ivWhatsAccount;
        this.ivWhatsWeb = ivWhatsWeb;
        this.ivWhatsWeb0 = ivWhatsWeb0;
        this.ivWhatsWebRedDot = ivWhatsWebRedDot;
        this.leftDrawer = leftDrawer;
        this.llAdRoot1 = llAdRoot1;
        this.llAdRoot2 = llAdRoot2;
        this.llFeedback = llFeedback;
        this.llRoot0 = llRoot0;
        this.llRoot1 = llRoot1;
        this.llRoot2 = llRoot2;
        this.llRoot3 = llRoot3;
        this.mainNav = mainNav;
        this.savedFiles = savedFiles;
        this.statusSaver = statusSaver;
        this.tvAccountName = tvAccountName;
        this.tvFeedback = tvFeedback;
        this.tvRemoveAd = tvRemoveAd;
        this.tvWhatsWeb = tvWhatsWeb;
        this.tvWhatsWeb0 = tvWhatsWeb0;
        this.whatsDeleted = whatsDeleted;
        this.whatsWeb = whatsWeb;
    }

    /**
     * Returns root, the DrawerLayout given first, which the activity uses as its content view.
     */
    @Override
    public View b() {
        return root;
    }
}
