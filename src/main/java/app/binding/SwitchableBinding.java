/*
 * Holds a ConstraintLayout root and two child views, stored as replacedOne and replacedThree and
 * again under firstView, secondView and animationView. secondView and animationView both refer to
 * the replacedThree argument. getRoot delegates to getRootLayout, and b calls it too.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

public final class SwitchableBinding implements a_2 {
  public final int kind;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Object replacedOne;

  @NonNull
  public final Object replacedThree;

  /** The same views under the names the splash screen uses. */
  public final Object firstView;
  public final Object secondView;
  public final Object animationView;

  public SwitchableBinding(@NonNull ConstraintLayout rootView, @NonNull View replacedOne,
      @NonNull View replacedThree, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.replacedOne = replacedOne;
    this.replacedThree = replacedThree;
    this.firstView = replacedOne;
    this.secondView = replacedThree;
    this.animationView = replacedThree;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return getRootLayout();
  }

  /**
   * Both branches return rootView, so every kind value yields the same root.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    switch (kind) {
      case 0: return rootView;
      default: return rootView;
    }
  }

  @Override
  @NonNull
  public View b() {
    switch (kind) {
      case 0: return getRootLayout();
      default: return getRootLayout();
    }
  }
}
