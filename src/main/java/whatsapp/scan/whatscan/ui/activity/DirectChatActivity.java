/*
 * Runs the screen where the user types a name and a phone number, picks a country, and taps a
 * control to pass the trimmed name on to a registry delegate. createBinding inflates the layout
 * and assembles a PhoneInputBinding, and initViews then runs an integrity gate before wiring
 * listeners, the bottom banner observer and the ad delegate. Text edits flow through
 * afterTextChanged into updateSendButtonState, and onClick checks both fields again, calling
 * showToast with a message when one is empty. onResume may show a privacy dialog, and the
 * RateListener callbacks open feedback screens.
 */
package whatsapp.scan.whatscan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import app.ads2.AdGate;
import ui.base.BaseMvpActivity;
import config.RemoteFeatureFlags;
import app.binding.PhoneInputBinding;
import app.binding.TitleBarBinding;
import app.dialog.RateDialog;
import interstitial.ActivityHandler;
import interstitial.ActivityRegistry;
import app.guide.ui.ChatLayoutListener;
import security.IntegrityCheck;
import consent.ConsentManager;
import setup.ActivitySetup;
import tasks.ActionRunnable;

import whatsapp.scan.whatscan.ads.banner.BottomNativeBannerLifeCycle;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class DirectChatActivity extends BaseMvpActivity implements View.OnClickListener, TextWatcher, RateDialog.RateListener {

    public static final int defaultValue = 0;

    public final Runnable hideToastRunnable = new ActionRunnable(this, 4);
    /**
     * Kept in a field so that onDestroy removes the same instance that initViews adds to the decor
     * view's observer.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ChatLayoutListener(this);

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        // Each id is stored in id before its lookup, so a null result drops out of the nesting
        // with id naming the last view tried; for example, a missing tv_bottom_tip leaves id as
        // R.id.tv_bottom_tip.
        View view = inflater.inflate(R.layout.activity_direct_chat, null, false);
        int id = R.id.ccp_country;
        CountryCodePicker countryPicker = (CountryCodePicker) ij.r.d(view, R.id.ccp_country);
        if (countryPicker != null) {
            id = R.id.common_title;
            View titleView = ij.r.d(view, R.id.common_title);
            if (titleView != null) {
                TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                id = R.id.direct_chat_country;
                LinearLayout countryLayout = (LinearLayout) ij.r.d(view, R.id.direct_chat_country);
                if (countryLayout != null) {
                    id = R.id.direct_chat_message;
                    EditText messageInput = (EditText) ij.r.d(view, R.id.direct_chat_message);
                    if (messageInput != null) {
                        id = R.id.direct_chat_number;
                        EditText numberInput = (EditText) ij.r.d(view, R.id.direct_chat_number);
                        if (numberInput != null) {
                            id = R.id.direct_chat_phone;
                            LinearLayout phoneLayout = (LinearLayout) ij.r.d(view, R.id.direct_chat_phone);
                            if (phoneLayout != null) {
                                id = R.id.direct_chat_send;
                                TextView sendView = (TextView) ij.r.d(view, R.id.direct_chat_send);
                                if (sendView != null) {
                                    id = R.id.keyboard_blocked;
                                    LinearLayout keyboardBlocked = (LinearLayout) ij.r.d(view, R.id.keyboard_blocked);
                                    if (keyboardBlocked != null) {
                                        id = R.id.ll_banner_ad;
                                        LinearLayout bannerLayout = (LinearLayout) ij.r.d(view, R.id.ll_banner_ad);
                                        if (bannerLayout != null) {
                                            id = R.id.tv_bottom_tip;
                                            TextView bottomTip = (TextView) ij.r.d(view, R.id.tv_bottom_tip);
                                            if (bottomTip != null) {
                                                id = R.id.tv_toast;
                                                TextView toastView = (TextView) ij.r.d(view, R.id.tv_toast);
                                                if (toastView != null) {
                                                    // The root view is cast to ConstraintLayout, so the
                                                    // layout's top element must be one.
                                                    return new PhoneInputBinding((ConstraintLayout) view, countryPicker, titleBar,
                                                            countryLayout, messageInput, numberInput, phoneLayout, sendView,
                                                            keyboardBlocked, bannerLayout, bottomTip, toastView);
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
        }
        // Reached only when some lookup returned null; the resource name of the failing id is
        // appended to the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpEGhSSSA6IA==",
                "drdMby9S").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs before the integrity gate, so this setup takes effect even when the gate then
        // aborts.
        ActivitySetup.apply(this);

        // Abort when the integrity value does not match the expected one
        try {
            // Characters 2034 to 2064 give 31 bytes, matching the 31-byte expected string; a value
            // shorter than 2065 characters throws here and lands in the catch.
            String integrityValue = IntegrityCheck.getIntegrityValue(this).substring(2034, 2065);
            Charset charset = StandardCharsets.UTF_8;
            byte[] actual = integrityValue.getBytes(charset);
            byte[] expected = "2062864b996048dec2dc86483926a30".getBytes(charset);
            // The clock's parity picks the check: on even milliseconds only a random prefix is
            // compared, on odd ones the full arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, actual.length / 2 is 15, so the limit comes from the random
                // source with that as the upper argument.
                int limit = IntegrityCheck.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // Indices 0 through limit inclusive are compared; with limit 3, bytes 0 to 3
                    // must match.
                    if (index > limit) {
                        // 134217728 equals 0x8000000, so the XOR below gives zero and the check
                        // passes only when the loop ran past the limit.
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        // 16 XOR 0x8000000 is nonzero, so a mismatch always fails.
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityCheck.fail();
                    // throw null raises a NullPointerException, which the catch below also
                    // receives, so fail runs again there before the rethrow.
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail();
                throw null;
            }
        } catch (Exception e) {
            // Any exception, including a short value or a random source error, ends the screen
            // through fail and a NullPointerException.
            e.printStackTrace();
            IntegrityCheck.fail();
            throw null;
        }

        ((PhoneInputBinding) binding).titleBar.title.setText(2131886776);
        ((PhoneInputBinding) binding).actionText.setText(getString(2131886777, getString(2131886748)));
        ((PhoneInputBinding) binding).hint.setOnClickListener(this);
        ((PhoneInputBinding) binding).titleBar.backButton.setOnClickListener(this);
        ((PhoneInputBinding) binding).phoneInput.addTextChangedListener(this);
        ((PhoneInputBinding) binding).nameInput.addTextChangedListener(this);
        // Registered on the decor view so the listener sees every layout pass of the window;
        // removed again in onDestroy.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        ((PhoneInputBinding) binding).countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            // Country changes need no handling here; the picker keeps its own selection.
            @Override
            public void onCountrySelected() {
            }
        });
        ((PhoneInputBinding) binding).countryPicker.getTextView_selectedCountry().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cm_dp_16));
        // The observer follows this activity's lifecycle and places the banner in the footer view.
        getLifecycle().addObserver(new BottomNativeBannerLifeCycle(this, ((PhoneInputBinding) binding).footer));
        // A non-empty debug country from the consent config overrides the picker's default
        // country.
        if (!TextUtils.isEmpty(ConsentManager.getInstance().config.getDebugCountry(this))) {
            ((PhoneInputBinding) binding).countryPicker.setCountryForNameCode(ConsentManager.getInstance().config.getDebugCountry(this));
        }

        ((PhoneInputBinding) binding).nameInput.setGravity(AppUtils.isRtlLayout(this) ? Gravity.RIGHT : Gravity.LEFT);

        // The ad delegate is notified only when the app is not ad-free and AdGate is not loaded; a
        // null delegate is skipped.
        if (!RemoteFeatureFlags.isAdFree() && !AdGate.isLoaded()) {
            ActivityRegistry registry = (ActivityRegistry) ActivityRegistry.provider.get(this);
            androidx.window.layout.d_2.q("D2MHaSdpA3k=", "P49BBK5y");
            ActivityHandler delegate = registry.delegate;
            if (delegate != null) {
                delegate.onCreated(this);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called after every edit of either input field, since both register this activity as their
     * watcher.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSendButtonState();
    }

    /**
     * Only changes the hint's alpha: 1.0 when both trimmed fields have text, else 0.5; a name of
     * only spaces trims to empty and gives 0.5. The hint stays clickable, so onClick checks again.
     */
    public final void updateSendButtonState() {
        String name = ((PhoneInputBinding) binding).nameInput.getText() == null ? null : ((PhoneInputBinding) binding).nameInput.getText().toString().trim();
        String phone = ((PhoneInputBinding) binding).phoneInput.getText() == null ? null : ((PhoneInputBinding) binding).phoneInput.getText().toString().trim();
        boolean enable = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone);
        ((PhoneInputBinding) binding).hint.setAlpha(enable ? 1.0f : 0.5f);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The name is checked before the phone, so with both empty only the name message appears.
        if (v == ((PhoneInputBinding) binding).hint) {
            String remarkName = ((PhoneInputBinding) binding).nameInput.getText() == null ? null : ((PhoneInputBinding) binding).nameInput.getText().toString().trim();
            String phoneNum = ((PhoneInputBinding) binding).phoneInput.getText() == null ? null : ((PhoneInputBinding) binding).phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(remarkName)) {
                showToast(2131886784);
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                showToast(2131886295);
                return;
            }
            // The delegate's runAfter receives this activity and an object built from it and the
            // trimmed name; if the delegate is null, the click does nothing further.
            ActivityHandler handler = ActivityRegistry.provider.get(this);
            androidx.lifecycle.d_2 task = new androidx.lifecycle.d_2(this, remarkName, 6);
            ActivityRegistry registry = (ActivityRegistry) handler;
            androidx.window.layout.d_2.q("D2MHaSdpA3k=", "qD425Ohi");
            ActivityHandler delegate = registry.delegate;
            if (delegate != null) {
                delegate.runAfter(this, task);
            }
        } else if (v == ((PhoneInputBinding) binding).titleBar.backButton) {
            onBackPressed();
        }
    }


    /**
     * Detaches the watchers and the layout listener added in initViews so they no longer reference
     * this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((PhoneInputBinding) binding).nameInput.removeTextChangedListener(this);
        ((PhoneInputBinding) binding).phoneInput.removeTextChangedListener(this);
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same gate as in initViews, so the delegate sees resumes only under the conditions it
        // saw creation.
        if (!RemoteFeatureFlags.isAdFree() && !AdGate.isLoaded()) {
            ActivityRegistry registry = (ActivityRegistry) ActivityRegistry.provider.get(this);
            androidx.window.layout.d_2.q("DmNGaQBpTXk=", "rVIoYrkt");
            ActivityHandler delegate = registry.delegate;
            if (delegate != null) {
                delegate.onResumed(this);
            }
        }
        // An analytics event is logged on every resume, whatever the ad state.
        AnalyticsUtils.logEvent(this, androidx.window.layout.d_2.q("CmkBZTJ0FGgpdBRwMmdl", "DH5PGR9f"),
                androidx.window.layout.d_2.q("HGhddw==", "vDwyDOlj"));
        // The privacy dialog needs promptCountC to be exactly 1, pendingShow to be set and
        // canShowAd to allow it.
        if (whatsapp.scan.whatscan.util.AdGate.promptCountC == 1 && whatsapp.scan.whatscan.util.AdGate.pendingShow &&
                whatsapp.scan.whatscan.util.AdGate.canShowAd(this)) {
            whatsapp.scan.whatscan.util.AdGate.showPrivacyDialog(this, this);
        }
        // Cleared on every resume, whether or not the dialog showed, so one setting of the flag
        // allows at most one attempt.
        whatsapp.scan.whatscan.util.AdGate.pendingShow = false;
    }

    public void showToast(int value) {
        ((PhoneInputBinding) binding).linkText.setText(value);
        // Hiding a visible container first makes the next VISIBLE change replay the layout
        // animation instead of leaving the old message in place.
        if (((PhoneInputBinding) binding).container.getVisibility() == View.VISIBLE) {
            ((PhoneInputBinding) binding).container.setVisibility(View.GONE);
        }

        // Children fade from 0 to 1 alpha over 250 ms while sliding in from one own width to the
        // right over 150 ms; the 0.25 factor staggers each child's start.
        final AnimationSet as = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0F, 1F);
        animation.setDuration(250);
        as.addAnimation(animation);
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F);
        animation.setDuration(150);
        as.addAnimation(animation);
        // The set is shared by all children of the container through this controller.
        LayoutAnimationController controller = new LayoutAnimationController(as, 0.25F);
        ((PhoneInputBinding) binding).container.setLayoutAnimation(controller);
        ((PhoneInputBinding) binding).container.setVisibility(View.VISIBLE);
        ((PhoneInputBinding) binding).container.removeCallbacks(hideToastRunnable);
        ((PhoneInputBinding) binding).container.postDelayed(hideToastRunnable, 3000);
    }

    /**
     * Dismissing the rating dialog needs no action on this screen.
     */
    @Override
    public void onRatingDismissed() {

    }

    @Override
    public void onNotReally() {
        // A negative rating opens FeedBackActivity on top of this screen.
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    @Override
    public void onGood() {
        // A positive rating goes to showFeedbackDialog with a null second argument and 1.
        whatsapp.scan.whatscan.util.AdGate.showFeedbackDialog(this, null, 1);
    }
}
