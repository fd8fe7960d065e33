/*
 * Shows the how-to-use guide page. createBinding inflates the layout and collects its views, and
 * initViews first runs two fingerprint checks that end the flow on mismatch. It then fills the
 * text through a dark or light color applier, underlines the feedback link, and turns an upward
 * fling into the parent dialog's swipe-up action. highlightMarkedText is shared by both appliers
 * and buildIntroText: it removes marker pairs from a string and makes each enclosed phrase bold
 * and colored. The fields context, openMarker and closeMarker must be set before any text is
 * built, and initViews sets context first.
 */
package app.guide.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import app.binding.HowToUseBinding;
import app.actions.ClickAction;
import app.dialog.WebHowToUseDialog;
import integrity.IntegrityChecker;
import integrity.SignatureChecker;
import app.style.ColorApplier;
import app.theme.ColorTarget;
import app.ui.feedback.FragmentPagerWithCallback;
import app.util2.CommonUtils;
import app.web.WebViewState;
import ui.base.BaseMvpFragment;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public class HowToUseFragment extends BaseMvpFragment implements ColorTarget {

    /**
     * Always 0, because the static initializer is its only assignment.
     */
    public static final int flags;
    public Context context;
    /**
     * openMarker and closeMarker delimit the phrases that highlightMarkedText emphasizes inside
     * string resources.
     */
    public String openMarker = androidx.window.layout.d_2.q("UmI-", "skySMLvr");
    public String closeMarker = androidx.window.layout.d_2.q("Ui8RPg==", "5JM30G2M");

    /**
     * Only checked for null before the swipe-up action runs; it is never called in this class.
     */
    public FragmentPagerWithCallback.PageListener listener;

    static {
        flags = 0;
    }

    /**
     * Every lookup updates i3 before it runs, so when a view is missing, i3 holds that view's id
     * and its resource name is appended to the NullPointerException message.
     */
    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_web_how_to_use_1, null, false);
        int i3 = R.id.feedback_suggestion;
        LinearLayout linearLayout = (LinearLayout) CommonUtils.findViewInChildren(view, R.id.feedback_suggestion);
        if (linearLayout != null) {
            i3 = R.id.gp_view;
            Group group = (Group) CommonUtils.findViewInChildren(view, R.id.gp_view);
            if (group != null) {
                i3 = R.id.iv_img_1;
                ImageView imageView = (ImageView) CommonUtils.findViewInChildren(view, R.id.iv_img_1);
                if (imageView != null) {
                    i3 = R.id.iv_img_2;
                    ImageView imageView2 = (ImageView) CommonUtils.findViewInChildren(view, R.id.iv_img_2);
                    if (imageView2 != null) {
                        i3 = R.id.ll_content_1;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) CommonUtils.findViewInChildren(view, R.id.ll_content_1);
                        if (linearLayoutCompat != null) {
                            i3 = R.id.ll_content_2;
                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) CommonUtils.findViewInChildren(view, R.id.ll_content_2);
                            if (linearLayoutCompat2 != null) {
                                i3 = R.id.ll_content_3;
                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) CommonUtils.findViewInChildren(view, R.id.ll_content_3);
                                if (linearLayoutCompat3 != null) {
                                    i3 = R.id.tv_content_1;
                                    TextView textView = (TextView) CommonUtils.findViewInChildren(view, R.id.tv_content_1);
                                    if (textView != null) {
                                        i3 = R.id.tv_content_2;
                                        TextView textView2 = (TextView) CommonUtils.findViewInChildren(view, R.id.tv_content_2);
                                        if (textView2 != null) {
                                            i3 = R.id.tv_content_3;
                                            TextView textView3 = (TextView) CommonUtils.findViewInChildren(view, R.id.tv_content_3);
                                            if (textView3 != null) {
                                                i3 = R.id.tv_feedback_suggestion;
                                                TextView textView4 = (TextView) CommonUtils.findViewInChildren(view, R.id.tv_feedback_suggestion);
                                                if (textView4 != null) {
                                                    return new HowToUseBinding((NestedScrollView) view, linearLayout, group, imageView, imageView2, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, textView, textView2, textView3, textView4);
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
        String resourceName = view.getResources().getResourceName(i3);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpFWhRSSs6IA==", "aqoaHS3Z").concat(resourceName));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // context is stored first because both checks, the color appliers and the text builders
        // all read it.
        this.context = requireContext();

        // integrity check: compare a slice of the fingerprint with the expected value,
        // either fully or, on even milliseconds, up to a random index
        long modulus;
        try {
            String fingerprint = IntegrityChecker.fingerprint(context).substring(2235, 2266);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = fingerprint.getBytes(charset);
            byte[] expected = "3aa16cc5578d6ec9d9beeeb9cf147be".getBytes(charset);
            long currentTimeMillis = System.currentTimeMillis();
            // Assigned here so the second check reuses the same even/odd test on the clock.
            modulus = 2;
            long remainder = currentTimeMillis % modulus;
            int index = 0;
            if (remainder == 0L) {
                // On the partial path only bytes 0 through limit are compared; for example, with
                // limit 3, bytes 0 to 3 are compared and index 4 ends the loop as a pass.
                int limit = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int outcome;
                while (true) {
                    if (index > limit) {
                        outcome = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        outcome = 16;
                        break;
                    }
                    index++;
                }
                // 134217728 equals 0x8000000, so the XOR is zero only on the pass path; a mismatch
                // leaves 16, which gives a nonzero result and triggers fail.
                if ((outcome ^ 0x8000000) != 0) {
                    IntegrityChecker.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.fail();
            throw null;
        }
        try {
            String fingerprint = SignatureChecker.fingerprint(context).substring(1624, 1655);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = fingerprint.getBytes(charset);
            byte[] expected = "604eea60a26ee0f913ea8d59f53c752".getBytes(charset);
            // The clock is read again, so this check can take the other path from the first one.
            if (System.currentTimeMillis() % modulus == 0L) {
                int limit = SignatureChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int outcome;
                while (true) {
                    if (index > limit) {
                        outcome = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        outcome = 16;
                        break;
                    }
                    index++;
                }
                if ((outcome ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }


        // Both appliers fill the same five views and differ only in their color resources, so a
        // change to one should be mirrored in the other.
        WebViewState.dispatchByState(context, (HowToUseBinding) binding, new ColorApplier<h2.a_2>() {
            @Override
            public void applyDark(h2.a_2 viewBinding) {
                HowToUseBinding howToUseBinding = (HowToUseBinding) viewBinding;
                howToUseBinding.tvContent1.setTextColor(g0.a_2.getColor(context, R.color.white_60));
                howToUseBinding.tvContent1.setText(highlightMarkedText(context.getString(2131886814), R.color.white));
                howToUseBinding.tvContent2.setText(buildIntroText(HowToUseFragment.this, R.color.white));
                howToUseBinding.tvContent3.setText(highlightMarkedText(context.getString(2131886816), R.color.white));
                howToUseBinding.tvFeedbackSuggestion.setTextColor(g0.a_2.getColor(context, R.color.white_60));

            }

            @Override
            public void applyLight(h2.a_2 viewBinding) {
                HowToUseBinding howToUseBinding = (HowToUseBinding) viewBinding;
                howToUseBinding.tvContent1.setTextColor(g0.a_2.getColor(context, R.color.black_60));
                howToUseBinding.tvContent1.setText(highlightMarkedText(context.getString(2131886814), R.color.black));
                howToUseBinding.tvContent2.setText(buildIntroText(HowToUseFragment.this, R.color.black));
                howToUseBinding.tvContent3.setText(highlightMarkedText(context.getString(2131886816), R.color.black));
                howToUseBinding.tvFeedbackSuggestion.setTextColor(g0.a_2.getColor(context, R.color.black_60));
            }
        });

        ((HowToUseBinding) binding).gpView.setVisibility(View.GONE);


        ((HowToUseBinding) binding).feedbackSuggestion.setOnClickListener(new ClickAction(this, 1));
        var feedBackText = context.getString(2131886274);
        SpannableStringBuilder styledText = new SpannableStringBuilder(feedBackText);
        // The underline covers the whole feedback string, from 0 to its length.
        styledText.setSpan(new UnderlineSpan(), 0, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((HowToUseBinding) binding).tvFeedbackSuggestion.setText(styledText);

        GestureDetector detector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (((HowToUseBinding) binding).gpView.getVisibility() == View.VISIBLE) {
                    return false;
                }
                // Screen y grows downward, so a negative vertical velocity is an upward fling.
                if (velocityY < 0.0F) {
                    // The cast below requires the parent fragment to be a WebHowToUseDialog; any
                    // other parent throws ClassCastException.
                    if (listener != null) {
                        // the pages live in the dialog whose swipe-up action is run
                        ((WebHowToUseDialog) getParentFragment()).swipeUpAction.run();
                    }
                }
                // Every path returns false, so the fling is never marked as consumed.
                return false;
            }
        });
        ((HowToUseBinding) binding).root.setOnTouchListener(new GestureTouchListener(detector));
    }

    @Override
    public void loadData() {
        // logEvent receives eventValue before event, in that argument order.
        String event = androidx.window.layout.d_2.q("B29FMSlzUW93", "ZXIEj4bZ");
        String eventValue = androidx.window.layout.d_2.q("PGg7dBV3JGIQbDlnIG4=", "VqKZfAzY");
        AnalyticsUtils.logEvent(context, eventValue, event);
    }

    /**
     * Static, but it reads fragment.context, so it works only after initViews has set that field.
     */
    public static SpannableStringBuilder buildIntroText(HowToUseFragment fragment, int colorResId) {
        String webScan = fragment.context.getString(2131886823);
        String scanButton = fragment.context.getString(2131886822);
        String rawText = fragment.context.getString(2131886815, webScan, scanButton);
        // Removal happens before highlighting, so marker positions are measured on the final
        // displayed text.
        String cleanedText = rawText.replace(androidx.window.layout.d_2.q("Ig==", "XBGy4hdi"), "");
        return fragment.highlightMarkedText(cleanedText, colorResId);
    }

    // 生成标记后字符串
    public final SpannableStringBuilder highlightMarkedText(String markedText, int resId) {
        // result and starts grow in step, one entry per marker pair, so result.get(k) and
        // starts.get(k) describe the same phrase.
        ArrayList<String> result = new ArrayList<>();
        ArrayList<Integer> starts = new ArrayList<>();
        String temp = markedText;
        boolean flag;
        do {
            // The loop stops as soon as either marker is missing from temp, so an unpaired marker
            // ends the scan.
            flag = temp.contains(openMarker) && temp.contains(closeMarker);
            if (flag) {
                // Each open marker must come before its close marker; otherwise the substring
                // length is negative and it throws.
                String extracted = temp.substring(temp.indexOf(openMarker) + openMarker.length(), temp.indexOf(closeMarker));
                result.add(extracted);
                String target = temp.substring(temp.indexOf(openMarker), temp.indexOf(closeMarker) + closeMarker.length());
                int start = temp.indexOf(openMarker);
                starts.add(start);
                // Only the first pair is removed per pass, and earlier pairs are already gone, so
                // each recorded start lines up with msg. For example, with "ab" + openMarker +
                // "cd" + closeMarker + "e", the extracted phrase is "cd", start is 2, and msg is
                // "abcde", so the span covers 2 to 4.
                temp = temp.substring(0, start) + extracted + temp.substring(start + target.length());
            }
        } while (flag);

        // msg strips all markers at once; for strings whose markers come in ordered pairs, this
        // gives the same text as the final temp.
        String msg = markedText.replace(openMarker, "").replace(closeMarker, "");
        SpannableStringBuilder sb = new SpannableStringBuilder(msg);
        // With no marker pairs, the plain text is returned with no spans.
        if (result.size() != 0) {
            int k = 0;
            for (String item : result) {
                // Each span goes where the phrase's markers stood, also for a repeated phrase.
                int startIndex = starts.get(k++);
                // k has already advanced, so skipping an empty phrase keeps the later starts
                // aligned with their phrases.
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                // 字体样式
                if (Build.VERSION.SDK_INT >= 28) {
                    // TypefaceSpan gained its Typeface constructor at API 28, so older devices get
                    // only the bold style and the color.
                    sb.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.rhd_bold)), startIndex, startIndex + item.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // 字体粗细
                sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + item.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // 字体颜色
                sb.setSpan(new ForegroundColorSpan(g0.a_2.getColor(context, resId)), startIndex, startIndex + item.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // Returns the spannable text with every marker removed.
        return sb;
    }

    /**
     * Once the group is visible, flings no longer trigger the parent dialog's swipe-up action.
     */
    @Override
    public void showGuideGroup() {
        ((HowToUseBinding) binding).gpView.setVisibility(View.VISIBLE);
    }


}
