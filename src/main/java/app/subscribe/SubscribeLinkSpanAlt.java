/*
 * Maps a link number to an action when its range is tapped: 0 opens a web page, 1 the privacy
 * policy, 2 restores purchases, and other numbers do nothing. It behaves like SubscribeLinkSpan
 * but reads the activity from a SubscribeVariantBPage owner.
 */
package app.subscribe;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Clickable span for the links in the subscribe page's footer text
 */
public class SubscribeLinkSpanAlt extends ClickableSpan {

    public final int linkType;
    public final SubscribeVariantBPage owner;

    public SubscribeLinkSpanAlt(SubscribeVariantBPage owner, int linkType) {
        this.owner = owner;
        this.linkType = linkType;
    }

    @Override
    public void onClick(View widget) {
        SubscribeActivity activity = owner.activity;
        // With no activity on the owner there is nothing to act on, so the tap returns early.
        if (activity == null) {
            return;
        }

        if (linkType == 0) {
            PolicyNavigator.openWebPage(activity);
        } else if (linkType == 1) {
            PolicyNavigator.openPrivacyPolicy(activity);
        } else if (linkType == 2) {
            activity.restorePurchases();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the underline and other link styling from super, overriding only the text color.
        super.updateDrawState(ds);
        ds.setColor(g0.a_2.getColor(owner.activity, R.color.white_60));
    }
}
