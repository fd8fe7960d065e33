/*
 * Holds the views of a chat detail screen. These are a title bar with a back frame, a header image
 * and a title, four toolbar images for copy, delete, multiple choice and tag delete, a date frame
 * and text, a message title and content block with a SwitchCompat, a RecyclerView, and a banner-ad
 * container. The constructor stores every view once as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import h2.a_2;

/** activity_whats_delete_chat_detail: the chat detail screen (the activity looks its views up). */
public final class ActivityLorreTroChatDetailBinding implements a_2 {
    public final ConstraintLayout root;
    public final ConstraintLayout clDeleteMessageTitle;
    public final ConstraintLayout clTitleBar;
    public final FrameLayout flBack;
    public final FrameLayout flDate;
    public final AppCompatImageView ivChatHeader;
    public final AppCompatImageView ivToolbarCopy;
    public final AppCompatImageView ivToolbarDelete;
    public final AppCompatImageView ivToolbarMultipleChoice;
    public final AppCompatImageView ivToolbarTagDelete;
    /**
     * A plain LinearLayout that serves as the banner-ad container.
     */
    public final LinearLayout llBannerAd;
    public final RecyclerView recyclerView;
    public final SwitchCompat switchDelete;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDeleteMessageContent;
    public final AppCompatTextView tvDeleteMessageTitle;
    public final AppCompatTextView tvTitle;

    /**
     * Stores seventeen views in the order given. The five AppCompatImageViews and the four
     * AppCompatTextViews share types, so swapping two arguments compiles but binds the wrong view.
     */
    public ActivityLorreTroChatDetailBinding(ConstraintLayout root, ConstraintLayout clDeleteMessageTitle,
                                             ConstraintLayout clTitleBar, FrameLayout flBack, FrameLayout flDate,
                                             AppCompatImageView ivChatHeader, AppCompatImageView ivToolbarCopy,
                                             AppCompatImageView ivToolbarDelete,
                                             AppCompatImageView ivToolbarMultipleChoice,
                                             AppCompatImageView ivToolbarTagDelete, LinearLayout llBannerAd,
                                             RecyclerView recyclerView, SwitchCompat switchDelete,
                                             AppCompatTextView tvDate, AppCompatTextView tvDeleteMessageContent,
                                             AppCompatTextView tvDeleteMessageTitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.clDeleteMessageTitle = clDeleteMessageTitle;
        this.clTitleBar = clTitleBar;
        this.flBack = flBack;
        this.flDate = flDate;
        this.ivChatHeader = ivChatHeader;
        this.ivToolbarCopy = ivToolbarCopy;
        this.ivToolbarDelete = ivToolbarDelete;
        this.ivToolbarMultipleChoice = ivToolbarMultipleChoice;
        this.ivToolbarTagDelete = ivToolbarTagDelete;
        this.llBannerAd = llBannerAd;
        this.recyclerView = recyclerView;
        this.switchDelete = switchDelete;
        this.tvDate = tvDate;
        this.tvDeleteMessageContent = tvDeleteMessageContent;
        this.tvDeleteMessageTitle = tvDeleteMessageTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the outer ConstraintLayout root, not clTitleBar or clDeleteMessageTitle.
     */
    @Override
    public View b() {
        return root;
    }
}
