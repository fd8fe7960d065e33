package app.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.window.layout.d_2;

import adapters.AdController;
import adapters.BaseRewardedLoader;
import listeners.AdEventListener;
import logging.AppLogger;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;
import tracking.EventTracker;

public class NativeLoader extends AdLoaderBase {
    static {
        d_2.q("", "");
    }

    public Activity activity;
    public AdEventListener listener;

    public BaseRewardedLoader adapter;

    public AdController.AdCallback adListener = new AdController.AdCallback() {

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
        public void onRewarded(Context context) {
            if (adapter != null) {
                if (context != null) {
                    EventTracker tracker = EventTracker.getInstance();
                    // status -1 means the tracker has not been initialised yet
                    if (tracker.status == -1) {
                        tracker.init(context);
                    }
                    if (tracker.status != 0) {
                        EventTracker.getInstance().logEvent(context, adapter.getAdName(), d_2.q("", ""));
                    }
                }
            }
            if (listener != null) {
                listener.onRewarded(context);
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
                    adapter = (BaseRewardedLoader) adsAdaperClass.newInstance();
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
