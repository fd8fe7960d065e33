/*
 * Holds a login loading screen: a Lottie animation, a ProgressBar and a native ad layout inside a
 * NestedScrollView, each set once by the constructor. b() returns the scroll root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import com.airbnb.lottie.LottieAnimationView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class LoginProgressBinding implements h2.a_2 {
    public final NestedScrollView rootView;
    public final LottieAnimationView laWa;
    public final LinearLayoutCompat llNativeAd;
    /**
     * Nothing here sets the ProgressBar's range, progress or visibility; the caller does.
     */
    public final ProgressBar loadingProgress;

    public LoginProgressBinding(NestedScrollView rootView, LottieAnimationView laWa, LinearLayoutCompat llNativeAd, ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.laWa = laWa;
        this.llNativeAd = llNativeAd;
        this.loadingProgress = loadingProgress;
    }

    @Override
    public View b() {
        return rootView;
    }
}
