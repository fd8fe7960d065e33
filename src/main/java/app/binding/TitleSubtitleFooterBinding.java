/*
 * Holds a LinearLayoutCompat footer root with a primary and a secondary text view passed to the
 * constructor. The fields are final, and b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

public final class TitleSubtitleFooterBinding implements a_2 {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  public TitleSubtitleFooterBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondary, @NonNull TextView tvSub) {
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
