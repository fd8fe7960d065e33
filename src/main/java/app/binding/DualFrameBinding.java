/*
 * Pairs a FrameLayout root with a second FrameLayout, layoutReplace, that callers can fill with
 * content. Both references are fixed at construction, and b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import h2.a_2;

public final class DualFrameBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutReplace;

  public DualFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutReplace) {
    this.rootView = rootView;
    this.layoutReplace = layoutReplace;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
