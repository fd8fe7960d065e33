/*
 * When an animation ends, sets the download view's a_5 field to 1 and then passes that same view
 * to the static ENDownloadView.a.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public class DownloadEndListener extends AnimatorListenerAdapter {
  public final ENDownloadView view;

  public DownloadEndListener(ENDownloadView view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    ENDownloadView downloadView = this.view;
    downloadView.a_5 = 1;
    ENDownloadView.a(downloadView);
  }
}
