/*
 * Holds a subscription page's views, then exposes many of them again under a second set of names.
 * After storing its forty-one arguments, the constructor copies existing references into the alias
 * fields, so each alias is the same object as its source. The week fields map to the first-plan
 * names and the year fields to the second-plan names. No view is created or searched for here, and
 * b() returns root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import h2.a_2;
import whatsapp.scan.whatscan.view.SubView;

/**
 * Views of activity_subscribe, looked up by SubscribeActivity.createBinding. The page presenters
 * (app/subscribe) name the same views otherwise; those names are the second block of fields.
 */
public final class SubscribeBinding implements a_2 {
    public final ConstraintLayout root;
    /**
     * The plan containers, cards, checks, titles and prices come in week and year pairs. Code that
     * updates one plan's selection should treat the week fields and the year fields as two
     * matching sets.
     */
    public final ConstraintLayout clPayTypeWeekly, clPayTypeYear, clWeekSubs, clYearSubs;
    public final AppCompatImageView ivFirst, ivPageClose, ivWeekCheck, ivYearCheck;
    public final LinearLayoutCompat llAccessAll, llBottom, llEnjoyVip, llRecommend, llRemoveAd, llRestore, llScroll;
    public final NestedScrollView noScrollview, scrollView;
    public final SubView subWeek, subYear;
    public final LinearLayout topToast;
    /**
     * tv1, tv2 and tv3 are referred to below as tvTopHint, tvCancelHint and the tvTerms and
     * tvPolicyLinks pair. Editing any of them through either name changes the same view.
     */
    public final AppCompatTextView restorePurchase1, tv1, tv100FreeLabel, tv2, tv3, tvContinue, tvLimitedVersion,
            tvPrivacyPolicy, tvRestorePurchase, tvSubsTitle, tvTermsOfUse, tvTestAWeeklyPrice, tvWeekPriceDesc,
            tvWeekTitle, tvYearPriceDesc, tvYearTitle;
    public final TextView tvToast;
    public final View viewPadding1, viewPadding2;

    // Names the page presenters use for the views above.
    public final ConstraintLayout rootLayout, firstPlanContainer, secondPlanContainer, firstPlanCard, secondPlanCard,
            layoutPlanFirstBg, layoutPlanSecondBg;
    public final View viewPager;
    public final LinearLayoutCompat llScrollContent, bottomContainer, layoutOffer, layoutPlans, plansHeader,
            plansFooter, layoutPlanTips;
    /**
     * Each plan view has two alias names: firstPlanView and planFirstView both hold subWeek, while
     * secondPlanView and planSecondView both hold subYear. State set through one name is visible
     * through the others.
     */
    public final SubView firstPlanView, secondPlanView, planFirstView, planSecondView;
    public final AppCompatImageView ivFirstPlanCheck, ivSecondPlanCheck, ivPlanFirstCheck, ivPlanSecondCheck;
    public final AppCompatTextView tvFirstPlanTitle, tvFirstPlanPrice, tvSecondPlanTitle, tvSecondPlanPrice,
            tvPlanFirstTitle, tvPlanFirstPrice, tvPlanSecondTitle, tvPlanSecondPrice, trialBadge, trialTag, tvAction,
            tvHeadline, tvTopHint, tvCancelHint, tvPlanNote, tvTerms, tvPolicyLinks, tvOfferDesc;

