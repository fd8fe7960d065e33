/*
 * Keeps the shared state of one overlay ad: two banner loaders, the overlay and anchor views, and
 * a load callback. getInstance creates the singleton on first use. release destroys both loaders
 * and drops the singleton, so the next getInstance builds a fresh one.
 */
package app.overlay;

import android.app.Activity;
import android.view.View;

import androidx.window.layout.d_2;

import adapters.AdController;
import app.ads.loader.BannerLoader;
import callbacks.AdLoadCallback;

import whatsapp.scan.whatscan.util.AppLog;

public class OverlayManager {

    public static final String TAG = d_2.q("", "");

    public static OverlayManager instance;

    public BannerLoader primaryAd;
    public BannerLoader secondaryAd;
    public View overlayView;
    public View anchorView;

    public AdLoadCallback listener;
    public long shownAt;
    public boolean dismissed = false;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized OverlayManager getInstance(){

        if(null == instance){
            instance = new OverlayManager();
        }

        return instance;
    }


    public void release(Activity activity){
        AppLog.logDirect(TAG, d_2.q("", ""));
        // Each loader's adapter is destroyed with the given activity, and then its listener and
        // activity references are cleared so the loader holds neither.
        if(null != primaryAd){
            AdController controller = primaryAd.adapter;
            if(null != controller){
                controller.destroy(activity);
            }
            primaryAd.listener = null;
            primaryAd.activity = null;
            primaryAd = null;
        }
        if(null != secondaryAd){
            AdController controller = secondaryAd.adapter;
            if(null != controller){
                controller.destroy(activity);
            }
            secondaryAd.listener = null;
            secondaryAd.activity = null;
            secondaryAd = null;
        }
        overlayView = null;
        anchorView = null;
        // listener, shownAt and dismissed are left as they are on the old object; only the static
        // reference is dropped.
        instance = null;
    }
}
