package app.overlay;

import android.content.Context;
import android.view.View;

import androidx.window.layout.d_2;

import app.ads.callback.AdListener;
import app.ads.model.AdError;
import app.ads.model.AdInfo;
import app.listener.OverlayListener;

import whatsapp.scan.whatscan.util.AppLog;

public class OverlayCallback implements AdListener {

    public final OverlayManager owner;

    public OverlayCallback(OverlayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShown(Context context, View adView, AdInfo info) {
        AppLog.logDirect(d_2.q("", ""), d_2.q("", ""));
        if (adView != null) {
            owner.anchorView = adView;
            OverlayListener l = owner.listener;
            if (l != null) {
                l.onShown();
            }
        }
    }

    @Override
    public void onAdError(AdError error) {
        AppLog.logDirect(d_2.q("", ""), d_2.q("", "") + error.toString());
        owner.secondaryAd = null;
        OverlayListener l = owner.listener;
        if (l != null) {
            l.onDismissed();
        }
    }

    @Override
    public void onAdClicked(Context context, AdInfo info) {
        AppLog.logDirect(d_2.q("", ""), d_2.q("", ""));
    }
}
