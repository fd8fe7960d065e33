package app.subscribe;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.window.layout.d_2;

import androidx.core.widget.AutoSizeableTextView;

import app.binding.SubscribeBinding;

import page.SubscribePageBase;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.compat.ColorCompat;
import fonts.FontResources;
import androidx.core.text.HtmlCompat;
import tasks.DelayedLayoutTask;

import app.billing.SubscriptionCache;

import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SubscribeVariantBPage extends SubscribePageBase {

    public static final int DEFAULT_PLAN_INDEX = 0;
    public int planIndex = DEFAULT_PLAN_INDEX;
    public String planKey = d_2.q("", "");

    @SuppressLint("RestrictedApi")
    public SubscribeVariantBPage(SubscribeActivity activity, SubscribeBinding binding) {
        super(activity, binding);
        binding.tvHeadline.setMaxLines(2);
        try {
            AppCompatTextView tvPrice = binding.tvHeadline;
            int minSize = activity.getResources().getDimensionPixelOffset(R.dimen.sp_22);
            int maxSize = activity.getResources().getDimensionPixelOffset(R.dimen.sp_30);
            if (Build.VERSION.SDK_INT >= 27) {
                tvPrice.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, 4, 0);
            } else if (tvPrice instanceof AutoSizeableTextView) {
                tvPrice.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, 4, 0);
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }

        // Re-anchor the pager and the bottom layout before the bottom layout moves into the scroll content
        ConstraintSet constraintSet = new ConstraintSet();
        // clone holds a constraint for every child with an id, the pager's among them
        constraintSet.clone(binding.rootLayout);

        int viewpagerId = binding.viewPager.getId();
        ConstraintSet.Constraint imageConstraint = constraintSet.getConstraint(viewpagerId);
        if (imageConstraint != null) {
            ConstraintSet.Layout layoutParams = imageConstraint.layout;
            layoutParams.bottomToBottom = 0;
            layoutParams.bottomToTop = -1;
            layoutParams.baselineToBaseline = -1;
            layoutParams.baselineToTop = -1;
            layoutParams.baselineToBottom = -1;
        }

        int llBottomId = binding.llBottom.getId();
        if (constraintSet.getConstraint(llBottomId) != null) {
            ConstraintSet.Constraint llBottomConstraint = constraintSet.getConstraint(llBottomId);
            if (llBottomConstraint != null) {
                ConstraintSet.Layout layoutParams = llBottomConstraint.layout;
                layoutParams.bottomToTop = -1;
                layoutParams.bottomToBottom = -1;
                layoutParams.bottomMargin = 0;
                layoutParams.goneBottomMargin = Integer.MIN_VALUE;
            }
        }
        constraintSet.applyTo(binding.rootLayout);

        LinearLayoutCompat llBottom = binding.llBottom;
        binding.rootLayout.removeView(llBottom);
        LinearLayoutCompat.LayoutParams scrollLp = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        binding.llScrollContent.addView(llBottom, scrollLp);

        float dp14Px = activity.getResources().getDimensionPixelOffset(R.dimen.sp_14);
        binding.tvFirstPlanTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp14Px);
        binding.tvFirstPlanPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp14Px);
        binding.tvFirstPlanPrice.setTextColor(ColorCompat.getColor(activity, R.color.white));
        binding.tvSecondPlanTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp14Px);
        binding.tvSecondPlanPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp14Px);
        binding.tvSecondPlanPrice.setTextColor(ColorCompat.getColor(activity, R.color.white));

        binding.tvFirstPlanTitle.setTypeface(FontResources.getFont(activity, R.font.rhd_bold));
        binding.tvSecondPlanTitle.setTypeface(FontResources.getFont(activity, R.font.rhd_bold));
        binding.tvFirstPlanPrice.setTypeface(FontResources.getFont(activity, R.font.rhd_bold));
        binding.tvSecondPlanPrice.setTypeface(FontResources.getFont(activity, R.font.rhd_bold));

        binding.viewPager.post(new DelayedLayoutTask(binding, activity, 5));
    }

    @Override
    public void logSubscribeClick() {
        AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
    }

    @Override
    public void logRestoreClick() {
        AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
    }

    @Override
    public void refreshPlanViews() {
        boolean isSelectFirst = planIndex == 0;
        binding.firstPlanView.setSubViewSelect(isSelectFirst);
        binding.ivFirstPlanCheck.setImageResource(isSelectFirst ? R.drawable.ic_subscribe_checked : R.drawable.ic_subscribe_uncheck);
        binding.firstPlanCard.setBackgroundResource(isSelectFirst ? R.drawable.shape_26302b_radius_12 : R.drawable.shape_282828_radius_12);

        boolean isSelectSecond = planIndex == 1;
        binding.secondPlanView.setSubViewSelect(isSelectSecond);
        binding.ivSecondPlanCheck.setImageResource(isSelectSecond ? R.drawable.ic_subscribe_checked : R.drawable.ic_subscribe_uncheck);
        binding.secondPlanCard.setBackgroundResource(isSelectSecond ? R.drawable.shape_26302b_radius_12 : R.drawable.shape_282828_radius_12);
        binding.tvContinue.setText(2131886149);
    }

    @Override
    public String getPlanKey() {
        return planKey;
    }

    @Override
    public void logPlanConfirmed() {
        if (d_2.q("", "").equals(planKey)) {
            AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
            AnalyticsUtils.logDefaultEvent(activity, d_2.q("", ""));
        } else if (d_2.q("", "").equals(planKey)) {
            AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
            AnalyticsUtils.logDefaultEvent(activity, d_2.q("", ""));
        }
    }

    @Override
    public void selectSecondPlan() {
        planIndex = 1;
        planKey = d_2.q("", "");
    }

    @Override
    public void bindPriceText() {
        String yearlyPrice = SubscriptionCache.getCachedString(activity, d_2.q("", ""));
        long yearlyPriceLong = SubscriptionCache.getCachedLong(activity, d_2.q("", ""));

        boolean isSubBUseSevenDaysTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Sub_B);
        binding.trialBadge.setVisibility(isSubBUseSevenDaysTrial ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(yearlyPrice) && yearlyPriceLong != 0) {
            // The weekly price is computed but not displayed on this page
            BigDecimal money = new BigDecimal(yearlyPriceLong);
            BigDecimal divideA = money.divide(new BigDecimal(365000000), 5, RoundingMode.HALF_UP);
            BigDecimal oneWeek = divideA.multiply(new BigDecimal(7)).divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
            String symbol = yearlyPrice.replaceAll(d_2.q("", ""), "")
                    .replaceAll(d_2.q("", ""), "")
                    .replaceAll(d_2.q("", ""), "");
            String priceDec = oneWeek.toString();
            if (isSubBUseSevenDaysTrial) {
                binding.tvFirstPlanTitle.setText(activity.getString(2131886773, d_2.q("", "")));
            } else {
                binding.tvFirstPlanTitle.setText(getString(2131886205));
            }
            binding.tvFirstPlanPrice.setText(getString(2131886764, yearlyPrice));
        } else {
            if (isSubBUseSevenDaysTrial) {
                binding.tvFirstPlanTitle.setText(getString(2131886773, d_2.q("", "")));
            } else {
                binding.tvFirstPlanTitle.setText(getString(2131886205));
            }
            binding.tvFirstPlanPrice.setText(getString(2131886764, getString(2131886863)));
        }

        String monthlyPrice = SubscriptionCache.getCachedString(activity, d_2.q("", ""));
        if (!TextUtils.isEmpty(monthlyPrice)) {
            binding.tvSecondPlanTitle.setText(getString(2131886204));
            binding.tvSecondPlanPrice.setText(getString(2131886382, monthlyPrice));
        } else {
            binding.tvSecondPlanTitle.setText(getString(2131886204));
            binding.tvSecondPlanPrice.setText(getString(2131886382, getString(2131886861)));
        }
    }

    @Override
    public void logContinueClick() {
        if (d_2.q("", "").equals(planKey)) {
            AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
        } else if(d_2.q("", "").equals(planKey)) {
            AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
        }
    }

    @Override
    public void showPlanDetails() {
        binding.tvTopHint.setVisibility(View.GONE);
        binding.tvCancelHint.setVisibility(View.GONE);
        binding.tvTerms.setVisibility(View.VISIBLE);

        binding.tvPlanNote.setVisibility(View.GONE);
        binding.secondPlanContainer.setVisibility(View.VISIBLE);
        binding.firstPlanContainer.setVisibility(View.VISIBLE);

        boolean isSubBUseSevenDaysTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Sub_B);
        binding.trialBadge.setVisibility(isSubBUseSevenDaysTrial ? View.VISIBLE : View.GONE);
        binding.bottomContainer.setVisibility(View.VISIBLE);

        binding.tvTerms.setClickable(true);
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTerms.setHighlightColor(ColorCompat.getColor(activity, R.color.transparent));

        TextView tvTermsOfService = binding.tvTerms;
        String text = getString(2131886135,
                d_2.q("", "") + getString(2131886563) + d_2.q("", ""),
                d_2.q("", "") + getString(2131886499) + d_2.q("", ""));
        if (text.contains(d_2.q("", ""))) {
            text = text.replace(d_2.q("", ""), d_2.q("", ""));
        }
        if (text.contains(d_2.q("", ""))) {
            text = text.replace(d_2.q("", ""), d_2.q("", ""));
        }
        text += d_2.q("", "") + getString(2131886508) + d_2.q("", "");
        SpannableStringBuilder ssb = new SpannableStringBuilder(HtmlCompat.fromHtml(text, 63));
        StyleSpan[] spans = ssb.getSpans(0, ssb.length(), StyleSpan.class);
        if (spans != null && spans.length != 0) {
            int index = 0;
            for (StyleSpan span : spans) {
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);
                if (start != -1 && end != -1) {
                    if (Build.VERSION.SDK_INT >= 28)
                        ssb.setSpan(new TypefaceSpan(Typeface.defaultFromStyle(Typeface.NORMAL)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new SubscribeLinkSpanAlt(this, index), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index++;
                }
            }
        }
        tvTermsOfService.setText(ssb);
    }

    @Override
    public void resetPlan() {
        planIndex = DEFAULT_PLAN_INDEX;
        planKey = d_2.q("", "");
    }

    @Override
    public void logPageShown() {
        AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
    }

    @Override
    public void logPageHidden() {
        AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
    }
}