    /**
     * Parameter order differs from field order. rootLayout comes fourth, restorePurchase1 sits
     * between noScrollview and scrollView, and tvToast sits between tvTestAWeeklyPrice and
     * tvWeekPriceDesc. Callers must follow this list, not the declarations.
     */
    public SubscribeBinding(ConstraintLayout root, ConstraintLayout clPayTypeWeekly, ConstraintLayout clPayTypeYear,
            ConstraintLayout rootLayout, ConstraintLayout clWeekSubs, ConstraintLayout clYearSubs,
            AppCompatImageView ivFirst, AppCompatImageView ivPageClose, AppCompatImageView ivWeekCheck,
            AppCompatImageView ivYearCheck, LinearLayoutCompat llAccessAll, LinearLayoutCompat llBottom,
            LinearLayoutCompat llEnjoyVip, LinearLayoutCompat llRecommend, LinearLayoutCompat llRemoveAd,
            LinearLayoutCompat llRestore, LinearLayoutCompat llScroll, NestedScrollView noScrollview,
            AppCompatTextView restorePurchase1, NestedScrollView scrollView, SubView subWeek, SubView subYear,
            LinearLayout topToast, AppCompatTextView tv1, AppCompatTextView tv100FreeLabel, AppCompatTextView tv2,
            AppCompatTextView tv3, AppCompatTextView tvContinue, AppCompatTextView tvLimitedVersion,
            AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvRestorePurchase, AppCompatTextView tvSubsTitle,
            AppCompatTextView tvTermsOfUse, AppCompatTextView tvTestAWeeklyPrice, TextView tvToast,
            AppCompatTextView tvWeekPriceDesc, AppCompatTextView tvWeekTitle, AppCompatTextView tvYearPriceDesc,
            AppCompatTextView tvYearTitle, View viewPadding1, View viewPadding2) {
        this.root = root;
        this.clPayTypeWeekly = clPayTypeWeekly;
        this.clPayTypeYear = clPayTypeYear;
        // rootLayout is the only field in the second block taken straight from its own argument;
        // every other field in that block is copied below.
        this.rootLayout = rootLayout;
        this.clWeekSubs = clWeekSubs;
        this.clYearSubs = clYearSubs;
        this.ivFirst = ivFirst;
        this.ivPageClose = ivPageClose;
        this.ivWeekCheck = ivWeekCheck;
        this.ivYearCheck = ivYearCheck;
        this.llAccessAll = llAccessAll;
        this.llBottom = llBottom;
        this.llEnjoyVip = llEnjoyVip;
        this.llRecommend = llRecommend;
        this.llRemoveAd = llRemoveAd;
        this.llRestore = llRestore;
        this.llScroll = llScroll;
        this.noScrollview = noScrollview;
        this.restorePurchase1 = restorePurchase1;
        this.scrollView = scrollView;
        this.subWeek = subWeek;
        this.subYear = subYear;
        this.topToast = topToast;
        this.tv1 = tv1;
        this.tv100FreeLabel = tv100FreeLabel;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvContinue = tvContinue;
        this.tvLimitedVersion = tvLimitedVersion;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRestorePurchase = tvRestorePurchase;
        this.tvSubsTitle = tvSubsTitle;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvTestAWeeklyPrice = tvTestAWeeklyPrice;
        this.tvToast = tvToast;
        this.tvWeekPriceDesc = tvWeekPriceDesc;
        this.tvWeekTitle = tvWeekTitle;
        this.tvYearPriceDesc = tvYearPriceDesc;
        this.tvYearTitle = tvYearTitle;
        this.viewPadding1 = viewPadding1;
        this.viewPadding2 = viewPadding2;

        // Every right-hand side in this block is a parameter, which hides the field of the same
        // name, so the order of these assignments does not change any result.
        viewPager = ivFirst;
        llScrollContent = llScroll;
        bottomContainer = llBottom;
        firstPlanContainer = clPayTypeWeekly;
        secondPlanContainer = clPayTypeYear;
        // This is a chained assignment: clWeekSubs lands in both firstPlanCard and
        // layoutPlanFirstBg, giving one view three names.
        firstPlanCard = layoutPlanFirstBg = clWeekSubs;
        secondPlanCard = layoutPlanSecondBg = clYearSubs;
        firstPlanView = planFirstView = subWeek;
        secondPlanView = planSecondView = subYear;
        ivFirstPlanCheck = ivPlanFirstCheck = ivWeekCheck;
        ivSecondPlanCheck = ivPlanSecondCheck = ivYearCheck;
        tvFirstPlanTitle = tvPlanFirstTitle = tvWeekTitle;
        tvFirstPlanPrice = tvPlanFirstPrice = tvWeekPriceDesc;
        tvSecondPlanTitle = tvPlanSecondTitle = tvYearTitle;
        tvSecondPlanPrice = tvPlanSecondPrice = tvYearPriceDesc;
        // tv100FreeLabel gets two more names, trialBadge and trialTag; hiding it through any of
        // the three hides the same single view.
        trialBadge = trialTag = tv100FreeLabel;
        tvAction = tvContinue;
        tvHeadline = tvSubsTitle;
        tvTopHint = tv1;
        tvCancelHint = tv2;
        tvTerms = tvPolicyLinks = tv3;
        // tvTestAWeeklyPrice feeds both tvPlanNote and tvOfferDesc, just as tv3 feeds tvTerms and
        // tvPolicyLinks on the line above.
        tvPlanNote = tvOfferDesc = tvTestAWeeklyPrice;
        layoutOffer = llEnjoyVip;
        layoutPlans = llAccessAll;
        plansHeader = llRemoveAd;
        plansFooter = llRestore;
        layoutPlanTips = llRecommend;
    }

    /**
     * Returns root, the first argument, not rootLayout.
     */
    @Override
    public View b() {
        return root;
    }
}
