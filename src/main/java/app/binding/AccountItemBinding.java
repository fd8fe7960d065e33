/*
 * Holds the views of an account row: a root layout, a selection icon, an avatar image and a name
 * label. Each child is stored twice, once in a plain Object field and once under a typed name, and
 * both point to the same view. bind looks up the three child ids in order and builds the holder
 * only when every lookup returns a view; otherwise it throws with the resource name of the first
 * id not found. b returns the root, cast according to kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class AccountItemBinding implements a_2 {
  // 0: root is a ConstraintLayout, otherwise a LinearLayoutCompat
  public final int kind;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object ivAccountSelect;

  @NonNull
  public final Object ivAvatar;

  @NonNull
  public final Object tvAccountName;

  // typed names the account popup and list rows use
  public final View selectIcon;
  public final ImageView avatar;
  public final TextView accountName;

  public AccountItemBinding(@NonNull ViewGroup rootView, @NonNull View ivAccountSelect,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAccountName, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.ivAccountSelect = ivAccountSelect;
    this.ivAvatar = ivAvatar;
    this.tvAccountName = tvAccountName;
    this.selectIcon = ivAccountSelect;
    this.avatar = ivAvatar;
    this.accountName = tvAccountName;
  }

  @Override
  @NonNull
  public View b() {
    // kind picks the cast. The constructor accepts any ViewGroup, so a root that does not match
    // the chosen layout class fails here with ClassCastException rather than at construction.
    switch (kind) {
      case 0: return (ConstraintLayout) rootView;
      default: return (LinearLayoutCompat) rootView;
    }
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break leaves it naming the first child that
    // came back null. For example, when iv_avatar is absent, id is R.id.iv_avatar and the thrown
    // message ends with that resource name.
    int id;
    missingId: {
      id = R.id.iv_account_Select;
      AppCompatImageView ivAccountSelect = (AppCompatImageView) ij.r.d(rootView, R.id.iv_account_Select);
      if (ivAccountSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = (AppCompatImageView) ij.r.d(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView tvAccountName = (AppCompatTextView) ij.r.d(rootView, R.id.tv_account_name);
      if (tvAccountName == null) {
        break missingId;
      }

      // bind always builds kind 1, so rootView must be a LinearLayoutCompat or this cast throws.
      return new AccountItemBinding((LinearLayoutCompat) rootView, ivAccountSelect, ivAvatar,
          tvAccountName, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(androidx.window.layout.d_2.q("CmkUcz1uFSA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
        "qpGgTrLK").concat(missingId));
  }
}
