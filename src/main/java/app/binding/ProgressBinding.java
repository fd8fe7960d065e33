/*
 * Holds a FrameLayout root and the loading text of a progress panel, and b returns the root.
 * LoginBinding.bind builds one from the progress_new_user include after it has found both the
 * progress bar and tv_loading_text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import h2.a_2;

public final class ProgressBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvLoadingText;

  public ProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
