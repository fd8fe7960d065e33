/*
 * Inflates the empty_saved_status layout and holds its ConstraintLayout root, an image and a
 * content text. inflate looks up iv_img, then tv_content, and throws NullPointerException naming
 * the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class EmptySavedStatusBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  public EmptySavedStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static EmptySavedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller owns placing the
    // returned root.
    View root = inflater.inflate(R.layout.empty_saved_status, null, false);
    // id names the lookup in progress. If iv_img is found but tv_content is not, id is
    // R.id.tv_content when control reaches the resource-name lookup below.
    int id;
    missingId: {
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

      return new EmptySavedStatusBinding((ConstraintLayout) root, ivImg, tvContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpLGhySSs6IA==",
        "XRoT7x06").concat(missingId));
  }
}
