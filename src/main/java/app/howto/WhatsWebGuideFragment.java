/*
 * Fills the guide page of the how-to screen with formatted title and step texts and, when one is
 * ready, a native ad, then overlays a guide on the host activity's avatar. initViews restores
 * guideShown and sets the texts, using createStepLabel for each step line. onResume posts message
 * 8 to guideHandler, which waits until the avatar is laid out and visible, builds the guide with a
 * GuideDismissListener and clears guideShown so the guide shows once. onDestroyView stops pending
 * retries, and onSaveInstanceState writes guideShown to the bundle.
 */
package app.howto;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.binioter.guideview.GuideBuilder;

import app.binding.AccountItemBinding;
import app.binding.ContainerBinding;
import app.binding.GuideStepBinding;

import app.overlay.RewardAdManager;

import app.util2.CommonUtils;

import ads.AdHelper;

import ui.base.BaseMvpFragment;

import helpers.CursorReader;

import compat.ColorCompat;

import fonts.FontResources;

import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Guide page in HowToActivity
 */
public class WhatsWebGuideFragment extends BaseMvpFragment implements View.OnClickListener {

    public static final int FIRST_STEP_INDEX = 0;

    /**
     * Holds the guide built by the last successful handler pass; the handler checks it before
     * overwriting it with a new one.
     */
    public com.binioter.guideview.c_2 guideView;

    /**
     * True while the guide still has to be shown: it starts true for a fresh fragment, is cleared
     * once the guide is displayed, and decides whether the handler tries and retries at all.
     */
    public boolean guideShown = true;

    @Override
    public h2.a_2 createBinding(LayoutInflater layoutInflater) {
        final View rootView = layoutInflater.inflate(R.layout.fragment_layout_whats_web_howto_2, null, false);
        // id tracks the view being looked up, so a failed lookup leaves it on the first missing
        // view and the exception names that resource; all eight views must exist to produce a
        // GuideStepBinding.
        int id = R.id.ll_ad_root;
        LinearLayout adRoot = (LinearLayout) CommonUtils.findViewInChildren(rootView, R.id.ll_ad_root);
        if (adRoot != null) {
            id = R.id.tv_content_1;
            TextView tvContent1 = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_content_1);
            if (tvContent1 != null) {
                id = R.id.tv_content_2;
                TextView tvContent2 = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_content_2);
                if (tvContent2 != null) {
                    id = R.id.tv_content2_title;
                    TextView tvContent2Title = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_content2_title);
                    if (tvContent2Title != null) {
                        id = R.id.tv_content_title;
                        TextView tvContentTitle = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_content_title);
                        if (tvContentTitle != null) {
                            id = R.id.tv_label_1;
                            TextView tvLabel1 = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_label_1);
                            if (tvLabel1 != null) {
                                id = R.id.tv_label_2;
                                TextView tvLabel2 = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_label_2);
                                if (tvLabel2 != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_title);
                                    if (tvTitle != null) {
                                        return new GuideStepBinding((ConstraintLayout) rootView,
                                                adRoot,
                                                tvContent1,
                                                tvContent2,
                                                tvContent2Title,
                                                tvContentTitle,
                                                tvLabel1,
                                                tvLabel2,
                                                tvTitle
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pJmhCSTA6IA==",
                "DLlwRbtK").concat(missingId));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // restore saved data
        if (savedInstanceState != null) {
            // A restored fragment takes guideShown from the bundle and defaults to false when the
            // key is absent, so after recreation the guide is not shown again unless the stored
            // value was true.
            guideShown = savedInstanceState.getBoolean(androidx.window.layout.d_2.q("BnNzZDVsUGNr", "6bWzTpdV"), false);
        }

        String appName = getString(2131886747);
        String rawContentTitle1 = getString(2131886767, getString(2131886837), appName);
        String marker = androidx.window.layout.d_2.q("Ig==", "QInpKuuV");
        // remove the last two occurrences of the marker
        final StringBuilder contentTitle1 = new StringBuilder(rawContentTitle1);
        // Deletes the last occurrence of the marker and then the one before it. With three
        // occurrences only the first survives, with one it is removed, and with none the text is
        // unchanged.
        int lastIndex = contentTitle1.lastIndexOf(marker);
        if (lastIndex != -1) {
            contentTitle1.replace(lastIndex, marker.length() + lastIndex, "");
            int previousIndex = contentTitle1.lastIndexOf(marker);
            if (previousIndex != -1) {
                contentTitle1.replace(previousIndex, marker.length() + previousIndex, "");
            }
        }
        ((GuideStepBinding) binding).contentTwoTitle.setText(contentTitle1);

        final String contentTitle2 = getString(2131886769, getString(2131886747));
        ((GuideStepBinding) binding).contentTitle.setText(contentTitle2);

        // Step 1
        final SpannableStringBuilder content1Spanned = createStepLabel(2131886770, R.color.common_text_color);
        ((GuideStepBinding) binding).contentOne.setText(content1Spanned);

        // Step 2
        final SpannableStringBuilder content2Spanned = createStepLabel(2131886771, R.color.common_text_color);
        ((GuideStepBinding) binding).contentTwo.setText(content2Spanned);

        // Show Ad
        getActivity();
        // The native ad goes into adRoot only when RewardAdManager reports an ad ready; otherwise
        // adRoot is left as inflated.
        if (RewardAdManager.getInstance().isAdReady()) {
            AdHelper.showHowToNativeAd(getActivity(), ((GuideStepBinding) binding).adRoot);
        }
    }

