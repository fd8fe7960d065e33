/*
 * Shows the two-plan variant of the subscribe page: showSubscribeContent reveals the plan list,
 * updateViews writes both plans' titles and prices from cached subscription values, and
 * updateSelection marks whichever plan selectedIndex names. selectOptionA and selectOptionB set
 * selectedIndex together with screenName, which getTrackingName returns and which decides the
 * events the subscribe and skip handlers log. updateSelection reads selectedIndex, so it shows a
 * choice only when run after one of the select methods.
 */
package app.subscribe;

import android.text.TextUtils;
import android.view.View;

import androidx.window.layout.d_2;

import app.billing.SubscriptionCache;
import app.binding.SubscribeBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import page.SubscribePageBase;

import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SubscribeVariantB extends SubscribePageBase {

    /**
     * selectOptionA sets 0 and selectOptionB sets 1; updateSelection treats 0 as the first plan
     * and 1 as the second.
     */
    public int selectedIndex = 0;
    /**
     * Replaced by each option choice; the subscribe and skip handlers compare it with two values.
     */
    public String screenName = d_2.q("", "");

    /**
     * Constructor for SubscribeVariantB.
     */
    public SubscribeVariantB(SubscribeActivity activity, SubscribeBinding binding) {
        super(activity, binding);
    }

    @Override
    public void updateSelection() {
        boolean selectedA = selectedIndex == 0;
        binding.planFirstView.setSubViewSelect(selectedA);
        binding.ivPlanFirstCheck.setImageResource(
                selectedA ? R.drawable.ic_subscribe_checked : R.drawable.ic_subscribe_uncheck);
        binding.layoutPlanFirstBg.setBackgroundResource(
                selectedA ? R.drawable.shape_26302b_radius_12 : R.drawable.shape_282828_radius_12);

        // The two checks are separate, so an index other than 0 or 1 leaves both plans unmarked.
        boolean selectedB = selectedIndex == 1;
        binding.planSecondView.setSubViewSelect(selectedB);
        binding.ivPlanSecondCheck.setImageResource(
                selectedB ? R.drawable.ic_subscribe_checked : R.drawable.ic_subscribe_uncheck);
        binding.layoutPlanSecondBg.setBackgroundResource(
                selectedB ? R.drawable.shape_26302b_radius_12 : R.drawable.shape_282828_radius_12);

        boolean hasFreeTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Sub_B);
        // With the first plan selected the action label depends on the Sub_B trial flag; the
        // second plan always shows the same label.
        if (selectedA) {
            binding.tvAction.setText(hasFreeTrial ? 2131886856 : 2131886149);
        } else {
            binding.tvAction.setText(2131886149);
        }
    }

    @Override
    public void showSubscribeContent() {
        binding.tvOfferDesc.setVisibility(View.GONE);
        binding.layoutOffer.setVisibility(View.GONE);
        binding.tvPolicyLinks.setVisibility(View.GONE);

        binding.layoutPlans.setVisibility(View.VISIBLE);
        binding.plansHeader.setVisibility(View.VISIBLE);
        binding.plansFooter.setVisibility(View.VISIBLE);
        // The trial tag shows only when hasUsedFreeTrial reports true for Sub_B; updateViews sets
        // it again the same way.
        boolean hasFreeTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Sub_B);
        binding.trialTag.setVisibility(hasFreeTrial ? View.VISIBLE : View.GONE);
        binding.layoutPlanTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateViews() {
        String cachedP = SubscriptionCache.getCachedString(activity, d_2.q("", ""));
        long cachedMicros = SubscriptionCache.getCachedLong(activity, d_2.q("", ""));
        boolean hasFreeTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Sub_B);
        binding.trialTag.setVisibility(hasFreeTrial ? View.VISIBLE : View.GONE);

        // The computed price needs both a non-empty cached text and a non-zero cached long;
        // otherwise both figures come from string resources.
        if (!TextUtils.isEmpty(cachedP) && cachedMicros != 0) {
            BigDecimal cachedPerWeek = BigDecimal.valueOf(cachedMicros);
            BigDecimal billionMicro = new BigDecimal(365000000);
            // Divide needs a scale here because without one it throws on non-terminating results
            // such as this. Example: 29,990,000 / 365,000,000 = 0.08216 at 5 places, times 7 =
            // 0.57512, then rounded half up to 2 places = 0.58.
            BigDecimal dailyFee = cachedPerWeek.divide(billionMicro, 5, RoundingMode.HALF_UP);
            BigDecimal weeklyFee = dailyFee.multiply(new BigDecimal(7));
            // Dividing by one at scale 2 only rounds the 7-times value to two decimals, half up.
            BigDecimal annualFee = weeklyFee.divide(BigDecimal.ONE, 2, RoundingMode.HALF_UP);

            // Three regex removals strip parts of the cached price text; what remains is put
            // before the rounded number to form perDayPrice.
            String currencySymbol = cachedP.replaceAll(d_2.q("", ""), "");
            currencySymbol = currencySymbol.replaceAll(d_2.q("", ""), "");
            currencySymbol = currencySymbol.replaceAll(d_2.q("", ""), "");
            String perDayPrice = android.support.v4.media.b_2.g(currencySymbol).append(annualFee.toString()).toString();

            binding.tvPlanFirstTitle.setText(
                    hasFreeTrial ? activity.getString(2131886773, d_2.q("", "")) : getString(2131886205));

            // The price line is formatted with the computed figure and the full cached price text.
            binding.tvPlanFirstPrice.setText(getString(2131886877, perDayPrice, cachedP));
        } else {
            binding.tvPlanFirstTitle.setText(hasFreeTrial ? getString(2131886773, d_2.q("", "")) : getString(2131886205));

            binding.tvPlanFirstPrice.setText(
                    getString(
                            2131886877,
                            getString(2131886862),
                            getString(2131886863)));
        }

        String freeTrialDuration =
                SubscriptionCache.getCachedString(activity, d_2.q("", ""));
        // The second plan's title is the same either way; only the price argument switches to a
        // string resource when no cached value is stored.
        if (!TextUtils.isEmpty(freeTrialDuration)) {
            binding.tvPlanSecondTitle.setText(getString(2131886204));
            binding.tvPlanSecondPrice.setText(getString(2131886382, freeTrialDuration));
        } else {
            binding.tvPlanSecondTitle.setText(getString(2131886204));
            binding.tvPlanSecondPrice.setText(getString(2131886382, getString(2131886861)));
        }
    }

    @Override
    public void onPrimaryClick() {
        AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", ""));
    }

    @Override
    public void onSubscribeClick() {
        // Logs a paired event and a default event chosen by screenName; a screenName that matches
        // neither value logs nothing.
        if (d_2.q("", "").equals(screenName)) {
            AnalyticsUtils.logEvent(
                    activity,
                    d_2.q("", ""),
                    d_2.q("", ""));
            AnalyticsUtils.logDefaultEvent(
                    activity, d_2.q("", ""));
        } else if (d_2.q("", "").equals(screenName)) {
            AnalyticsUtils.logEvent(
                    activity,
                    d_2.q("", ""),
                    d_2.q("", ""));
            AnalyticsUtils.logDefaultEvent(
                    activity, d_2.q("", ""));
        }
    }

    @Override
    public void onSkipClick() {
        // Same screenName dispatch as onSubscribeClick, logging one event for the matching value.
        if (d_2.q("", "").equals(screenName)) {
            AnalyticsUtils.logEvent(
                    activity, d_2.q("", ""), d_2.q("", ""));
        } else if (d_2.q("", "").equals(screenName)) {
            AnalyticsUtils.logEvent(
                    activity, d_2.q("", ""), d_2.q("", ""));
        }
    }

    @Override
    public void onSecondaryClick() {
        AnalyticsUtils.logEvent(
                activity, d_2.q("", ""), d_2.q("", ""));
    }

    @Override
    public void selectOptionA() {
        selectedIndex = 0;
        screenName = d_2.q("", "");
    }

    @Override
    public void selectOptionB() {
        selectedIndex = 1;
        screenName = d_2.q("", "");
    }

    @Override
    public void onCancelClick() {
        AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", ""));
    }

    @Override
    public void onRestoreClick() {
        AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", ""));
    }

    @Override
    public String getTrackingName() {
        return screenName;
    }
}
