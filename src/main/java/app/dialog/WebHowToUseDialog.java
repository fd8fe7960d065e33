/*
 * Guides the user through a two-step how-to dialog fragment. Step 1 shows a ViewPager2 with two
 * pages bound to a TabLayout whose tabs use custom views, and caps the dialog height to fit the
 * screen; step 2 freezes the dialog size, swaps in a single instructions page with formatted text
 * and a feedback link, and logs an analytics event. step starts at 1 and the next button advances
 * it, calling showStep again or dismissing once it passes 2. Step 1 stores a scroll-to-bottom
 * action in pendingPost and swipeUpAction; setObstacleDistance moves the tab indicator for a given
 * position and consumes pendingPost once.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.GuideBinding;
import app.binding.GuideWebHowToUse3Binding;
import app.binding.TabAndroidBinding;
import app.binding.TabIosBinding;
import app.settings.ThemeSettings;
import app.system.SystemUtil;
import app.ui.feedback.FragmentPagerWithCallback;
import app.layoututil.ViewFinder;
import app.web.WebViewState;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import java.util.ArrayList;

public class WebHowToUseDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final int UNSET = 0;

    public h2.a_2 binding2 = null;

    /**
     * With onClick dismissing once step exceeds INITIAL_STEP + 1, the only steps shown are 1 and
     * 2.
     */
    private final int INITIAL_STEP = 1;
    /**
     * showStep acts only on 1 and 2; any other value leaves the views as they are.
     */
    public int step = INITIAL_STEP;

    /**
     * Set in step 1; setObstacleDistance runs it and nulls it, so the automatic scroll-to-bottom
     * happens on the first such call only.
     */
    public Runnable pendingPost;

    /** Run by the how-to pages on an upward fling: scrolls to the bottom of the current page. */
    public Runnable swipeUpAction;

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_web_how_to_use, null, false);
        int id = R.id.iv_arrow;
        // id is updated before each lookup so that a null result makes the exception below name
        // the missing view.
        LottieAnimationView ivArrow = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.iv_progress_1;
            ImageView ivProgress1 = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_progress_1);
            if (ivProgress1 != null) {
                id = R.id.iv_progress_2;
                ImageView ivProgress2 = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_progress_2);
                if (ivProgress2 != null) {
                    id = R.id.ll_dialog_root;
                    LinearLayoutCompat llDialogRoot = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.ll_dialog_root);
                    if (llDialogRoot != null) {
                        id = R.id.ll_progress;
                        LinearLayoutCompat llProgress = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.ll_progress);
                        if (llProgress != null) {
                            id = R.id.ll_step1;
                            LinearLayoutCompat llStep1 = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.ll_step1);
                            if (llStep1 != null) {
                                id = R.id.scroll_root;
                                NestedScrollView scrollRoot = (NestedScrollView) ViewFinder.findChildViewById(view, R.id.scroll_root);
                                if (scrollRoot != null) {
                                    id = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        id = R.id.tv_next;
                                        TextView tvNext = (TextView) ViewFinder.findChildViewById(view, R.id.tv_next);
                                        if (tvNext != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
                                            if (tvTitle != null) {
                                                id = R.id.view_pager;
                                                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.view_pager);
                                                if (viewPager != null) {
                                                    return new GuideBinding((ConstraintLayout) view, ivArrow, ivProgress1,
                                                            ivProgress2, llDialogRoot, llProgress, llStep1, scrollRoot,
                                                            tabLayout, tvNext, tvTitle, viewPager);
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
        // Reached only when one of the eleven child lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpF2hqSSg6IA==",
                "cJln0QSB").concat(resourceName));
    }

    @Override
    public void setupViews() {
        // Back presses and outside taps can dismiss the guide at either step.
        setCancelable(true);
        ((GuideBinding) binding).tvNext.setOnClickListener(this);
        // Builds step 1 immediately, since step still holds its initial value of 1 here.
        showStep();

        GuideBinding guideBinding = (GuideBinding) binding;
        // Both branches clear the root background and start the arrow animation at once; dark mode
        // only changes the dialog background drawable and the animation asset passed to
        // setAnimation.
        if (ThemeSettings.getInstance(context).isDarkMode()) {
            guideBinding.rootView.setBackgroundResource(R.color.transparent);
            guideBinding.llDialogRoot.setBackgroundResource(R.drawable.shape_how_to_use_dialog_bg_dark);
            guideBinding.ivArrow.setAnimation(androidx.window.layout.d_2.q("D3IBbyZfGWkvaD8uOXMJbg==", "hQl0fLOI"));
            guideBinding.ivArrow.playAnimation();
        } else {
            guideBinding.rootView.setBackgroundResource(R.color.transparent);
            guideBinding.llDialogRoot.setBackgroundResource(R.drawable.shape_how_to_use_dialog_bg);
            guideBinding.ivArrow.setAnimation(androidx.window.layout.d_2.q("D3IBbyZfG2kvaD8uOXMJbg==", "Bk9x0IT3"));
            guideBinding.ivArrow.playAnimation();
        }
    }

    /**
     * Called from setupViews for step 1 and from onClick for step 2; each branch assumes binding
     * is a GuideBinding created by createBinding.
     */
    public final void showStep() {
        if (step == 1) {
            // The two lists are index-aligned: page position n uses fragmentList entry n and tab
            // view n, and the mediator below fetches tab views by position, so both lists must
            // keep the same order and size.
            ArrayList<Integer> fragmentList = new ArrayList<>();
            ArrayList<h2.a_2> tabViewList = new ArrayList<>();
            fragmentList.add(0);
            tabViewList.add(TabAndroidBinding.inflate(getLayoutInflater()));
            fragmentList.add(1);
            tabViewList.add(TabIosBinding.inflate(getLayoutInflater()));
            FragmentPagerWithCallback fragmentPagerWithCallback = new FragmentPagerWithCallback(this, fragmentList, new FragmentPagerWithCallback.PageListener() {});
            // Both run the same scroll; pendingPost is cleared after its single use, while
            // swipeUpAction stays available for repeated upward flings.
            pendingPost = () -> forceScrollNestedToComputedBottom(fragmentPagerWithCallback);
            swipeUpAction = () -> forceScrollNestedToComputedBottom(fragmentPagerWithCallback);
            GuideBinding guideBinding = (GuideBinding) binding;
            guideBinding.llProgress.setVisibility(View.VISIBLE);
            guideBinding.llStep1.setVisibility(View.GONE);
            // With saving disabled, ViewPager2 does not restore its page state when the view
            // hierarchy is recreated.
            guideBinding.viewPager.setSaveEnabled(false);
            guideBinding.viewPager.setAdapter(fragmentPagerWithCallback);
            // The limit equals the page count (2), so both pages are kept alive while the user
            // switches tabs.
            guideBinding.viewPager.setOffscreenPageLimit(fragmentList.size());

            // 连接 TabLayout 与 ViewPager2
            new TabLayoutMediator(
                    guideBinding.tabLayout,
                    guideBinding.viewPager,
                    true,
                    true,
                    (tab, position) -> tab.setCustomView(tabViewList.get(position).b()))
                    .attach();
            // PagerCallback receives the dialog and the same tab views the mediator installed.
            guideBinding.viewPager.registerOnPageChangeCallback(new PagerCallback(this, tabViewList));

            // Step 1 binds its indicator to ivProgress1; step 2 later binds ivProgress2.
            WebViewState.dispatchByState(context, guideBinding, new GuideIndicatorBinder(this, guideBinding.ivProgress1));

            guideBinding.tvNext.setText(2131886519);
            guideBinding.tvTitle.setText(2131886292);
            // Tapping the arrow closes the guide at any point in step 1.
            guideBinding.ivArrow.setOnClickListener(v -> dismissSafely());
            // Posted so the root has been measured. The height is capped at the screen height
            // minus the two offsets. Example: screen 2000 and offsets summing to 1098 leave 902. A
            // root of 1200 is set to 902; a shorter root keeps its own height.
            guideBinding.llDialogRoot.post(() -> {
                @SuppressLint("ResourceType") int targetBottomHeight = getResources().getDimensionPixelOffset(R.dimen.cm_dp_350) + getResources().getDimensionPixelOffset(R.dimen.cm_dp_16);
                int leftHeight = getScreenHeight() - targetBottomHeight;
                if (guideBinding.llDialogRoot.getHeight() > leftHeight) {
                    setViewHeight(guideBinding.llDialogRoot, leftHeight);
                }
            });

        } else if (step == 2) {
            GuideBinding guideBinding = (GuideBinding) binding;
            // Copies the root's current pixel height into its layout params, so replacing the step
            // 1 content does not resize the dialog; setLayoutParams is not called, so the value
            // takes effect on the next layout pass.
            guideBinding.llDialogRoot.getLayoutParams().height = guideBinding.llDialogRoot.getHeight();

            WebViewState.dispatchByState(context, guideBinding, new GuideIndicatorBinder(this, guideBinding.ivProgress2));

            // llProgress holds the tabs and pager of step 1; llStep1 is the container for the step
            // 2 page inflated below.
            guideBinding.llProgress.setVisibility(View.GONE);
            guideBinding.llStep1.setVisibility(View.VISIBLE);

            // Same lookup pattern as createBinding: id follows each child so a missing one is
            // named in the exception after the chain.
            View view = getLayoutInflater().inflate(R.layout.guide_web_how_to_use_3, null, false);
            int id = R.id.feedback_suggestion;
            LinearLayout llFeedbackSuggestion = (LinearLayout) ViewFinder.findChildViewById(view, R.id.feedback_suggestion);
            if (llFeedbackSuggestion != null) {
                id = R.id.tv_content_1;
                TextView tvContent1 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_content_1);
                if (tvContent1 != null) {
                    id = R.id.tv_content_2;
                    TextView tvContent2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_content_2);
                    if (tvContent2 != null) {
                        id = R.id.tv_content2_title;
                        TextView tvContent2Title = (TextView) ViewFinder.findChildViewById(view, R.id.tv_content2_title);
                        if (tvContent2Title != null) {
                            id = R.id.tv_content_title;
                            TextView tvContentTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_content_title);
                            if (tvContentTitle != null) {
                                id = R.id.tv_feedback_suggestion;
                                TextView tvFeedbackSuggestion = (TextView) ViewFinder.findChildViewById(view, R.id.tv_feedback_suggestion);
                                if (tvFeedbackSuggestion != null) {
                                    id = R.id.tv_label_1;
                                    TextView tvLabel1 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_label_1);
                                    if (tvLabel1 != null) {
                                        id = R.id.tv_label_2;
                                        TextView tvLabel2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_label_2);
                                        if (tvLabel2 != null) {
                                            GuideWebHowToUse3Binding stepBinding = new GuideWebHowToUse3Binding((ConstraintLayout) view,
                                                    llFeedbackSuggestion, tvContent1, tvContent2, tvContent2Title,
                                                    tvContentTitle, tvFeedbackSuggestion, tvLabel1, tvLabel2);

                                            // When the container already has children, its height
                                            // is frozen before they are removed so it keeps its
                                            // size; on the first visit it is empty and this is
                                            // skipped.
                                            if (guideBinding.llStep1.getChildCount() != 0) {
                                                guideBinding.llStep1.getLayoutParams().height = guideBinding.llStep1.getHeight();
                                                guideBinding.llStep1.removeAllViews();
                                            }
                                            guideBinding.llStep1.addView(stepBinding.b());


                                            guideBinding.tvNext.setText(2131886198);
                                            // The title string resource is formatted with the app
                                            // name string.
                                            guideBinding.tvTitle.setText(context.getString(2131886769, context.getString(2131886747)));

                                            String appName = context.getString(2131886747);
                                            String raw = context.getString(2131886767, context.getString(2131886837), appName);
                                            String separator = androidx.window.layout.d_2.q("Ig==", "pX3VmEeg");

                                            StringBuilder sb = new StringBuilder(raw);
                                            // Removes the last two occurrences of separator,
                                            // searching backwards. Example: with three occurrences
                                            // the second and third are removed and the first
                                            // stays; with one occurrence only it is removed; with
                                            // none the text is unchanged.
                                            int LastIndex = sb.lastIndexOf(separator);
                                            if (LastIndex != -1) {
                                                sb.replace(LastIndex, LastIndex+separator.length(), "");
                                                int SecondSepIndex = sb.lastIndexOf(separator);
                                                if (SecondSepIndex != -1) {
                                                    sb.replace(SecondSepIndex, SecondSepIndex+separator.length(), "");
                                                }
                                            }
                                            String filtered = sb.toString();

                                            tvContentTitle.setText(filtered);
                                            // TextColorBinder, given the step 2 binding, is
                                            // dispatched through WebViewState in the same way as
                                            // the step 1 indicator.
                                            WebViewState.dispatchByState(context, stepBinding, new TextColorBinder(this, stepBinding));

                                            String feedback = context.getString(2131886274);
                                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(feedback);
                                            // The underline spans the whole feedback string;
                                            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at
                                            // either end from being underlined.
                                            stringBuilder.setSpan(new UnderlineSpan(), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvFeedbackSuggestion.setText(stringBuilder);

                                            // Opens FeedBackActivity from the dialog's context and
                                            // then closes the guide.
                                            llFeedbackSuggestion.setOnClickListener(v -> {
                                                context.startActivity(new android.content.Intent(context, FeedBackActivity.class));
                                                dismissSafely();
                                            });

                                            // Logged each time step 2 finishes building; both the
                                            // event name and its value are encoded string
                                            // literals.
                                            AnalyticsUtils.logEvent(context, androidx.window.layout.d_2.q("HGgDdD13DGIQbDlnIG4=", "bHkbNi2f"),
                                                    androidx.window.layout.d_2.q("B29FMylzUW93", "UwiPr6B2"));
                                            // Returning here skips the exception below, which is
                                            // reached only when a step 2 child is missing.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpFmhHSXQ6IA==",
                    "bg0TBldQ").concat(resourceName));
        }
    }

    /**
     * Only positions 0 and 1 are handled; other values return before anything changes. Example:
     * tab center at x 200 and ivProgress1 center at x 100 give deltaX 100, so ivProgress2 animates
     * to translationX 100 over 200 ms. translationX is absolute, so repeated calls for the same
     * tab do not add up.
     */
    public void setObstacleDistance(int position) {
        if (position < 0 || position >= 2) return;
        GuideBinding guideBinding = (GuideBinding) binding;
        // The custom view is the one the TabLayoutMediator installed for this tab during step 1.
        View selected = guideBinding.tabLayout.getTabAt(position).getCustomView();

        guideBinding.ivProgress1.post(() -> {
            // Position 0 shows the left-pointing indicator and position 1 the right one; the
            // change is posted and applies after the current pass.
            int imgResId = position == 0 ? R.drawable.tab_indicator_left : R.drawable.tab_indicator_right;
            guideBinding.ivProgress1.setImageResource(imgResId);
        });

        // 获取选中 tab 在屏幕上的位置
        int[] tabOnScreen = new int[2];
        // Both centers are taken in screen coordinates, so their difference does not depend on
        // which parents hold the two views.
        selected.getLocationOnScreen(tabOnScreen);
        int tabCenterX = tabOnScreen[0] + selected.getWidth() / 2;

        // 获取当前指示图在屏幕上的坐标
        int[] arrowOnScreen = new int[2];
        guideBinding.ivProgress1.getLocationOnScreen(arrowOnScreen);
        int arrowCenterX = arrowOnScreen[0] + guideBinding.ivProgress1.getWidth() / 2;

        // 计算偏移量
        float deltaX = tabCenterX - arrowCenterX;
        // 使用 post
        guideBinding.ivProgress2.post(() -> guideBinding.ivProgress2.animate().translationX(deltaX).setDuration(200).start());

        // Runs the step 1 scroll at most once, on the first call that passes the position check.
        if (pendingPost != null) {
            pendingPost.run();
            pendingPost = null;
        }
    }

    /**
     * Scrolls scrollRoot so the bottom of the current pager page lines up with the bottom of the
     * visible area. If the page's fragment has no view yet, it re-posts itself and tries again,
     * with no retry limit.
     */
    private void forceScrollNestedToComputedBottom(FragmentPagerWithCallback adapter) {
        GuideBinding guideBinding = (GuideBinding) binding;

        // Post twice to leave pending image/LayoutParams updates time to apply
        guideBinding.scrollRoot.post(() -> guideBinding.scrollRoot.post(() -> {
            View target = guideBinding.llDialogRoot;

            // A negative current item is clamped to 0 so getFragment receives a valid position.
            int pos = guideBinding.viewPager.getCurrentItem();
            if (pos < 0)
                pos = 0;
            View page = adapter.getFragment(pos) == null ? null : adapter.getFragment(pos).getView();

            if (page == null) {
                guideBinding.scrollRoot.post(() -> forceScrollNestedToComputedBottom(adapter));
                return;
            }
            int pageHeight = page.getHeight();

            // Page bottom in scroll content coordinates: the dialog root's top plus the page
            // height. Example: top 40 and page height 1500 give 1540.
            int pageBottom = target.getTop() + pageHeight;

            // Visible height excludes the scroll view's vertical padding and is clamped to 0 for a
            // view that has not been laid out.
            int visibleHeight = Math.max(0, guideBinding.scrollRoot.getHeight() - guideBinding.scrollRoot.getPaddingTop() - guideBinding.scrollRoot.getPaddingBottom());

            // Example: a page bottom of 1540 in a visible height of 900 gives a scroll of 640;
            // when the page fits, the result is 0 and the view stays at the top.
            int maxScroll = Math.max(0, pageBottom - visibleHeight);

            // NestedScrollView clamps scrollTo to its scroll range, so an overshoot stops at the
            // real end of the content.
            guideBinding.scrollRoot.scrollTo(0, maxScroll);

            // The jump above uses scrollTo; smooth scrolling is enabled only afterwards, for later
            // scroll calls.
            guideBinding.scrollRoot.setSmoothScrollingEnabled(true);
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, so the theme is applied only when a dialog window exists.
        if (getDialog() != null)
            SystemUtil.setThemeTransparent(getDialog(), AppUtils.isLandscape(context));
    }

    @Override
    public void onClick(View v) {
        // Only the next button is routed here; other views use their own listeners.
        if (v == ((GuideBinding) binding).tvNext) {
            // From step 1 this moves to step 2 and rebuilds the content; from step 2 it reaches 3,
            // which is past INITIAL_STEP + 1 and closes the guide.
            step += 1;
            if (step > INITIAL_STEP + 1) {
                dismissSafely();
            } else {
                showStep();
            }
        }
    }

    /**
     * Builds a label of two spaces followed by the formatted string: a small circle drawable
     * replaces the first space and the app name inside the text is bolded and colored with
     * colorId.
     */
    public static SpannableStringBuilder buildStepLabel(WebHowToUseDialog dialog, int resourceId, int colorId) {
        String appName = dialog.context.getString(2131886747);
        String txt = "  ";
        txt += dialog.context.getString(resourceId, appName);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt);
        Drawable drawable = g0.a_2.getDrawable(dialog.context, R.drawable.shape_web_how_to_use_circle_label);
        // The same dimension is used for width and height, so the circle's bounds are square.
        int size = (int) dialog.context.getResources().getDimension(R.dimen.cm_dp_6);
        if (drawable != null) drawable.setBounds(0, 0, size, size);
        ImageSpan imageSpan;
        // ImageSpan.ALIGN_CENTER exists only from API 29, so older releases fall back to baseline
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        } else {
            imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        }
        // The span covers index 0 only, so the first space is drawn as the circle and the second
        // remains a gap before the text.
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 将插入的字符串设为加粗，并改变颜色
        int startIndex = txt.indexOf(appName);
        // indexOf finds the first occurrence of the app name in the text; if it is not found, no
        // styling is applied.
        if (startIndex != -1) {
            // TypefaceSpan with a Typeface argument requires API 28, so the custom bold font is
            // used only there; the StyleSpan below applies bold on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableStringBuilder.setSpan(new TypefaceSpan(androidx.core.content.res.ResourcesCompat.getFont(dialog.context, R.font.rhd_bold)), startIndex, startIndex + appName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // 设置加粗（Bold）
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + appName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(g0.a_2.getColor(dialog.context, colorId)), startIndex, startIndex + appName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Converts dp to pixels with rounding; for example, 16 dp at density 2.75 gives 44.
     */
    private int getScaledPixel(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Full display height in pixels from the display metrics, used to cap the step 1 dialog
     * height.
     */
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Reassigning the modified params through setLayoutParams makes the view request a new layout
     * with the new height.
     */
    private static void setViewHeight(View view, int height) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
