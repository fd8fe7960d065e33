/*
 * Inflates the empty_whats_delete layout and holds its ConstraintLayout root, a button frame, an
 * image and a content text. inflate looks up fl_btn, iv_img and tv_content in that order and
 * builds the holder only when all three are found. Otherwise it throws NullPointerException naming
 * the first id that failed, by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class EmptyLorreTroBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  public EmptyLorreTroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBtn, @NonNull ImageView ivImg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static EmptyLorreTroBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the root comes back
    // detached and the caller must add b() to a container itself.
    View root = inflater.inflate(R.layout.empty_whats_delete, null, false);
    // id tracks the lookup in progress. If iv_img is absent, the break leaves id at R.id.iv_img
    // and the exception message ends with that resource name.
    int id;
    missingId: {
      id = R.id.fl_btn;
      FrameLayout flBtn = (FrameLayout) ij.r.d(root, R.id.fl_btn);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) ij.r.d(root, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ij.r.d(root, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      return new EmptyLorreTroBinding((ConstraintLayout) root, flBtn, ivImg, tvContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pJmhvSQE6IA==",
        "UFI8ROEB").concat(missingId));
  }
}
