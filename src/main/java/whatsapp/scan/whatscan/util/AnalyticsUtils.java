package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.os.Bundle;

import androidx.window.layout.d_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import channel.ChannelUtil;
import config.RemoteSwitches;
import prefs.PrefsStore;
import reporting.ExceptionReporter;
import tracking.EventTracker;

public class AnalyticsUtils {

    public static String defaultSource = d_2.q("", "");


    public static void logDefaultEvent(Context aContext, String aName) {
        if (null == aContext) {
            return;
        }
        String channel = ChannelUtil.getChannel(aContext);
        logEventWithParams(aContext, aName, new String[]{d_2.q("", "")}, new String[]{channel});
    }

    public static void logEvent(Context aContext, String aName, String source) {
        if (null == aContext) {
            return;
        }

        AppLog.onInfo(
                d_2.q("", "") + aName + d_2.q("", "") + source);

        EventTracker.trackEvent(aContext, aName, defaultSource, source);
    }


    public static void logEventWithParams(Context aContext, String aEventName, String[] aParamsKey, Object[] aParamsValue) {
        AppLog.onInfo(
                d_2.q("",
                        ""));
        androidx.fragment.app.m_2.g("LXITYwNpNGd14sKCaXM9bhVFRWUndHQg", "BHYrhZlG", new StringBuilder(), aEventName);
        if (aParamsKey.length == aParamsValue.length) {
            for (int i = 0; i < aParamsKey.length; i++) {
                StringBuilder builder = new StringBuilder();
                builder.append(d_2.q("", ""));
                androidx.activity.r.e(builder, aParamsKey[i], "Fj0g", "H8667fCv");
                AppLog.onInfo(builder.append(aParamsValue[i]).toString());
            }
        }
        AppLog.onInfo(
                d_2.q("",
                        ""));
        // The switch is read once from the stored config and defaults to enabled.
        if (RemoteSwitches.analyticsEnabled == null) {
            String config = PrefsStore.getConfigJson(aContext);
            boolean enabled = true;
            if (!config.equals("")) {
                try {
                    JSONObject object = new JSONObject(config);
                    if (object.has(d_2.q("", ""))
                            && object.getInt(d_2.q("", "")) != 1) {
                        enabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            RemoteSwitches.analyticsEnabled = enabled;
        }
        if (RemoteSwitches.analyticsEnabled) {
            try {
                Bundle bundle = new Bundle();
                for (int i = 0; i < aParamsKey.length; i++) {
                    if (aParamsValue[i] instanceof String) {
                        bundle.putString(aParamsKey[i], (String) aParamsValue[i]);
                    } else if (aParamsValue[i] instanceof Long) {
                        bundle.putLong(aParamsKey[i], (Long) aParamsValue[i]);
                    }
                }
                FirebaseAnalytics.getInstance(aContext).a.zzy(aEventName, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logException(Context context, Throwable throwable) {
        if (null == context) {
            return;
        }
        try {
            ExceptionReporter.getInstance().recordException(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
