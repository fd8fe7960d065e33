/*
 * Inflates layout_toast_custom and holds its FrameLayout root, an inner FrameLayout named fl_root
 * and the message text. inflate looks up fl_root, then text, and throws NullPointerException
 * naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class ToastCustomBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView messageText;

  public ToastCustomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the returned root is detached and its own
    // layout params are not generated from a parent.
    View root = inflater.inflate(R.layout.layout_toast_custom, null, false);
    // id names the lookup in progress. If fl_root is found but text is not, id is R.id.text when
    // the resource name is read below.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = (FrameLayout) ij.r.d(root, R.id.fl_root);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.text;
      TextView messageText = (TextView) ij.r.d(root, R.id.text);
      if (messageText == null) {
        break missingId;
      }

      return new ToastCustomBinding((FrameLayout) root, flRoot, messageText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pE2hQSTA6IA==",
        "AAkggptE").concat(missingId));
  }
}
