/*
 * Passes banner ad events on to the owning OverlayManager and its AdLoadCallback. A load with a
 * view records it as anchorView, a failure clears secondaryAd, and a click is only logged.
 */
package app.overlay;

import android.content.Context;
import android.view.View;

import androidx.window.layout.d_2;

import callbacks.AdLoadCallback;
import listeners.BannerListener;
import model.AdError;
import model.AdInfo;

import whatsapp.scan.whatscan.util.AppLog;

public class OverlayCallback implements BannerListener {

    public final OverlayManager owner;

    public OverlayCallback(OverlayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Context context, View adView, AdInfo info) {
        AppLog.logDirect(d_2.q("", ""), d_2.q("", ""));
        // A load without a view is only logged; neither the manager nor its listener hears of it.
        if (adView != null) {
            owner.anchorView = adView;
            AdLoadCallback l = owner.listener;
            if (l != null) {
                l.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        AppLog.logDirect(d_2.q("", ""), d_2.q("", "") + error.toString());
        // secondaryAd is cleared before the listener runs, so the callback already sees it as
        // null.
        owner.secondaryAd = null;
        AdLoadCallback l = owner.listener;
        if (l != null) {
            l.onAdFailed();
        }
    }

    @Override
    public void onAdClicked(Context context, AdInfo info) {
        AppLog.logDirect(d_2.q("", ""), d_2.q("", ""));
    }
}
