/*
 * Builds a help screen of five question sections that open and close, each with a header, an arrow
 * icon and an answer view. createBinding inflates the layout and resolves every child view by id
 * into a LorreTroFaqBinding, which initViews, toggleFaq and onClick then reach through the
 * inherited binding field. initViews first records the screen and compares part of the app
 * signature, then wires click listeners, builds styled text for the first three answers from
 * string resources, and collapses all five sections. A tap on a header flips that answer's
 * visibility through toggleFaq, which scrolls the opened section into view after a short delay.
 */
package whatsapp.scan.whatscan.ui.activity.lorretro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.TitleBarBinding;
import app.binding.LorreTroFaqBinding;

import ij.r;

import integrity.IntegrityChecker;

import app.settings.ThemeSettings;

import integrity.IntegrityGuard;
import security.SignatureVerifier;
import tracking.ScreenTracker;

import java.nio.charset.Charset;
import java.util.Arrays;

import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import ui.base.BaseMvpActivity;

/**
 * The activity is the click listener for the back button, the feedback area and all five headers,
 * so onClick tells them apart by comparing the clicked view with binding fields.
 */
public class LorreTroFaqActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Returns the binding only when every expected child exists in the inflated layout; otherwise
     * it throws and names the first missing view.
     */
    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        // A null root with attach false means the view is not added to any parent here, and its
        // root is later cast to LinearLayoutCompat.
        View view = inflater.inflate(R.layout.activity_whats_delete_faq, null, false);
        // id is set before each lookup, so when a lookup returns null it still holds the id of
        // that missing view for the error after the chain.
        int id = R.id.cl_faq_1;
        // Each nested check goes on only when the previous result is non-null, so the first null
        // ends the chain with id left at that view.
        ConstraintLayout clFaq1 = (ConstraintLayout) r.d(view, R.id.cl_faq_1);
        if (clFaq1 != null) {
            id = R.id.cl_faq_2;
            ConstraintLayout clFaq2 = (ConstraintLayout) r.d(view, R.id.cl_faq_2);
            if (clFaq2 != null) {
                id = R.id.cl_faq_3;
                ConstraintLayout clFaq3 = (ConstraintLayout) r.d(view, R.id.cl_faq_3);
                if (clFaq3 != null) {
                    id = R.id.cl_faq_4;
                    ConstraintLayout clFaq4 = (ConstraintLayout) r.d(view, R.id.cl_faq_4);
                    if (clFaq4 != null) {
                        id = R.id.cl_faq_5;
                        ConstraintLayout clFaq5 = (ConstraintLayout) r.d(view, R.id.cl_faq_5);
                        if (clFaq5 != null) {
                            id = R.id.common_title;
                            View commonTitleView = r.d(view, R.id.common_title);
                            if (commonTitleView != null) {
                                // TitleBarBinding.bind wraps the included title view, whose title
                                // and backButton fields are used in initViews and onClick.
                                TitleBarBinding commonTitle = TitleBarBinding.bind(commonTitleView);
                                id = R.id.fl_feedback;
                                FrameLayout flFeedback = (FrameLayout) r.d(view, R.id.fl_feedback);
                                if (flFeedback != null) {
                                    id = R.id.iv_arrow_faq_1;
                                    AppCompatImageView ivArrowFaq1 = (AppCompatImageView) r.d(view, R.id.iv_arrow_faq_1);
                                    if (ivArrowFaq1 != null) {
                                        id = R.id.iv_arrow_faq_2;
                                        AppCompatImageView ivArrowFaq2 = (AppCompatImageView) r.d(view, R.id.iv_arrow_faq_2);
                                        if (ivArrowFaq2 != null) {
                                            id = R.id.iv_arrow_faq_3;
                                            AppCompatImageView ivArrowFaq3 = (AppCompatImageView) r.d(view, R.id.iv_arrow_faq_3);
                                            if (ivArrowFaq3 != null) {
                                                id = R.id.iv_arrow_faq_4;
                                                AppCompatImageView ivArrowFaq4 = (AppCompatImageView) r.d(view, R.id.iv_arrow_faq_4);
                                                if (ivArrowFaq4 != null) {
                                                    id = R.id.iv_arrow_faq_5;
                                                    AppCompatImageView ivArrowFaq5 = (AppCompatImageView) r.d(view, R.id.iv_arrow_faq_5);
                                                    if (ivArrowFaq5 != null) {
                                                        id = R.id.scroll_view;
                                                        NestedScrollView scrollView = (NestedScrollView) r.d(view, R.id.scroll_view);
                                                        if (scrollView != null) {
                                                            id = R.id.tv_amb_content_1;
                                                            AppCompatTextView tvAmbContent1 = (AppCompatTextView) r.d(view, R.id.tv_amb_content_1);
                                                            if (tvAmbContent1 != null) {
                                                                id = R.id.tv_amb_content_2;
                                                                AppCompatTextView tvAmbContent2 = (AppCompatTextView) r.d(view, R.id.tv_amb_content_2);
                                                                if (tvAmbContent2 != null) {
                                                                    id = R.id.tv_amb_content_3;
                                                                    AppCompatTextView tvAmbContent3 = (AppCompatTextView) r.d(view, R.id.tv_amb_content_3);
                                                                    if (tvAmbContent3 != null) {
                                                                        id = R.id.tv_amb_content_4;
                                                                        AppCompatTextView tvAmbContent4 = (AppCompatTextView) r.d(view, R.id.tv_amb_content_4);
                                                                        if (tvAmbContent4 != null) {
                                                                            id = R.id.tv_amb_content_5;
                                                                            AppCompatTextView tvAmbContent5 = (AppCompatTextView) r.d(view, R.id.tv_amb_content_5);
                                                                            if (tvAmbContent5 != null) {
                                                                                id = R.id.tv_faq_title_1;
                                                                                AppCompatTextView tvFaqTitle1 = (AppCompatTextView) r.d(view, R.id.tv_faq_title_1);
                                                                                if (tvFaqTitle1 != null) {
                                                                                    id = R.id.tv_faq_title_2;
                                                                                    AppCompatTextView tvFaqTitle2 = (AppCompatTextView) r.d(view, R.id.tv_faq_title_2);
                                                                                    if (tvFaqTitle2 != null) {
                                                                                        id = R.id.tv_faq_title_3;
                                                                                        AppCompatTextView tvFaqTitle3 = (AppCompatTextView) r.d(view, R.id.tv_faq_title_3);
                                                                                        if (tvFaqTitle3 != null) {
                                                                                            id = R.id.tv_faq_title_4;
                                                                                            AppCompatTextView tvFaqTitle4 = (AppCompatTextView) r.d(view, R.id.tv_faq_title_4);
                                                                                            if (tvFaqTitle4 != null) {
                                                                                                id = R.id.tv_faq_title_5;
                                                                                                AppCompatTextView tvFaqTitle5 = (AppCompatTextView) r.d(view, R.id.tv_faq_title_5);
                                                                                                if (tvFaqTitle5 != null) {
                                                                                                    // Reached only when all twenty-four lookups are
                                                                                                    // non-null. The argument order must match the
                                                                                                    // LorreTroFaqBinding constructor.
                                                                                                    return new LorreTroFaqBinding((LinearLayoutCompat) view,
                                                                                                            clFaq1, clFaq2, clFaq3, clFaq4,
                                                                                                            clFaq5, commonTitle, flFeedback, ivArrowFaq1, ivArrowFaq2,
                                                                                                            ivArrowFaq3, ivArrowFaq4, ivArrowFaq5, scrollView, tvAmbContent1,
                                                                                                            tvAmbContent2, tvAmbContent3, tvAmbContent4, tvAmbContent5, tvFaqTitle1,
                                                                                                            tvFaqTitle2, tvFaqTitle3, tvFaqTitle4, tvFaqTitle5);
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
        }
        // Only reached after some lookup returned null; getResourceName turns the saved id into
        // its full resource name, so a missing tv_faq_title_3, for example, is reported by that
        // name.
        String resourceName = view.getResources().getResourceName(id);
        // The resource name is appended to a fixed message prefix, so the exception text
        // identifies the view that is absent from the layout.
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pEGhXSQc6IA==",
                "G83mdwCr").concat(resourceName));
    }

    /**
     * The signature check runs before any view setup. A failed check stops the screen there.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        // Tracking runs before the signature check, so the screen is recorded even when the check
        // fails.
        ScreenTracker.trackScreen(this);
        try {
            // Takes the 31 characters at indices 886 to 916; a signature string shorter than 917
            // characters makes substring throw, which the catch block below treats as a failure.
            String signature = SignatureVerifier.getSignature(this).substring(886, 917);
            // Both sides are encoded with the same charset so byte comparison matches character
            // comparison for the 31-character values.
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            // The expected value has the same 31 characters as the extracted substring, so the
            // full comparison below can only succeed when the lengths agree.
            byte[] expected = "f978348a6eb28c59472c2f45628c259".getBytes(charset);
            // The parity of the current time in milliseconds picks the mode: on even values a
            // prefix of random length is compared, on odd values the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // compare only a randomly sized prefix
                int checkUntil = SignatureVerifier.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // Passing checkUntil means every compared byte matched; 134217728 is 2^27, the
                    // same value as 0x8000000 used in the test below.
                    if (index > checkUntil) {
                        result = 134217728;
                        break;
                    }
                    // The first differing byte ends the loop with 16, a value whose XOR with
                    // 0x8000000 is not zero.
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // The XOR is zero only for the match value: 134217728 ^ 0x8000000 = 0, while 16 ^
                // 0x8000000 = 134217744, which leads to the failure call.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityGuard.fail();
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityGuard.fail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityGuard.fail();
        }
        ((LorreTroFaqBinding) binding).commonTitle.title.setText(2131886542);
        ((LorreTroFaqBinding) binding).commonTitle.backButton.setOnClickListener(this);
        ((LorreTroFaqBinding) binding).flFeedback.setOnClickListener(this); //反馈
        ((LorreTroFaqBinding) binding).clFaq1.setOnClickListener(this);
        ((LorreTroFaqBinding) binding).clFaq2.setOnClickListener(this);
        ((LorreTroFaqBinding) binding).clFaq3.setOnClickListener(this);
        ((LorreTroFaqBinding) binding).clFaq4.setOnClickListener(this);
        ((LorreTroFaqBinding) binding).clFaq5.setOnClickListener(this);

        // Four string resources make up the first answer; they are joined with fixed strings and
        // the result is parsed as HTML below.
        String faq1_answer_1 = getString(2131886807);
        String faq1_answer_2 = getString(2131886808);
        String faq1_answer_3 = getString(2131886809);
        String faq1_answer_4 = getString(2131886810);
        // The joined string is markup for HtmlCompat.fromHtml, so the separators and the replaced
        // fragments end up as formatting, not visible characters.
        String faq1 = faq1_answer_1 + androidx.window.layout.d_2.q("U2JAL0g8W3JdPg==", "oKbBKOJO") + faq1_answer_2
                + androidx.window.layout.d_2.q("U2JAL0g8W3JdPg==", "kAnilMrx") + faq1_answer_3
                + androidx.window.layout.d_2.q("UmIBL288FXJnPg==", "YBeJhug0") + faq1_answer_4;
        // String.replace swaps every occurrence of the fragment, not only the first.
        faq1 = faq1.replace(androidx.window.layout.d_2.q("GGgjdAZBO3A=", "bwOBuKt9"),
                androidx.window.layout.d_2.q("UmlNVzlhA3MJcDs8fGk-", "wgI8a4ak"));

        // The dark-mode swap must happen before parsing, because fromHtml consumes the markup and
        // the fragment can no longer be found in the parsed text.
        if (ThemeSettings.getInstance(this).isDarkMode()) {
            faq1 = faq1.replace(androidx.window.layout.d_2.q("UDBGMFUwMA==", "gnsved7G"),
                    androidx.window.layout.d_2.q("UmYlZiRmZg==", "GeqCBVrJ"));
        }

        // fromHtml yields Spanned text; copying it into a SpannableStringBuilder makes it mutable
        // so more spans can be added over the existing ones.
        final SpannableStringBuilder sp1 = new SpannableStringBuilder(androidx.core.text.HtmlCompat.fromHtml(faq1, 63));
        // fromHtml represents bold and italic markup as StyleSpan objects, so these ranges are the
        // emphasized passages of the answer.
        StyleSpan[] spans1 = sp1.getSpans(0, sp1.length(), StyleSpan.class);
        // With no style spans the parsed text is shown as is, with nothing added.
        if (spans1 == null || spans1.length == 0) {

        } else {
            for (StyleSpan span1 : spans1) {
                int start1 = sp1.getSpanStart(span1);
                int end1 = sp1.getSpanEnd(span1);
                // getSpanStart and getSpanEnd return -1 for a span that is not attached to this
                // text, so such a span is skipped.
                if (start1 == -1 || end1 == -1) {
                    continue;
                }
                CharSequence charSequence = sp1.subSequence(start1, end1);
                // Italic is chosen by comparing the covered text with one fixed string, not by
                // reading the span's style; every other span is given the bold face.
                boolean italic = charSequence != null
                        && charSequence.toString().equals(androidx.window.layout.d_2.q("FmgYdBRBJXA=", "qeAygUOl"));
                // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so
                // older devices get only the color span.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Typeface.create applies the chosen style to the rhd_black font loaded from
                    // resources.
                    Typeface typeface = Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(this, R.font.rhd_black), italic ? Typeface.ITALIC : Typeface.BOLD);
                    sp1.setSpan(new TypefaceSpan(typeface), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The color is applied on every API level; SPAN_INCLUSIVE_EXCLUSIVE extends the
                // span to text inserted at its start but not at its end.
                sp1.setSpan(new ForegroundColorSpan(g0.a_2.getColor(this, R.color.common_text_color)), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        ((LorreTroFaqBinding) binding).tvAmbContent1.setText(sp1);

        // The second answer has three parts and goes through the same join, replace, dark-mode
        // swap and span pass as the first.
        String faq2_answer_1 = getString(2131886790);
        String faq2_answer_2 = getString(2131886791);
        String faq2_answer_3 = getString(2131886792);
        String faq2 = faq2_answer_1 + androidx.window.layout.d_2.q("eWILL3M8EHJgPg==", "vcEyMrC9") + faq2_answer_2
                + androidx.window.layout.d_2.q("D2IFL3Y8UXJgPg==", "rP3wH3HO") + faq2_answer_3;
        faq2 = faq2.replace(androidx.window.layout.d_2.q("OWgSdCJhB3A=", "vlC5lPiK"),
                androidx.window.layout.d_2.q("UmlNVzlhA3MpcDs8fGk-", "Fg8OaiLJ"));

        if (ThemeSettings.getInstance(this).isDarkMode()) {
            faq2 = faq2.replace(androidx.window.layout.d_2.q("TTBDMGEwMA==", "E84jkr55"),
                    androidx.window.layout.d_2.q("UmYAZgRmZg==", "xoqfbwvj"));
        }

        // Same parsing as the first answer: the markup becomes spans, and the builder lets the
        // loop below add more.
        final SpannableStringBuilder sp2 = new SpannableStringBuilder(androidx.core.text.HtmlCompat.fromHtml(faq2, 63));
        StyleSpan[] spans2 = sp2.getSpans(0, sp2.length(), StyleSpan.class);
        if (spans2 == null || spans2.length == 0) {

        } else {
            // Each range gets the rhd_black face on API 28 and later and the common text color on
            // all levels.
            for (StyleSpan span : spans2) {
                int start = sp2.getSpanStart(span);
                int end = sp2.getSpanEnd(span);
                if (start == -1 || end == -1) {
                    continue;
                }
                CharSequence charSequence = sp2.subSequence(start, end);
                // As with the first answer, italic is decided by comparing the covered text with a
                // fixed string.
                boolean italic = charSequence != null
                        && charSequence.toString().equals(androidx.window.layout.d_2.q("OWgSdCJhB3A=", "5tZhSYzW"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface typeface = Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(this, R.font.rhd_black), italic ? Typeface.ITALIC : Typeface.BOLD);
                    sp2.setSpan(new TypefaceSpan(typeface), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                sp2.setSpan(new ForegroundColorSpan(g0.a_2.getColor(this, R.color.common_text_color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        ((LorreTroFaqBinding) binding).tvAmbContent2.setText(sp2);

        // faq3_link_text is wrapped between two fixed strings and passed as a format argument, so
        // getString substitutes it into the resource's format placeholder.
        String faq3_link_text = getString(2131886828);
        String faq3_answer_1 = getString(2131886787);
        String faq3_answer_2 = getString(2131886788,
                androidx.window.layout.d_2.q("U2ZdbgIgWm8ebyQ9cyNdMHcwQzBoPnVzMHI5bh4-", "UbJ4DVy1") + faq3_link_text
                        + androidx.window.layout.d_2.q("cS8DdDxvC2dxPHlmJm4sPg==", "f7MpNebc"));
        // The third answer is two parts joined by one separator, with no replace step before the
        // dark-mode check.
        String faq3 = faq3_answer_1 + androidx.window.layout.d_2.q("U2JAL0g8W3JdPg==", "2nigWIL2") + faq3_answer_2;

        // As above, the dark-mode swap runs on the raw markup before fromHtml parses it.
        if (ThemeSettings.getInstance(this).isDarkMode()) {
            faq3 = faq3.replace(androidx.window.layout.d_2.q("TDACMEYwMA==", "DughzvBG"),
                    androidx.window.layout.d_2.q("WmYUZhNmZg==", "cXyrulM9"));
        }

        // Parsing and span handling follow the first two answers, except for how italic is chosen.
        final SpannableStringBuilder sp3 = new SpannableStringBuilder(androidx.core.text.HtmlCompat.fromHtml(faq3, 63));
        StyleSpan[] spans3 = sp3.getSpans(0, sp3.length(), StyleSpan.class);
        if (spans3 == null || spans3.length == 0) {

        } else {
            for (StyleSpan span3 : spans3) {
                int start3 = sp3.getSpanStart(span3);
                int end3 = sp3.getSpanEnd(span3);
                if (start3 == -1 || end3 == -1) {
                    continue;
                }
                // Here the span's own style decides: only a style of exactly ITALIC gets the
                // italic face, and any other style, BOLD_ITALIC included, gets the bold face.
                if (span3.getStyle() == Typeface.ITALIC) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Typeface typeface = Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(this, R.font.rhd_black), Typeface.ITALIC);
                        sp3.setSpan(new TypefaceSpan(typeface), start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // Both branches apply the same color, so only the font style differs between
                    // them.
                    sp3.setSpan(new ForegroundColorSpan(g0.a_2.getColor(this, R.color.common_text_color)), start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Typeface typeface = Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(this, R.font.rhd_black), Typeface.BOLD);
                        sp3.setSpan(new TypefaceSpan(typeface), start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    sp3.setSpan(new ForegroundColorSpan(g0.a_2.getColor(this, R.color.common_text_color)), start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        ((LorreTroFaqBinding) binding).tvAmbContent3.setText(sp3);

        ((LorreTroFaqBinding) binding).tvAmbContent1.setClickable(true);
        ((LorreTroFaqBinding) binding).tvAmbContent2.setClickable(true);
        ((LorreTroFaqBinding) binding).tvAmbContent3.setClickable(true);
        ((LorreTroFaqBinding) binding).tvAmbContent4.setClickable(true);
        ((LorreTroFaqBinding) binding).tvAmbContent5.setClickable(true);
        ((LorreTroFaqBinding) binding).tvAmbContent1.setMovementMethod(LinkMovementMethod.getInstance());
        ((LorreTroFaqBinding) binding).tvAmbContent2.setMovementMethod(LinkMovementMethod.getInstance());
        // Every section starts collapsed; passing false sets the dropdown arrow and hides the
        // answer without scheduling a scroll. Answers four and five get no text in this method.
        toggleFaq(false, ((LorreTroFaqBinding) binding).ivArrowFaq1, ((LorreTroFaqBinding) binding).tvAmbContent1);
        toggleFaq(false, ((LorreTroFaqBinding) binding).ivArrowFaq2, ((LorreTroFaqBinding) binding).tvAmbContent2);
        toggleFaq(false, ((LorreTroFaqBinding) binding).ivArrowFaq3, ((LorreTroFaqBinding) binding).tvAmbContent3);
        toggleFaq(false, ((LorreTroFaqBinding) binding).ivArrowFaq4, ((LorreTroFaqBinding) binding).tvAmbContent4);
        toggleFaq(false, ((LorreTroFaqBinding) binding).ivArrowFaq5, ((LorreTroFaqBinding) binding).tvAmbContent5);

    }

    /**
     * Sets the arrow icon and shows or hides each given view; an empty faq array changes only the
     * arrow. Callers pass the arrow whose parent is the section to scroll to.
     */
    public void toggleFaq(boolean expand, AppCompatImageView arrow, View... faq) {
        arrow.setImageResource(expand ? R.drawable.ic_arrow_dropup : R.drawable.ic_arrow_dropdown);
        for (View view : faq) {
            view.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        // The scroll is posted 100 ms later so the newly shown answer has time to be laid out
        // before positions are read.
        if (expand) {
            ((LorreTroFaqBinding) binding).scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The arrow's parent serves as the section container; a parent that is not a
                    // ViewGroup leaves the scroll position unchanged.
                    ViewParent cl_cl_faq = arrow.getParent();
                    if (cl_cl_faq instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) cl_cl_faq;
                        // getBottom is in the parent's own coordinates. With a scroll view height
                        // of 1200 and a bottom of 900 nothing moves; with a bottom of 1500 the
                        // view scrolls to the section's top.
                        int pos = parent.getBottom();
                        if (((LorreTroFaqBinding) binding).scrollView.getHeight() > pos) {
                            return;
                        }
                        ((LorreTroFaqBinding) binding).scrollView.scrollTo(0, parent.getTop());
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, and at most one branch runs for each click.
        if (v == ((LorreTroFaqBinding) binding).commonTitle.backButton) {
            finish();
        } else if (v == ((LorreTroFaqBinding) binding).flFeedback) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (v == ((LorreTroFaqBinding) binding).clFaq1) {
            // Any state other than VISIBLE, GONE or INVISIBLE, counts as collapsed, so the tap
            // opens the answer; a visible answer is closed.
            boolean expand = ((LorreTroFaqBinding) binding).tvAmbContent1.getVisibility() != View.VISIBLE;
            toggleFaq(expand, ((LorreTroFaqBinding) binding).ivArrowFaq1, ((LorreTroFaqBinding) binding).tvAmbContent1);
        } else if (v == ((LorreTroFaqBinding) binding).clFaq2) {
            boolean expand = ((LorreTroFaqBinding) binding).tvAmbContent2.getVisibility() != View.VISIBLE;
            // Each header toggles only its own arrow and answer, so several sections can be open
            // at once.
            toggleFaq(expand, ((LorreTroFaqBinding) binding).ivArrowFaq2, ((LorreTroFaqBinding) binding).tvAmbContent2);
        } else if (v == ((LorreTroFaqBinding) binding).clFaq3) {
            boolean expand = ((LorreTroFaqBinding) binding).tvAmbContent3.getVisibility() != View.VISIBLE;
            toggleFaq(expand, ((LorreTroFaqBinding) binding).ivArrowFaq3, ((LorreTroFaqBinding) binding).tvAmbContent3);
        } else if (v == ((LorreTroFaqBinding) binding).clFaq4) {
            boolean expand = ((LorreTroFaqBinding) binding).tvAmbContent4.getVisibility() != View.VISIBLE;
            toggleFaq(expand, ((LorreTroFaqBinding) binding).ivArrowFaq4, ((LorreTroFaqBinding) binding).tvAmbContent4);
        } else if (v == ((LorreTroFaqBinding) binding).clFaq5) {
            boolean expand = ((LorreTroFaqBinding) binding).tvAmbContent5.getVisibility() != View.VISIBLE;
            toggleFaq(expand, ((LorreTroFaqBinding) binding).ivArrowFaq5, ((LorreTroFaqBinding) binding).tvAmbContent5);
        }
    }
}
