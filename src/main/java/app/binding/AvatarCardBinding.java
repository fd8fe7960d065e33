/*
 * Immutable holder for a ConstraintLayout root, an avatar image and a RoundRectImageView named
 * story. It has no inflate or bind method, so callers pass views they have already found to the
 * constructor. b hands back the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.scan.whatscan.view.RoundRectImageView;

public final class AvatarCardBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RoundRectImageView story;

  public AvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull RoundRectImageView story) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.story = story;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
