/*
 * Shows one variant of the subscribe page as a single offer: showSubscribeContent swaps the plan
 * list for an offer text and a line of policy links, updateViews fills the offer text and action
 * label from cached subscription data, and each click handler logs an analytics event. The policy
 * links come from HTML whose styled parts become SubscribeLinkSpan links, so the order of those
 * parts decides which action each one triggers.
 */
package app.subscribe;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.window.layout.d_2;

import app.billing.SubscriptionCache;
import app.binding.SubscribeBinding;
import page.SubscribePageBase;

import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SubscribeVariantA extends SubscribePageBase {

    public SubscribeVariantA(SubscribeActivity activity, SubscribeBinding binding) {
        super(activity, binding);
    }

    @Override
    public void updateSelection() {

    }

    @Override
    public void selectOptionB() {

    }

    @Override
    public void selectOptionA() {

    }

    @Override
    public void showSubscribeContent() {
        binding.tvOfferDesc.setVisibility(View.VISIBLE);
        binding.layoutOffer.setVisibility(View.VISIBLE);
        binding.tvPolicyLinks.setVisibility(View.VISIBLE);

        binding.layoutPlans.setVisibility(View.GONE);
        binding.plansHeader.setVisibility(View.GONE);
        binding.plansFooter.setVisibility(View.GONE);
        binding.trialTag.setVisibility(View.GONE);
        binding.layoutPlanTips.setVisibility(View.GONE);
        binding.tvPolicyLinks.setClickable(true);
        // LinkMovementMethod lets taps reach the ClickableSpan links; without it the links are
        // drawn but do nothing.
        binding.tvPolicyLinks.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPolicyLinks.setHighlightColor(g0.a_2.getColor(activity, R.color.transparent));
        // The text is adjusted by one substitution here, and the expression below checks for a
        // second substring before the text goes into the HTML.
        String policyText = getString(2131886817);
        if (policyText.contains(d_2.q("", ""))) {
            policyText = policyText.replace(d_2.q("", ""), d_2.q("", ""));
        }
        // The adjusted policy text gets a suffix and is combined by a helper with another string
        // resource; the result is parsed as HTML below.
        String html = android.support.v4.media.session.b_2.f(
                android.support.v4.media.b_2.g(
                                policyText.contains(d_2.q("", ""))
                                        ? policyText.replace(d_2.q("", ""), d_2.q("", ""))
                                        : policyText)
                        .append(d_2.q("", "")),
                getString(2131886508),
                "Ui8RPi4=",
                "j9aVYt18");
        SpannableStringBuilder spannable = new SpannableStringBuilder(androidx.core.text.HtmlCompat.fromHtml(html, 63));
        // fromHtml turns bold markup into StyleSpan objects, so collecting every StyleSpan finds
        // the ranges that become links.
        StyleSpan[] boldSpans = spannable.getSpans(0, spannable.length(), StyleSpan.class);

        // With no such range the text is shown as plain, unclickable text.
        if (boldSpans == null || boldSpans.length == 0) {
            binding.tvPolicyLinks.setText(spannable);
            return;
        }

        // Each bold part of the text becomes a link, numbered in order of appearance
        int spanIndex = 0;
        for (StyleSpan boldSpan : boldSpans) {
            int start = spannable.getSpanStart(boldSpan);
            int end = spannable.getSpanEnd(boldSpan);
            // A span with no position is skipped without taking a number, so every later link
            // shifts down by one.
            if (start == -1 || end == -1) {
                continue;
            }

            // The TypefaceSpan(Typeface) constructor exists only from API 28, so older versions
            // keep the range's original style.
            if (Build.VERSION.SDK_INT >= 28) {
                spannable.setSpan(
                        new TypefaceSpan(Typeface.defaultFromStyle(Typeface.NORMAL)),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // spanIndex becomes the link type: the first three ranges map to web page, privacy
            // policy and restore, and a fourth range would get a number with no action.
            spannable.setSpan(new SubscribeLinkSpan(this, spanIndex), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanIndex++;
        }

        binding.tvPolicyLinks.setText(spannable);
    }

    @Override
    public void updateViews() {
        // Uses the cached price text, falling back to a string resource when it is null or empty.
        String cachedPrice = SubscriptionCache.getCachedString(activity, d_2.q("", ""));
        boolean hasFreeTrial = SubscriptionCache.hasUsedFreeTrial(activity, SubsAbType.Sub_A);

        String priceToUse = !TextUtils.isEmpty(cachedPrice) ? cachedPrice : getString(2131886860);

        // The hasUsedFreeTrial flag for Sub_A picks between two offer texts, both formatted with
        // the same price, and between two action labels.
        binding.tvOfferDesc.setText(
                hasFreeTrial ? activity.getString(2131886887, priceToUse) : activity.getString(2131886888, priceToUse));
        binding.tvAction.setText(hasFreeTrial ? 2131886856 : 2131886149);
    }

    @Override
    public void onPrimaryClick() {
        AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", ""));
    }

    /**
     * A subscribe tap logs a paired event and also a default event.
     */
    @Override
    public void onSubscribeClick() {
        AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", ""));

        AnalyticsUtils.logDefaultEvent(activity, d_2.q("", ""));
    }

    @Override
    public void onSkipClick() {
        AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", ""));
    }

    @Override
    public void onSecondaryClick() {
        AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", ""));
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
        return d_2.q("", "");
    }
}
