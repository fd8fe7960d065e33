/*
 * Binds a login screen whose LinearLayout root contains two included layouts. One is a login
 * progress panel with a Lottie animation, a native-ad container and a progress bar. The other is a
 * new-user progress panel with a progress bar and a loading text. bind resolves each include and
 * then the views inside it, wrapping them in LoginProgressBinding and ProgressBinding before
 * building the outer holder. Any missing view throws NullPointerException with that view's
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class LoginBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginProgressBinding login;

  @NonNull
  public final ProgressBinding progressNewUser;

  public LoginBinding(@NonNull LinearLayout rootView, @NonNull LoginProgressBinding login,
      @NonNull ProgressBinding progressNewUser) {
    this.rootView = rootView;
    this.login = login;
    this.progressNewUser = progressNewUser;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Three labelled blocks nest here. missingId covers the two include roots, missingLoginId
    // covers the views inside progress_login_user, and missingProgressId covers the views inside
    // progress_new_user. Each has its own id variable and its own throw after the block.
    int id;
    missingId: {
      id = R.id.progress_login_user;
      View login = ij.r.d(rootView, R.id.progress_login_user);
      if (login == null) {
        break missingId;
      }

      // Views of the included login progress layout
      int loginId;
      missingLoginId: {
        loginId = R.id.la_wa;
        LottieAnimationView laWa = (LottieAnimationView) ij.r.d(login, R.id.la_wa);
        if (laWa == null) {
          break missingLoginId;
        }

        loginId = R.id.ll_native_ad;
        LinearLayoutCompat llNativeAd = (LinearLayoutCompat) ij.r.d(login, R.id.ll_native_ad);
        if (llNativeAd == null) {
          break missingLoginId;
        }

        loginId = R.id.loading_progress;
        ProgressBar loadingProgress = (ProgressBar) ij.r.d(login, R.id.loading_progress);
        if (loadingProgress == null) {
          break missingLoginId;
        }
        // The login include's root must be a NestedScrollView or this cast throws.
        LoginProgressBinding binding_login = new LoginProgressBinding((NestedScrollView) login,
            laWa, llNativeAd, loadingProgress);

        // Although this sits inside missingLoginId, the break below targets the outer missingId
        // label. A missing progress_new_user is therefore reported through id and the final throw.
        id = R.id.progress_new_user;
        View progressNewUser = ij.r.d(rootView, R.id.progress_new_user);
        if (progressNewUser == null) {
          break missingId;
        }

        // Views of the included new user progress layout
        int progressId;
        missingProgressId: {
          progressId = R.id.progress;
          ProgressBar progress = (ProgressBar) ij.r.d(progressNewUser, R.id.progress);
          if (progress == null) {
            break missingProgressId;
          }

          progressId = R.id.tv_loading_text;
          TextView tvLoadingText = (TextView) ij.r.d(progressNewUser, R.id.tv_loading_text);
          if (tvLoadingText == null) {
            break missingProgressId;
          }
          // The new-user include's root must be a FrameLayout or this cast throws.
          ProgressBinding binding_progressNewUser = new ProgressBinding(
              (FrameLayout) progressNewUser, progress, tvLoadingText);

          return new LoginBinding((LinearLayout) rootView, binding_login,
              binding_progressNewUser);
        }
        // Reached only when progress or tv_loading_text is missing inside progress_new_user;
        // progressId names the one that failed.
        String missingProgressId = progressNewUser.getResources().getResourceName(progressId);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpAGhlSXQ6IA==",
            "tE0GjA3Q").concat(missingProgressId));
      }
      // Reached only when la_wa, ll_native_ad or loading_progress is missing inside the login
      // include.
      String missingLoginId = login.getResources().getResourceName(loginId);
      throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpMmgQSSo6IA==",
          "F0nSSXei").concat(missingLoginId));
    }
    // Reached only when progress_login_user or progress_new_user itself is absent from rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pH2hkSQk6IA==",
        "fK6CkDMC").concat(missingId));
  }
}
