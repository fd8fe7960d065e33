/*
 * Builds and themes a guide page whose resource strings carry marked segments that are shown as
 * bold, colored spans. createBinding inflates the layout and checks each required child. initViews
 * themes the texts through WebViewState, underlines the feedback label and installs fling
 * detection on the root. highlightTags removes the markers and styles the text between them. The
 * context field is assigned in initViews and read by highlightTags, buildHighlightedText and
 * loadData, so those depend on initViews having run.
 */
package app.guide.ui;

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

import app.analytics.Analytics;
import app.binding.GuideWebHowToUseBinding;
import app.dialog.WebHowToUseDialog;
import app.helper.ActivityHelper;
import ui.base.BaseMvpFragment;
import app.ui.feedback.FragmentPagerWithCallback;
import app.style.ColorApplier;
import app.theme.ColorTarget;
import app.ui.support.TalviTraAction;
import app.web.WebViewState;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import java.util.ArrayList;

public class WebGuideFragment extends BaseMvpFragment implements ColorTarget {

    public static final int INITIAL_STATE = 0;

    /**
     * Assigned from requireContext() in initViews and null before that; every text-building method
     * reads it.
     */
    public Context context;

    /**
     * Marker strings that delimit highlighted segments in resource text; highlightTags removes
     * them and styles what lies between.
     */
    public String openTag = androidx.window.layout.d_2.q("WGI-", "GqdKsufo");
    public String closeTag = androidx.window.layout.d_2.q("Vy8APg==", "xCkbHDtu");
    /**
     * Only checked for null in the fling handler; while it is null, an upward fling does nothing.
     */
    public FragmentPagerWithCallback.PageListener callback;

