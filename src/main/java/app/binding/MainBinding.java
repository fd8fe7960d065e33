/*
 * Holds the views of a main screen with a ConstraintLayout root: five frames, a Group, image
 * views, a tab bar, a title, a text view and a ViewPager2. Every field is final and set only by
 * the constructor, and b returns the root. No lookup happens here, so callers are responsible for
 * finding each view first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import h2.a_2;

public final class MainBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final FrameLayout frameFifth;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references, so
   * toggling it changes all of them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Several parameters share a type, with five FrameLayouts and four ImageViews in a row, so
   * swapping two arguments still compiles but binds the wrong views. Callers must keep the
   * declared order.
   */
  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird,
      @NonNull FrameLayout frameFourth, @NonNull FrameLayout frameFifth, @NonNull Group group,
      @NonNull ImageView imageFirst, @NonNull ImageView imageOther, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull LinearLayoutCompat tabLayout,
      @NonNull AppCompatTextView titleText, @NonNull TextView textView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.frameFifth = frameFifth;
    this.group = group;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
