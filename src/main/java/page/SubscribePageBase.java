package page;

import app.binding.SubscribeBinding;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;

/**
 * Presenter of one paywall variant (app/subscribe). SubscribeActivity calls the methods of the
 * first block; each maps onto the hooks the pages override. The default and B-review pages
 * override the first hook set, the A and B pages the second; hooks a page leaves out do nothing.
 */
public abstract class SubscribePageBase {
    public final SubscribeActivity activity;
    public final SubscribeBinding binding;

    public SubscribePageBase(SubscribeActivity activity, SubscribeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public String getString(int resId, Object... args) {
        return activity.getString(resId, args);
    }

    // Calls from SubscribeActivity.
    public void onPageShown() {
        showPlanDetails();
        logPageShown();
        showSubscribeContent();
        onSecondaryClick();
    }

    public void updateSelection() {
        refreshPlanViews();
    }

    public void loadPrices() {
        bindPriceText();
        updateViews();
    }

    public void selectWeekly() {
        resetPlan();
        selectOptionA();
    }

    public void selectYearly() {
        selectSecondPlan();
        selectOptionB();
    }

    public String getSelectedPlanId() {
        return getPlanKey();
    }

    public void onPurchaseClicked() {
        logSubscribeClick();
        logContinueClick();
        onPrimaryClick();
        onSkipClick();
    }

    public void onPurchaseSuccess() {
        logPlanConfirmed();
        onSubscribeClick();
    }

    public void onRestoreClicked() {
        logRestoreClick();
        onRestoreClick();
    }

    public void onRestoreSuccess() {
    }

    public void onCloseClicked() {
        logPageHidden();
        onCancelClick();
    }

    // Hooks of the default and B-review pages.
    public void refreshPlanViews() {
    }

    public void bindPriceText() {
    }

    public void showPlanDetails() {
    }

    public void resetPlan() {
    }

    public void selectSecondPlan() {
    }

    public String getPlanKey() {
        return getTrackingName();
    }

    public void logSubscribeClick() {
    }

    public void logContinueClick() {
    }

    public void logPlanConfirmed() {
    }

    public void logRestoreClick() {
    }

    public void logPageShown() {
    }

    public void logPageHidden() {
    }

    // Hooks of the A and B pages.
    public void updateViews() {
    }

    public void showSubscribeContent() {
    }

    public void selectOptionA() {
    }

    public void selectOptionB() {
    }

    public String getTrackingName() {
        return "";
    }

    public void onPrimaryClick() {
    }

    public void onSkipClick() {
    }

    public void onSecondaryClick() {
    }

    public void onSubscribeClick() {
    }

    public void onRestoreClick() {
    }

    public void onCancelClick() {
    }
}
