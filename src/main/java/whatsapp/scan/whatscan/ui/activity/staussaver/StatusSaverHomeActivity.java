/*
 * Shows the status saver home screen with two cards, one opening recent statuses and the other
 * opening saved statuses. createBinding binds the layout; initViews runs a signature check, sets
 * up the title bar and click handlers, runs a one-time action guarded by a stored flag, and calls
 * an ad hook. Tapping the recent card first checks whether a certain package is installed; if it
 * is not, an animated top toast appears and hideToastRunnable is posted to run three seconds
 * later. Analytics events are logged on each resume and on each card tap.
 */
package whatsapp.scan.whatscan.ui.activity.staussaver;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.g;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.ads2.AdGate;
import ads.ActivityRegistry;
import ads.AdManager;
import ui.base.BaseMvpActivity;
import bindings.ActivityStatusSaverHomeBinding;
import app.binding.TitleBarBinding;
import app.util2.CommonUtils;
import app.dialog.SaverHowToDialog;
import flags.RemoteFeatureFlags;
import integrity.IntegrityChecker;
import tasks.HideToastTask;
import tracking.ScreenTracker;

import java.nio.charset.Charset;
import java.util.Arrays;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * One onClick handles both cards and both title-bar buttons, matching on view identity.
 */
public class StatusSaverHomeActivity extends BaseMvpActivity implements View.OnClickListener {

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_status_saver_home, null, false);
        // Bind each child view; a missing one is reported by its resource name.
        int id = R.id.cv_recent_status;
        CardView recentCard = (CardView) CommonUtils.findChildViewById(view, R.id.cv_recent_status);
        if (recentCard != null) {
            id = R.id.cv_saved_status;
            CardView savedCard = (CardView) CommonUtils.findChildViewById(view, R.id.cv_saved_status);
            if (savedCard != null) {
                id = R.id.include_title;
                View titleView = CommonUtils.findChildViewById(view, R.id.include_title);
                if (titleView != null) {
                    TitleBarBinding titleBinding = TitleBarBinding.bind(titleView);
                    id = R.id.iv_recent_icon;
                    ImageView ivRecentIcon = (ImageView) CommonUtils.findChildViewById(view, R.id.iv_recent_icon);
                    if (ivRecentIcon != null) {
                        id = R.id.iv_saved_icon;
                        ImageView ivSavedIcon = (ImageView) CommonUtils.findChildViewById(view, R.id.iv_saved_icon);
                        if (ivSavedIcon != null) {
                            id = R.id.ll_banner_ad;
                            LinearLayout llBannerAd = (LinearLayout) CommonUtils.findChildViewById(view, R.id.ll_banner_ad);
                            if (llBannerAd != null) {
                                id = R.id.top_toast;
                                LinearLayout topToast = (LinearLayout) CommonUtils.findChildViewById(view, R.id.top_toast);
                                if (topToast != null) {
                                    id = R.id.tv_recent_title;
                                    TextView tvRecentTitle = (TextView) CommonUtils.findChildViewById(view, R.id.tv_recent_title);
                                    if (tvRecentTitle != null) {
                                        id = R.id.tv_saved_title;
                                        TextView tvSavedTitle = (TextView) CommonUtils.findChildViewById(view, R.id.tv_saved_title);
                                        if (tvSavedTitle != null) {
                                            id = R.id.tv_toast;
                                            TextView tvToast = (TextView) CommonUtils.findChildViewById(view, R.id.tv_toast);
                                            if (tvToast != null) {
                                                return new ActivityStatusSaverHomeBinding((LinearLayoutCompat) view,
                                                        recentCard, savedCard, titleBinding, ivRecentIcon, ivSavedIcon,
                                                        llBannerAd, topToast, tvRecentTitle, tvSavedTitle, tvToast);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and the remembered id becomes the
        // resource name in the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pPWhmSSI6IA==",
                "fcLlIFfm").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Compare a slice of the app signature with the expected value; a mismatch aborts.
        try {
            // Takes the 31 characters at offsets 498 to 528, the same length as the expected
            // value; a string that is too short makes substring throw into the catch.
            String signature = IntegrityChecker.getSignatureString(this).substring(498, 529);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "4d6f756e7461696e205669657731143".getBytes(charset);
            // On an even millisecond only a random-length prefix is compared; on an odd one the
            // arrays must match exactly.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, checkLength is between 0 and 14, so one to fifteen leading bytes
                // are compared.
                int checkLength = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > checkLength) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // Only the no-mismatch value 134217728 (0x8000000) XORs to zero, so the mismatch
                // value 16 triggers onTampered.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.onTampered();
                    // The NullPointerException is caught by the catch below, which calls
                    // onTampered again and throws again, so setup stops here.
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }
        ScreenTracker.trackScreen(this);

        ((ActivityStatusSaverHomeBinding) binding).titleBinding.title.setGravity(AppUtils.isRtlLayout(this) ? Gravity.RIGHT : Gravity.LEFT);
        ((ActivityStatusSaverHomeBinding) binding).titleBinding.title.setText(R.string.status_saver);
        ((ActivityStatusSaverHomeBinding) binding).titleBinding.actionIcon.setImageResource(R.drawable.ic_how_to);
        ((ActivityStatusSaverHomeBinding) binding).titleBinding.actionIcon.setVisibility(View.VISIBLE);

        ((ActivityStatusSaverHomeBinding) binding).recentCard.setOnClickListener(this);
        ((ActivityStatusSaverHomeBinding) binding).savedCard.setOnClickListener(this);

        ((ActivityStatusSaverHomeBinding) binding).titleBinding.actionIcon.setOnClickListener(this);
        ((ActivityStatusSaverHomeBinding) binding).titleBinding.backButton.setOnClickListener(this);

        final String key = androidx.window.layout.d_2.q("PVAsUxBWMlIXUx9BB1U1Xy9PJF8kTw9ED0EuT0c=", "Fb8SCRN0");
        g firstTimeAction = new g(this, 6);
        // Runs only once; the flag is stored after the first run.
        if (!TextUtils.isEmpty(key)) {
            MmkvStore mmkvStore = MmkvStore.Holder.INSTANCE;
            getApplicationContext();
            // A missing entry reads as false, so the action runs on the first launch.
            boolean hasShown = mmkvStore.getBoolean2(key, false);
            if (!hasShown) {
                firstTimeAction.run();
                getApplicationContext();
                // The flag is written only after run returns, so if the action throws, it is
                // attempted again on the next launch.
                mmkvStore.putBoolean2(key, true);
            }
        }

        // The ad hook runs only when the remote flag is off and AdGate has nothing loaded;
        // onResume calls a separate resume hook under the same check.
        if (!RemoteFeatureFlags.isEnabled()) {
            if (!AdGate.isLoaded()) {
                ActivityRegistry registry = (ActivityRegistry) ActivityRegistry.INSTANCE.forActivity(this);
                androidx.window.layout.d_2.q("DmNGaQBpTXk=", "YInwOEDO");
                AdManager adManager = registry.adManager;
                if (adManager != null) {
                    adManager.onStatusSaverCreate(this);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!RemoteFeatureFlags.isEnabled()) {
            if (!AdGate.isLoaded()) {
                ActivityRegistry registry = (ActivityRegistry) ActivityRegistry.INSTANCE.forActivity(this);
                androidx.window.layout.d_2.q("DmMuaSBpDnk=", "7VoZVzvm");
                AdManager adManager = registry.adManager;
                if (adManager != null) {
                    adManager.onStatusSaverResume(this);
                }
            }
        }

        // This event is logged on every resume, including the first display.
        AnalyticsUtils.logEvent(this, androidx.window.layout.d_2.q("HXQSdCRzBGE-ZTlfI2EBZQ==", "MEobu95W"),
                androidx.window.layout.d_2.q("HGhddw==", "3UeUMxBc"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        if (view == ((ActivityStatusSaverHomeBinding) binding).recentCard) {

            String packageName = androidx.window.layout.d_2.q("N284Lj9oJ3Q8YSZw", "XwTUHFm2");
            PackageManager packageManager = getPackageManager();
            boolean result;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so result is true only when the package is present.
                result = packageManager.getPackageInfo(packageName, 1) != null;
            } catch (PackageManager.NameNotFoundException e) {
                AppLog.logError(e.getMessage(), e);
                result = false;
            }
            if (result) {
                openActivity(RecentStatusActivity.class);
            } else {
                // The toast text is no_whatsapp_downloaded with the recent status label as its
                // argument, and its text direction follows the layout's right-to-left setting.
                String recentStatusName = getString(R.string.recent_status);
                String content = getString(R.string.no_whatsapp_downloaded, recentStatusName);
                ((ActivityStatusSaverHomeBinding) binding).tvToast.setText(content);
                ((ActivityStatusSaverHomeBinding) binding).tvToast.setTextDirection(AppUtils.isRtlLayout(this) ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

                // A toast that is still showing is hidden first, so that it is shown again with
                // the animation.
                if (((ActivityStatusSaverHomeBinding) binding).topToast.getVisibility() == View.VISIBLE) {
                    ((ActivityStatusSaverHomeBinding) binding).topToast.setVisibility(View.GONE);
                }

                // The set shares one interpolator (true) and combines a 250 ms fade-in with a 150
                // ms slide in from one view width to the right.
                AnimationSet set = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(250L);
                set.addAnimation(alphaAnimation);

                TranslateAnimation translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                translateAnimation.setDuration(150L);
                set.addAnimation(translateAnimation);

                // Children start 0.25 of the animation's duration apart; the set's duration is
                // that of its longest child, 250 ms, so each child starts about 62 ms after the
                // previous one.
                LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
                ((ActivityStatusSaverHomeBinding) binding).topToast.setLayoutAnimation(controller);

                ((ActivityStatusSaverHomeBinding) binding).topToast.setVisibility(View.VISIBLE);
                ((ActivityStatusSaverHomeBinding) binding).topToast.removeCallbacks(hideToastRunnable);
                ((ActivityStatusSaverHomeBinding) binding).topToast.postDelayed(hideToastRunnable, 3000L);
            }

            // This event is logged for every tap on the recent card, whether the screen opened or
            // the toast appeared.
            AnalyticsUtils.logEvent(this, androidx.window.layout.d_2.q("HHRTdANzSmEEZSRfJGEKZQ==", "ugyAhX84"),
                    androidx.window.layout.d_2.q("HWVRZRh0ZmMeaTVr", "gd8fEzNd"));

        } else if (view == ((ActivityStatusSaverHomeBinding) binding).savedCard) {

            // The saved card opens its screen with no install check.
            openActivity(SavedStatusActivity.class);

            AnalyticsUtils.logEvent(this, androidx.window.layout.d_2.q("HXQSdCRzBGE-ZTlfI2EBZQ==", "1i0WqEWR"),
                    androidx.window.layout.d_2.q("HGFEZRJfWmwbY2s=", "UtjLo3oc"));

        } else if (view == ((ActivityStatusSaverHomeBinding) binding).titleBinding.actionIcon) {

            new SaverHowToDialog(this).show();

        } else if (view == ((ActivityStatusSaverHomeBinding) binding).titleBinding.backButton) {
            onBackPressed();
        }

    }

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * A single shared instance, so removeCallbacks in onClick cancels exactly the runnable that
     * was posted earlier.
     */
    public final Runnable hideToastRunnable = new HideToastTask(this, 7);

}
