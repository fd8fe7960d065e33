package adloader;

import android.app.Activity;

import com.google.ads.ADRequestList;

import adcallback.AdShowCallback;
import app.ads.loader.DefaultLoader;

/** The app-open ad waterfall: a full-screen waterfall that also keeps who hears its show. */
public class OpenAdLoader extends DefaultLoader {
    public AdShowCallback showListener;

    public void load(Activity activity, ADRequestList requests, boolean force) {
        start(activity, requests, force);
    }
}
