/*
 * Holds a RelativeLayout root and eight child views of a navigation panel, all taken from
 * constructor arguments; b returns the root. The field names differ from the argument names, so
 * the constructor's assignments are the only record of which view each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

public final class TabBinding implements a_2 {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View drawerTop;

  @NonNull
  public final AppCompatImageView ivGetPremium;

  @NonNull
  public final AppCompatImageView ivRedDot;

  @NonNull
  public final LinearLayoutCompat llVersion;

  @NonNull
  public final LinearLayout mainNavFaqApp;

  @NonNull
  public final ConstraintLayout mainNavNotification;

  @NonNull
  public final LinearLayout mainNavRemoveAd;

  @NonNull
  public final TextView tvVersion;

  /**
   * Mapping: divider goes to drawerTop, ivDot to ivGetPremium, ivIcon to ivRedDot, llBottom to
   * llVersion, llTabLeft to mainNavFaqApp, llTabMiddle to mainNavNotification, llTabRight to
   * mainNavRemoveAd, and tvText to tvVersion. Callers must pass the views in the declared
   * parameter order, since many parameters share a type.
   */
  public TabBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout layoutConstant,
      @NonNull View divider, @NonNull AppCompatImageView ivDot, @NonNull AppCompatImageView ivFIcon,
      @NonNull AppCompatImageView ivLeftIcon, @NonNull AppCompatImageView ivLeftIcon3,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivImg,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayout llTabLeft,
      @NonNull LinearLayout llTabLeft2, @NonNull ConstraintLayout llTabMiddle,
      @NonNull LinearLayout llTabRight, @NonNull ConstraintLayout llTabRight2,
      @NonNull LinearLayout llTabRight3, @NonNull TextView tvText) {
    this.root = rootView;
    this.drawerTop = divider;
    this.ivGetPremium = ivDot;
    this.ivRedDot = ivIcon;
    this.llVersion = llBottom;
    this.mainNavFaqApp = llTabLeft;
    this.mainNavNotification = llTabMiddle;
    this.mainNavRemoveAd = llTabRight;
    this.tvVersion = tvText;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
