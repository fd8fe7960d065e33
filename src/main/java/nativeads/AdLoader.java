package nativeads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.ads.loader.BannerLoader;
import com.google.ads.ADRequestList;
import listeners.BannerListener;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;

/**
 * The bottom native banner (one per process): loads its waterfall once, keeps the loaded view and
 * puts it into the container a screen shows it in, now or when the load ends.
 */
public class AdLoader {
    private static AdLoader instance;

    public AdLoadListener listener;
    public BannerLoader loader;
    public View adView;
    public ViewGroup container;

    public static synchronized AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void load(Activity activity, List<AdRequestConfig> requests) {
        if (loader != null || adView != null || activity == null) {
            return;
        }
        ADRequestList list = new ADRequestList(new BannerListener() {
            @Override
            public void onAdLoaded(Context context, View view, AdInfo info) {
                adView = view;
                attach();
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
            }

            @Override
            public void onAdFailed(AdError error) {
                loader = null;
                if (listener != null) listener.onAdFailed();
            }
        });
        list.addAll(requests);
        loader = new BannerLoader(false);
        loader.start(activity, list, false);
    }

    /** Shows the loaded view in container, or remembers container until the view loads. */
    public void show(Activity activity, ViewGroup container) {
        this.container = container;
        attach();
    }

    private void attach() {
        ViewGroup target = container;
        View view = adView;
        if (target == null || view == null || view.getParent() == target) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        target.removeAllViews();
        target.addView(view);
        target.setVisibility(View.VISIBLE);
    }

    /** Drops the loaded view, so the next load asks again. */
    public void clear() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        container = null;
    }

    public void destroy(Activity activity) {
        BannerLoader current = loader;
        if (current != null && current.adapter != null && activity != null) {
            current.adapter.destroy(activity);
        }
        loader = null;
        listener = null;
    }
}