    /**
     * Returns the step line for the string resource contentTitle formatted with the app name. The
     * line is a circle icon, a space, then the text, with the first occurrence of the name bolded
     * and given a color span for targetColor.
     */
    public final SpannableStringBuilder createStepLabel(@StringRes int contentTitle, @ColorRes int targetColor) {
        final String name = getString(2131886747);

        final StringBuilder rawLabel = new StringBuilder();
        // The two leading spaces serve different ends: the icon span below covers the first one,
        // and the second separates the icon from the text.
        rawLabel.append("  ");
        rawLabel.append(getResources().getString(contentTitle, name));

        final String content = rawLabel.toString();
        final SpannableStringBuilder contentSpanned = new SpannableStringBuilder(content);

        Drawable icon = ColorCompat.getDrawable(getContext(), R.drawable.shape_web_how_to_use_circle_label);
        final int imageSize = (int) getResources().getDimension(R.dimen.cm_dp_6);
        if (icon != null) {
            icon.setBounds(0, 0, imageSize, imageSize);
        }
        // ALIGN_CENTER exists only from API 29 (Q), so older devices fall back to baseline
        // alignment; either span covers only index 0, the first leading space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentSpanned.setSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_CENTER),
                    0,
                    "1".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            contentSpanned.setSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE),
                    0,
                    "1".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // indexOf finds the first occurrence of the name in the whole line, leading spaces
        // included, so a name at the very start of the formatted text gives start 2; if the name
        // is absent, the line keeps only the icon.
        int start = content.indexOf(name);
        if (start != -1) {
            // set rhd_bold font on api 28+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The TypefaceSpan constructor that takes a Typeface is available only from API
                // 28.
                Typeface typefaceBold = FontResources.getFont(getContext(), R.font.rhd_bold);
                contentSpanned.setSpan(new TypefaceSpan(typefaceBold), start, start + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // set bold style on each api lv.
            contentSpanned.setSpan(new StyleSpan(Typeface.BOLD), start, start + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // set target name highlight color
            final ForegroundColorSpan textSpan = new ForegroundColorSpan(ColorCompat.getColor(getContext(), targetColor));
            // The color span reaches the text only through this call, which receives the name, its
            // start offset twice, the builder, the span and the flags.
            CursorReader.applySpan(name,
                    start,
                    contentSpanned,
                    textSpan,
                    start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return contentSpanned;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any pending message 8 before sending keeps a single retry chain when onResume
        // runs repeatedly, instead of several chains polling in parallel.
        guideHandler.removeMessages(8);
        guideHandler.sendEmptyMessage(8);
    }

    // Shows the guide over the activity's avatar once it is laid out, retrying until it is
    public final Handler guideHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8) {
                boolean needsRetry = false;

                if (guideShown) {
                    // needsRetry is set as soon as the guide is pending, so any early exit below
                    // (wrong activity type, null binding or overlay, avatar not laid out or
                    // hidden) reschedules the check; when guideShown is false, nothing is retried.
                    needsRetry = true;
                    FragmentActivity root = getActivity();
                    if (root instanceof WhatsWebHowToActivity) {
                        final ContainerBinding act = (ContainerBinding) ((WhatsWebHowToActivity) root).binding;
                        if (act != null) {
                            final AccountItemBinding overlay = act.overlay;
                            if (overlay != null) {
                                final ImageView view = (ImageView) overlay.avatar;
                                // The avatar must have nonzero measured and laid-out sizes and be
                                // neither GONE nor INVISIBLE before it is handed to the builder;
                                // otherwise the check repeats 500 ms later.
                                if (view.getMeasuredWidth() != 0
                                        && view.getMeasuredHeight() != 0
                                        && view.getWidth() != 0
                                        && view.getHeight() != 0
                                        && view.getVisibility() != View.GONE
                                        && view.getVisibility() != View.INVISIBLE) {
                                    GuideBuilder builder = new GuideBuilder();
                                    builder.h(view);
                                    builder.c(150);
                                    builder.d(false);
                                    // In dark mode the listener changes the avatar's background,
                                    // and on dismiss it finishes the host activity.
                                    builder.g(new GuideDismissListener(WhatsWebGuideFragment.this, view));
                                    builder.e(1);
                                    builder.a(new HowToGuideComponent());

                                    // A guide left over from an earlier pass is checked with b()
                                    // and, when that returns true, passed through a() before the
                                    // field is replaced.
                                    if (guideView != null && guideView.b()) {
                                        guideView.a();
                                    }
                                    guideView = builder.b();
                                    guideView.d(getActivity());

                                    // Clearing guideShown makes later onResume calls do nothing,
                                    // so the guide appears once per fragment state.
                                    guideShown = false;
                                    needsRetry = false;
                                }
                            }
                        }
                    }
                }
                if (needsRetry) {
                    // Polls every 500 ms while the guide is pending; the loop ends when the guide
                    // is shown or when onDestroyView removes the message.
                    sendEmptyMessageDelayed(8, 500L);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler runs on the main looper regardless of this view, so pending retries must be
        // dropped here or they keep polling after the view is gone.
        guideHandler.removeMessages(8);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // guideShown is the only value written here; false means the guide was already displayed.
        outState.putBoolean(androidx.window.layout.d_2.q("BnNzZDVsUGNr", "bKRErLyK"), guideShown);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {

    }
}
