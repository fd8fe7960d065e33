/*
 * Holds a FrameLayout root with a primary and a secondary text view, all supplied by the caller.
 * The fields are final, so each instance stays bound to one view tree, and b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

public final class TitleSubtitleBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  public TitleSubtitleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat layoutTextView, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
