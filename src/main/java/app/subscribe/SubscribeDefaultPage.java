package app.subscribe;

import android.text.TextUtils;
import android.view.View;

import androidx.window.layout.d_2;

import app.binding.SubscribeBinding;

import page.SubscribePageBase;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.billing.SubscriptionCache;

import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SubscribeDefaultPage extends SubscribePageBase {

    public int planIndex = 0;
    public String planKey = d_2.q("", "");

    public SubscribeDefaultPage(SubscribeActivity activity, SubscribeBinding binding) {
        super(activity, binding);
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

        boolean isSubAUseSevenDaysTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Default);
        if (isSelectFirst) {
            binding.tvContinue.setText(isSubAUseSevenDaysTrial ? 2131886856 : 2131886149);
        } else {
            binding.tvContinue.setText(2131886149);
        }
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

        boolean isSubAUseSevenDaysTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Default);
        binding.trialBadge.setVisibility(isSubAUseSevenDaysTrial ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(yearlyPrice) && yearlyPriceLong != 0) {
            BigDecimal money = new BigDecimal(yearlyPriceLong);
            BigDecimal divideA = money.divide(new BigDecimal(365000000), 5, RoundingMode.HALF_UP);
            BigDecimal oneWeek = divideA.multiply(new BigDecimal(7)).divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
            String symbol = yearlyPrice.replaceAll(d_2.q("", ""), "")
                    .replaceAll(d_2.q("", ""), "")
                    .replaceAll(d_2.q("", ""), "");
            String priceDec = oneWeek.toString();
            if (isSubAUseSevenDaysTrial) {
                binding.tvFirstPlanTitle.setText(activity.getString(2131886773, d_2.q("", "")));
            } else {
                binding.tvFirstPlanTitle.setText(getString(2131886205));
            }
            binding.tvFirstPlanPrice.setText(getString(2131886877, symbol + priceDec, yearlyPrice));
        } else {
            if (isSubAUseSevenDaysTrial) {
                binding.tvFirstPlanTitle.setText(getString(2131886773, d_2.q("", "")));
            } else {
                binding.tvFirstPlanTitle.setText(getString(2131886205));
            }
            binding.tvFirstPlanPrice.setText(getString(2131886877, getString(2131886865), getString(2131886866)));
        }

        String monthlyPrice = SubscriptionCache.getCachedString(activity, d_2.q("", ""));
        if (!TextUtils.isEmpty(monthlyPrice)) {
            binding.tvSecondPlanTitle.setText(getString(2131886204));
            binding.tvSecondPlanPrice.setText(getString(2131886382, monthlyPrice));
        } else {
            binding.tvSecondPlanTitle.setText(getString(2131886204));
            binding.tvSecondPlanPrice.setText(getString(2131886382, getString(2131886864)));
        }
    }

    @Override
    public void logContinueClick() {
        if (d_2.q("", "").equals(planKey)) {
            AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
        } else if (d_2.q("", "").equals(planKey)) {
            AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""));
        }
    }

    @Override
    public void showPlanDetails() {
        binding.tvTopHint.setVisibility(View.GONE);
        binding.tvCancelHint.setVisibility(View.GONE);
        binding.tvTerms.setVisibility(View.GONE);

        binding.tvPlanNote.setVisibility(View.VISIBLE);
        binding.secondPlanContainer.setVisibility(View.VISIBLE);
        binding.firstPlanContainer.setVisibility(View.VISIBLE);

        boolean isSubAUseSevenDaysTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Default);
        binding.trialBadge.setVisibility(isSubAUseSevenDaysTrial ? View.VISIBLE : View.GONE);
        binding.bottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPlan() {
        planIndex = 0;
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
