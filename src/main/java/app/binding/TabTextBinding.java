/*
 * Inflates tab_text and holds its LinearLayout root and the tv_text label. Each is reachable under
 * two field names, rootView and root, and tvText and tabText, which point to the same objects.
 * inflate throws with the resource name of tv_text when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class TabTextBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  // names the tab code uses
  public final LinearLayout root;
  public final AppCompatTextView tabText;

  public TabTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.root = rootView;
    this.tabText = tvText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.tab_text, null, false);
    // Only one child is looked up, so no id-tracking block is needed: a null here always means
    // tv_text is missing. The root is inflated detached and must be a LinearLayout.
    AppCompatTextView tvText = (AppCompatTextView) ij.r.d(rootView, R.id.tv_text);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException(androidx.window.layout.d_2.q("CWkAcwVuUSA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
          "XhDsl67m").concat(missingId));
    }

    return new TabTextBinding((LinearLayout) rootView, tvText);
  }
}
