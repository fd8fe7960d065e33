/*
 * Inflates the empty_recent_status layout and holds its ConstraintLayout root, a button frame, an
 * image, a content text and an open label. inflate checks fl_btn, iv_img, tv_content and tv_open
 * in that order. The first null lookup ends the block and becomes the resource name in the thrown
 * NullPointerException.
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

public final class EmptyRecentStatusBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpen;

  public EmptyRecentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBtn, @NonNull ImageView ivImg, @NonNull TextView tvContent,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static EmptyRecentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent and attachToRoot false, so the caller must
    // place b() into its own container.
    View root = inflater.inflate(R.layout.empty_recent_status, null, false);
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // missing. For example, a layout lacking only tv_open yields a message ending in the resource
    // name of R.id.tv_open.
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

      id = R.id.tv_open;
      TextView tvOpen = (TextView) ij.r.d(root, R.id.tv_open);
      if (tvOpen == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException after
      // all four lookups have passed.
      return new EmptyRecentStatusBinding((ConstraintLayout) root, flBtn, ivImg, tvContent, tvOpen);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pEGhSSTI6IA==",
        "6igBdrvF").concat(missingId));
  }
}
