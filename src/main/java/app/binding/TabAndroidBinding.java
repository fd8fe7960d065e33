/*
 * Inflates the tab_android layout, whose root must be a LinearLayout, and wraps that root; b
 * returns it. No child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class TabAndroidBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  public TabAndroidBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static TabAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view comes back detached. A null result throws
    // NullPointerException with a message built by d_2.q.
    View rootView = inflater.inflate(R.layout.tab_android, null, false);
    if (rootView == null) {
      throw new NullPointerException(androidx.window.layout.d_2.q("HG8cdAdpEnc=", "04KiA1UC"));
    }

    return new TabAndroidBinding((LinearLayout) rootView);
  }
}
