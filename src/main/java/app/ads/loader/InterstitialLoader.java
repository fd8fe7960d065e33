package app.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.window.layout.d_2;

import com.google.ads.ADRequestList;

import adapters.AdController;
import adapters.AdLoader;
import listeners.InterstitialListener;
import logging.AppLogger;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;
import app.ads.util.LowMemoryChecker;

public class InterstitialLoader extends AdLoaderBase {
    static {
        d_2.q("", "");
    }

    public Activity activity;
    public InterstitialListener listener;

    public AdLoader adapter;

    public AdController.AdCallback adListener = new AdController.AdCallback() {

        @Override
        public void onRewarded(Context context) {

        }

        @Override
        public void onAdLoaded(Context context, View view, AdInfo loadData) {
            if (adapter != null) {
                adapter.logLoaded(context);
            }
            if (listener != null) {
                loadData.adTag = getAdTag();
                listener.onAdLoaded(context, loadData);
            }
        }

        @Override
        public void onAdClicked(Context context, AdInfo info) {
            if (adapter != null) {
                adapter.logClicked(context);
            }
            if (listener != null) {
                info.adTag = getAdTag();
                listener.onAdClicked(context, info);
            }

            recordClick(context);
        }

        @Override
        public void onAdLoadFailed(Context context, AdError error) {
            AppLogger.getInstance().log(error.toString());

            if (adapter != null) {
                adapter.logFailed(context, error.toString());
            }

            tryLoad(nextItem());
        }

        @Override
        public boolean isAutoRefresh() {
            return false;
        }

        @Override
        public void onAdClosed(Context context) {
            if (listener != null) {
                listener.onAdClosed(context);
            }
        }

        @Override
        public void onAdImpression(Context context) {
            if (adapter != null) {
                adapter.logImpression(context);
            }
        }

    };


    public final AdRequestConfig nextItem() {
        AdRequestConfig config = null;
        if (requestList != null && requestList.size() > 0 && index < requestList.size()) {
            config = requestList.get(index);
            index++;
        }
        return config;
    }


    public void start(Activity activity, ADRequestList list, boolean force) {
        this.activity = activity;
        Context context = activity.getApplicationContext();
        this.forceLoad = force;
        this.adTag = "";

        if (list.getADListener() == null) {
            throw new IllegalArgumentException(d_2.q("",
                    ""));
        }
        if (!(list.getADListener() instanceof InterstitialListener)) {
            throw new IllegalArgumentException(d_2.q("",
                    ""));
        }
        this.index = 0;
        this.listener = (InterstitialListener) list.getADListener();
        this.requestList = list;

        if (LowMemoryChecker.getInstance().isLowMemory(context)) {
            AdError error = new AdError(d_2.q("", ""));
            if (listener != null) {
                listener.onAdFailed(error);
            }
            listener = null;
            this.activity = null;
            return;
        }

        tryLoad(nextItem());
    }


    public final void tryLoad(AdRequestConfig config) {
        if (this.activity == null) {
            AdError error = new AdError(d_2.q("", ""));
            if (listener != null) {
                listener.onAdFailed(error);
            }
            listener = null;
            this.activity = null;
            return;
        }
        Context context = this.activity.getApplicationContext();
        if (config != null && !shouldSkipLoad(context)) {
            if (config.adapterClassName != null) {
                try {
                    if (adapter != null) {
                        adapter.destroy(this.activity);
                    }
                    String adapterName = config.adapterClassName;
                    Class<?> adsAdaperClass = Class.forName(adapterName);
                    adapter = (AdLoader) adsAdaperClass.newInstance();
                    adapter.load(this.activity, config, adListener);
                    if (adapter != null) {
                        adapter.logRequested(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AdError error = new AdError(d_2.q("",
                            ""));
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                    listener = null;
                    this.activity = null;
                    return;
                }
            } else {
                tryLoad(nextItem());
            }
        } else {
            AdError error = new AdError(d_2.q("",
                    ""));
            if (listener != null) {
                listener.onAdFailed(error);
            }
            listener = null;
            this.activity = null;
        }
    }


}
