/*
 * Groups the views of a permission page. Two rows, storage and notification, each have a
 * container, a permission image, a toggle image and a label. A next frame with its arrow and a top
 * toast, made of a LinearLayout and a TextView, complete the screen. The constructor copies its
 * thirteen arguments into final fields without checks, so the caller must already have found each
 * view; b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** fragment_whats_delete_permission: the storage and notification-access rows. */
public final class LorreTroPermissionBinding implements a_2 {
    public final ConstraintLayout root;
    public final ConstraintLayout clNotification;
    public final ConstraintLayout clStorage;
    public final FrameLayout flNext;
    public final AppCompatImageView ivNext;
    /**
     * Each row has two separate image fields, a toggle and a permission image, held as distinct
     * references; changing one does not touch the other.
     */
    public final AppCompatImageView ivNotificationToggle;
    public final AppCompatImageView ivPermissionNotification;
    public final AppCompatImageView ivPermissionStorage;
    public final AppCompatImageView ivStorageToggle;
    public final LinearLayout topToast;
    public final AppCompatTextView tvNotification;
    public final AppCompatTextView tvStorage;
    public final TextView tvToast;

    /**
     * Arguments follow the field order. Five are AppCompatImageView and three are
     * ConstraintLayout, so a swapped pair compiles but binds the wrong view.
     */
    public LorreTroPermissionBinding(ConstraintLayout root, ConstraintLayout clNotification, ConstraintLayout clStorage,
                                     FrameLayout flNext, AppCompatImageView ivNext,
                                     AppCompatImageView ivNotificationToggle,
                                     AppCompatImageView ivPermissionNotification,
                                     AppCompatImageView ivPermissionStorage, AppCompatImageView ivStorageToggle,
                                     LinearLayout topToast, AppCompatTextView tvNotification,
                                     AppCompatTextView tvStorage, TextView tvToast) {
        this.root = root;
        this.clNotification = clNotification;
        this.clStorage = clStorage;
        this.flNext = flNext;
        this.ivNext = ivNext;
        this.ivNotificationToggle = ivNotificationToggle;
        this.ivPermissionNotification = ivPermissionNotification;
        this.ivPermissionStorage = ivPermissionStorage;
        this.ivStorageToggle = ivStorageToggle;
        this.topToast = topToast;
        this.tvNotification = tvNotification;
        this.tvStorage = tvStorage;
        this.tvToast = tvToast;
    }

    @Override
    public View b() {
        return root;
    }
}
