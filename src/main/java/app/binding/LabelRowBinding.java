/*
 * Holds a LinearLayout root, an inner LinearLayoutCompat content area and a label text, all passed
 * in through the constructor. The fields are final, so each instance stays tied to one view tree,
 * and b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

public final class LabelRowBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView tvLabel;

  public LabelRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