    /**
     * Inflates the layout without a parent and looks up each required child in turn, nesting the
     * checks so the first missing child stops the chain. id always holds the id of the most recent
     * lookup, so the exception names the resource that was absent. For example, if tv_content_2 is
     * missing, its resource name is appended to the message. The root must be a NestedScrollView
     * for the cast to hold.
     */
    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_web_how_to_use_2, null, false);
        int id = R.id.feedback_suggestion;
        LinearLayout feedbackSuggestion = (LinearLayout) ij.r.d(view, R.id.feedback_suggestion);
        if (feedbackSuggestion != null) {
            id = R.id.gp_view;
            Group gpView = (Group) ij.r.d(view, R.id.gp_view);
            if (gpView != null) {
                id = R.id.iv_img_1;
                ImageView ivImg1 = (ImageView) ij.r.d(view, R.id.iv_img_1);
                if (ivImg1 != null) {
                    id = R.id.iv_img_2;
                    ImageView ivImg2 = (ImageView) ij.r.d(view, R.id.iv_img_2);
                    if (ivImg2 != null) {
                        id = R.id.ll_content_1;
                        LinearLayoutCompat llContent1 = (LinearLayoutCompat) ij.r.d(view, R.id.ll_content_1);
                        if (llContent1 != null) {
                            id = R.id.ll_content_2;
                            LinearLayoutCompat llContent2 = (LinearLayoutCompat) ij.r.d(view, R.id.ll_content_2);
                            if (llContent2 != null) {
                                id = R.id.ll_content_3;
                                LinearLayoutCompat llContent3 = (LinearLayoutCompat) ij.r.d(view, R.id.ll_content_3);
                                if (llContent3 != null) {
                                    id = R.id.tv_content1;
                                    TextView tvContent1 = (TextView) ij.r.d(view, R.id.tv_content1);
                                    if (tvContent1 != null) {
                                        id = R.id.tv_content_2;
                                        TextView tvContent2 = (TextView) ij.r.d(view, R.id.tv_content_2);
                                        if (tvContent2 != null) {
                                            id = R.id.tv_content_3;
                                            TextView tvContent3 = (TextView) ij.r.d(view, R.id.tv_content_3);
                                            if (tvContent3 != null) {
                                                id = R.id.tv_feedback_suggestion;
                                                TextView tvFeedbackSuggestion = (TextView) ij.r.d(view, R.id.tv_feedback_suggestion);
                                                if (tvFeedbackSuggestion != null) {
                                                    return new GuideWebHowToUseBinding((NestedScrollView) view, feedbackSuggestion,
                                                            gpView, ivImg1, ivImg2, llContent1, llContent2, llContent3,
                                                            tvContent1, tvContent2, tvContent3, tvFeedbackSuggestion);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("CWlEcw9uNiA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "2BD7fQHe").concat(resourceName));
    }

    @Override
    public void initViews(Bundle arg) {
        // Must come first, because every later step here and the highlight helpers read this
        // field.
        context = requireContext();
        ActivityHelper.init(context);
        Analytics.init(context);
        // dispatchByState decides which applier runs. The two appliers differ only in colors:
        // white and white_60 for dark, black and black_60 for light. Both rebuild the three
        // content texts with highlighted segments.
        WebViewState.dispatchByState(context, (GuideWebHowToUseBinding) binding, new ColorApplier<h2.a_2>() {
            @Override
            public void applyDark(h2.a_2 b) {
                GuideWebHowToUseBinding theme = (GuideWebHowToUseBinding) b;
                theme.tvContent1.setTextColor(g0.a_2.getColor(context, R.color.white_60));
                theme.tvContent1.setText(highlightTags(context.getString(2131886819), R.color.white));
                // tvContent2 goes through buildHighlightedText because its resource is a format
                // string filled in with two other strings.
                theme.tvContent2.setText(buildHighlightedText(WebGuideFragment.this, R.color.white));
                theme.tvContent3.setText(highlightTags(context.getString(2131886816), R.color.white));
                theme.tvFeedbackSuggestion.setTextColor(g0.a_2.getColor(context, R.color.white_60));
            }

            @Override
            public void applyLight(h2.a_2 b) {
                GuideWebHowToUseBinding theme = (GuideWebHowToUseBinding) b;
                theme.tvContent1.setTextColor(g0.a_2.getColor(context, R.color.black_60));
                theme.tvContent1.setText(highlightTags(context.getString(2131886819), R.color.black));
                theme.tvContent2.setText(buildHighlightedText(WebGuideFragment.this, R.color.black));
                theme.tvContent3.setText(highlightTags(context.getString(2131886816), R.color.black));
                theme.tvFeedbackSuggestion.setTextColor(g0.a_2.getColor(context, R.color.black_60));
            }
        });

        ((GuideWebHowToUseBinding) binding).gpView.setVisibility(View.GONE);
        ((GuideWebHowToUseBinding) binding).feedbackSuggestion.setOnClickListener(new TalviTraAction(this, 1));

        // The feedback label is underlined along its whole length; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the underline.
        SpannableStringBuilder content = new SpannableStringBuilder(context.getString(2131886274));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((GuideWebHowToUseBinding) binding).tvFeedbackSuggestion.setText(content);

        // An upward fling has a negative velocityY and runs the dialog's delayed guide task.
        // Flings are ignored while gpView is visible. Returning false leaves the event for other
        // handlers. the page must sit in a WebHowToUseDialog, or the cast throws.
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (((GuideWebHowToUseBinding) binding).gpView.getVisibility() == View.VISIBLE) {
                    return false;
                }
                if (velocityY < 0) {
                    if (WebGuideFragment.this.callback != null) {
                        ((WebHowToUseDialog) getParentFragment()).swipeUpAction.run();
                    }
                }
                return false;
            }
        };

        GestureDetector gestureDetector = new GestureDetector(requireContext(), gestureListener);
        // Root touches go to GuideTouchListener, which holds the detector; onFling sees only the
        // events that reach it.
        View.OnTouchListener onTouchListener = new GuideTouchListener(gestureDetector);
        ((GuideWebHowToUseBinding) binding).root.setOnTouchListener(onTouchListener);
    }

    /**
     * Formats string 2131886815 with strings 2131886823 and 2131886822 as its two arguments,
     * deletes every occurrence of the string t, then highlights the result. It is static but reads
     * the fragment's context, so initViews must have run.
     */
    public static SpannableStringBuilder buildHighlightedText(WebGuideFragment webGuideFragment, int colorRes) {
        String junipor = webGuideFragment.context.getString(2131886823);
        String fireFox = webGuideFragment.context.getString(2131886822);
        String content = webGuideFragment.context.getString(2131886815, junipor, fireFox);

        String t = androidx.window.layout.d_2.q("Ig==", "fVl7gRDH");
        content = content.replace(t, "");
        return webGuideFragment.highlightTags(content, colorRes);
    }

    /**
     * Logs one analytics event with two fixed strings through the context field, which initViews
     * sets.
     */
    @Override
    public void loadData() {
        AnalyticsUtils.logEvent(context, androidx.window.layout.d_2.q("GWgSdCJ3EmIXbCRnOm4=", "F1F0Y8xA"),
                androidx.window.layout.d_2.q("MG8fMjdzJW93", "FBXhhM7U"));
    }

    /**
     * Repeatedly removes the first open marker, the text up to the first close marker, and that
     * close marker. It records each removed segment and the index where that segment begins in the
     * shortened text. Because each index is taken after earlier pairs were removed, it already
     * points into the final string. Example: "ab" + open + "cd" + close + "e" records start 2 and
     * segment "cd", leaves "abcde", and styles indices 2 to 4.
     */
    public final SpannableStringBuilder highlightTags(String content, int colorRes) {
        ArrayList<String> firstList = new ArrayList<>();
        ArrayList<Integer> starts = new ArrayList<>();
        boolean indexFound;
        do {
            indexFound = false;
            // Both markers must occur somewhere in the current text; once either is gone, the loop
            // ends.
            if (content.contains(openTag) && content.contains(closeTag)) {
                indexFound = true;
            }
            if (indexFound) {
                int indexRemovedText = content.indexOf(openTag);
                starts.add(indexRemovedText);
                String removedText;
                // The segment ends at the first close marker in the current text.
                removedText = content.substring(indexRemovedText + openTag.length(), indexRemovedText = content.indexOf(closeTag));
                firstList.add(removedText);
                // target covers both markers and the segment, so its length is what the splice
                // below skips over.
                String target = content.substring(content.indexOf(openTag), (content.indexOf(closeTag) + closeTag.length()));
                // Only this tagged span is replaced, so a repeated segment is recorded each time.
                int start = starts.get(starts.size() - 1);
                content = content.substring(0, start) + removedText + content.substring(start + target.length());

            }
        } while (indexFound);
        // Any marker left without a partner when the loop stops is stripped from the displayed
        // text.
        content = content.replace(openTag, "");
        content = content.replace(closeTag, "");
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // With no segments recorded, the text is returned with no spans.
        if (firstList.size() == 0) {
            return builder;
        }
        int k = 0;
        for (String s : firstList) {
            // Each segment is styled where its tags stood.
            int start = starts.get(k++);
            // k has already advanced, so skipping an empty segment keeps later segments paired
            // with their own starts.
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            int end = start + s.length();
            // INCLUSIVE_INCLUSIVE lets text inserted at a segment's edges take on its styling.
            int flag = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
            // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so older
            // devices get the bold style and color without the custom font.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.rhd_bold)), start, end, flag);
            }
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            builder.setSpan(new ForegroundColorSpan(g0.a_2.getColor(context, colorRes)), start, end, flag);
        }
        return builder;
    }

    /**
     * Undoes the GONE set in initViews; nothing in this class hides the group again.
     */
    @Override
    public void showGuideGroup() {
        ((GuideWebHowToUseBinding) binding).gpView.setVisibility(View.VISIBLE);
    }

}
