/*
 * Inflates the tab_ios layout, whose root must be a LinearLayout, and wraps that root; b returns
 * it. No child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class TabIosBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  public TabIosBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static TabIosBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent and not attached. A null result throws
    // NullPointerException with a message built by d_2.q.
    View rootView = inflater.inflate(R.layout.tab_ios, null, false);
    if (rootView == null) {
      throw new NullPointerException(androidx.window.layout.d_2.q("HW9ddCBpXHc=", "BNrJ6Tet"));
    }

    return new TabIosBinding((LinearLayout) rootView);
  }
}
