/*
 * Holds a RelativeLayout root, an AppCompatImageView icon and the text view tvTxt, all passed in
 * through the constructor. b returns the root. The holder has no inflate or bind method, and its
 * fields are final, so one instance stays tied to one view tree.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import h2.a_2;

public final class LabelBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTxt;

  public LabelBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
