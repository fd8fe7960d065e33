package app.util5;

import base.AnalyticsHelper;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.p_2;
import androidx.appcompat.widget.i_2;
import androidx.window.layout.d_2;

import ads2.AdsInitializer;

import adconfig.AdLoadOptions;

import adtypes.AdTypes;

import com.google.android.gms.internal.measurement.zzoj;

import requests.AdRequestConfig;

import app.util3.CancellableResult;
import app.util3.CommonUtils;
import app.util3.CompletionStates;
import app.util3.EventLoopHolder;
import app.util3.JobHandle;
import app.util3.TaskLoop;
import app.util3.UndispatchedCompletion;

import callbacks.Callback;

import collections.TaskQueue;

import coroutine.Resumable;

import db.Database;

import dispatch.DispatchingContinuation;

import flags.BackendFactory;
import flags.FlagRegistry;
import flags.FlagSource;

import icons.AppIcon;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.internal.ThreadContextKt;

import markers.Marker;

import migration.PostMigrationCallback;

import nativeads.NativeAdRequest;

import org.json.JSONArray;
import org.json.JSONException;

import platform.SdkVersions;

import preload.PreloadConfig;

import kg.ui.resources.TitleResource;

import strings.StringExtensions;

import text.StringFormatter;

public class NotificationActions implements PostMigrationCallback,BackendFactory{
    public static Context appContext;
    public static Boolean instantAppCache;
    public static final Marker undefinedToken = new Marker("UNDEFINED",3);
    public static final Marker reusableClaimed = new Marker("REUSABLE_CLAIMED",3);
    public static final NotificationActions sharedInstance = new NotificationActions();
    public static final NotificationActions defaultInstance = new NotificationActions();

    // Reads the JSON list of "pg-" prefixed entries and adds one request per recognised prefix.
    public static final void parseActionOrder(Context context, ArrayList list, String json, String appId, AdLoadOptions options) {
        try {
            JSONArray jSONArray = new JSONArray(json);
            int count = jSONArray.length();
            for (int i = 0; i < count; i++) {
                String str = jSONArray.getString(i);
                AnalyticsHelper.checkValueNotNull(str, "order");
                if (StringExtensions.startsWith(str, "pg-b-", false, 2)) {
                    String id = StringExtensions.replace(str, "pg-b-", "", false, 4);
                    if (id.length() != 0) {
                        i_2 pairBundle = new i_2(id);
                        ((Bundle) pairBundle.b).putString("app_id", appId);
                        AppIcon icon = options.icon;
                        if (icon != null) {
                            ((Bundle) pairBundle.b).putInt("app_icon", icon.resId);
                        }
                        list.add(new AdRequestConfig(AdTypes.banner, str, pairBundle));
                    }
                } else if (StringExtensions.startsWith(str, "pg-i-", false, 2)) {
                    String id = StringExtensions.replace(str, "pg-i-", "", false, 4);
                    if (id.length() != 0) {
                        i_2 pairBundle = new i_2(id);
                        ((Bundle) pairBundle.b).putString("app_id", appId);
                        AppIcon icon = options.icon;
                        if (icon != null) {
                            ((Bundle) pairBundle.b).putInt("app_icon", icon.resId);
                        }
                        list.add(new AdRequestConfig(AdTypes.interstitial, str, pairBundle));
                    }
                } else if (StringExtensions.startsWith(str, "pg-v-", false, 2)) {
                    String id = StringExtensions.replace(str, "pg-v-", "", false, 4);
                    if (id.length() != 0) {
                        i_2 pairBundle = new i_2(id);
                        ((Bundle) pairBundle.b).putString("app_id", appId);
                        AppIcon icon = options.icon;
                        if (icon != null) {
                            ((Bundle) pairBundle.b).putInt("app_icon", icon.resId);
                        }
                        list.add(new AdRequestConfig(AdTypes.video, str, pairBundle));
                    }
                } else if (StringExtensions.startsWith(str, "pg-o-", false, 2)) {
                    String id = StringExtensions.replace(str, "pg-o-", "", false, 4);
                    if (id.length() != 0) {
                        i_2 pairBundle = new i_2(id);
                        ((Bundle) pairBundle.b).putString("app_id", appId);
                        AppIcon icon = options.icon;
                        if (icon != null) {
                            ((Bundle) pairBundle.b).putInt("app_icon", icon.resId);
                        }
                        list.add(new AdRequestConfig(AdTypes.appOpen, str, pairBundle));
                    }
                } else if (StringExtensions.startsWith(str, "pg-n-", false, 2)) {
                    p_2.I(list, new NativeAdRequest(context, appId, StringExtensions.replace(str, "pg-n-", "", false, 4)), options, str);
                } else if (StringExtensions.startsWith(str, "pg-nb-", false, 2)) {
                    String id = StringExtensions.replace(str, "pg-nb-", "", false, 4);
                    if (id.length() != 0) {
                        i_2 pairBundle = new i_2(id);
                        ((Bundle) pairBundle.b).putString("app_id", appId);
                        int layoutId = options.layoutId;
                        if (layoutId != 0) {
                            ((Bundle) pairBundle.b).putInt("layout_id", layoutId);
                        }
                        AppIcon icon = options.icon;
                        if (icon != null) {
                            ((Bundle) pairBundle.b).putInt("app_icon", icon.resId);
                        }
                        list.add(new AdRequestConfig(AdTypes.nativeBanner, str, pairBundle));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Bits 8 and 16 of the mask select the default (null) options and preload config.
    public static void parseLegacyActionsDefault(NotificationActions lifecycleMapping,Context context,ArrayList arrayList,String str,AdLoadOptions msgItem,PreloadConfig preloadCfgConfig,int i) {
        lifecycleMapping.parseLegacyActions(context,arrayList,str,(i & 8) != 0 ? null : msgItem,(i & 16) != 0 ? null : preloadCfgConfig);
    }

    public static String formatBoundsMessage(int index, int size, String description) {
        if (index < 0) {
            return StringFormatter.lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return StringFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentFormatted(boolean expression, String errorMessageTemplate, int p2) {
        if (!expression) {
            throw new IllegalArgumentException(StringFormatter.lenientFormat(errorMessageTemplate, Integer.valueOf(p2)));
        }
    }

    public static void checkArgumentFormattedLong(boolean expression, String errorMessageTemplate, long p2) {
        if (!expression) {
            throw new IllegalArgumentException(StringFormatter.lenientFormat(errorMessageTemplate, Long.valueOf(p2)));
        }
    }

    public static void checkArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String string;
            if (index < 0) {
                string = StringFormatter.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                string = StringFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(string);
        }
        return index;
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatBoundsMessage(index, size, "index"));
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String msg;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                msg = formatBoundsMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                msg = formatBoundsMessage(end, size, "end index");
            } else {
                msg = StringFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateFormatted(boolean expression, String errorMessageTemplate, int p2) {
        if (!expression) {
            throw new IllegalStateException(StringFormatter.lenientFormat(errorMessageTemplate, Integer.valueOf(p2)));
        }
    }

    public static void checkStateFormattedObject(boolean expression, String errorMessageTemplate, Object p2) {
        if (!expression) {
            throw new IllegalStateException(StringFormatter.lenientFormat(errorMessageTemplate, p2));
        }
    }

    public static void checkStateMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    // Cached per application context; older platforms are probed through the instant apps runtime class.
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = instantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        instantAppCache = null;
        if (SdkVersions.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    public static boolean absGreaterThan(float a,float b) {
        return Math.abs(a) > Math.abs(b);
    }
    public static int nextPowerOfTwo(int i) {
        return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
    }
    // Resumes through the dispatcher when needed, otherwise on the current event loop unless the job is already cancelled.
    public static final void resumeCancellableWith(Resumable continuation, Object result, Callback callback) {
        if (!(continuation instanceof DispatchingContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
        Object state = CompletionStates.toState(result, callback);
        if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            return;
        }
        EventLoopHolder holder = EventLoopHolder.INSTANCE;
        TaskLoop eventLoop = EventLoopHolder.getEventLoop();
        if (eventLoop.isUnconfinedLoopActive()) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            TaskQueue queue = eventLoop.unconfinedQueue;
            if (queue == null) {
                queue = new TaskQueue<>();
                eventLoop.unconfinedQueue = queue;
            }
            queue.addLast(dispatched);
            return;
        }
        eventLoop.incrementUseCount(true);
        try {
            JobHandle job = dispatched.getContext().get(JobHandle.Key.INSTANCE);
            boolean cancelled = false;
            if (job != null && !job.isActive()) {
                CancellationException cancellation = job.getCancellationException();
                if (state instanceof CancellableResult) {
                    CancellableResult cancellable = (CancellableResult) state;
                    cancellable.onCancellation.invoke(cancellation);
                }
                dispatched.resumeWith(Result.constructor_impl(CommonUtils.createFailure(cancellation)));
                cancelled = true;
            }
            if (!cancelled) {
                Resumable delegate = dispatched.continuation;
                Object countOrElement = dispatched.countOrElement;
                CoroutineContext context = delegate.getContext();
                Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                UndispatchedCompletion completion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
                try {
                    dispatched.continuation.resumeWith(result);
                } finally {
                    if (completion == null || completion.clearThreadContext()) {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                }
            }
            do {
            } while (eventLoop.processUnconfinedEvent());
        } catch (Throwable exception) {
            try {
                dispatched.handleFatalException(exception, null);
            } catch (Throwable fatal) {
                eventLoop.decrementUseCount(true);
                throw fatal;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    public static void resumeCancellableWithDefault(Resumable continuation, Object result, Callback callback,int i) {
        resumeCancellableWith(continuation, result, (i & 2) != 0 ? null : callback);
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void resetPeriodCount(Database database) {
        database.execSql("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        ContentValues values = new ContentValues(1);
        values.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        database.update("WorkSpec", 3, values, "last_enqueue_time = 0 AND interval_duration <> 0 ", new Object[0]);
    }

    @Override
    public Object createBackend() {
        FlagSource source = FlagRegistry.source;
        return zzoj.zzv();
    }

    public void parseLegacyActions(final Context context,final ArrayList<AdRequestConfig> requestList,final String action, final AdLoadOptions msgItem,final PreloadConfig preloadCfgConfig) {
        try {
            JSONArray jSONArray = new JSONArray(action);
            int count = jSONArray.length();
            for (int i = 0; i < count; i++) {
                String str = jSONArray.getString(i);
                AnalyticsHelper.checkValueNotNull(str, d_2.q("", ""));
                if (StringExtensions.startsWith(str, d_2.q("", ""), false, 2)) {
                    String str2 = StringExtensions.replace(str, d_2.q("", ""), "", false, 4);
                    AnalyticsHelper.checkParameterNotNull(requestList, d_2.q("", ""));
                    if (!TextUtils.isEmpty(str2)) {
                        i_2 pairBundle = new i_2(str2);
                        if (msgItem != null && !AnalyticsHelper.areEqual("", "")) {
                            ((Bundle) pairBundle.b).putString(d_2.q("", ""), "");
                        }
                        requestList.add(new AdRequestConfig(AdsInitializer.bannerClassName, str, pairBundle));
                    }
                } else if (StringExtensions.startsWith(str, d_2.q("", ""), false, 2)) {
                    String str3 = StringExtensions.replace(str, d_2.q("", ""), "", false, 4);
                    AnalyticsHelper.checkParameterNotNull(requestList, d_2.q("", ""));
                    if (!TextUtils.isEmpty(str3)) {
                        i_2 pairBundle2 = new i_2(str3);
                        if (msgItem != null && !AnalyticsHelper.areEqual("", "")) {
                            ((Bundle) pairBundle2.b).putString(d_2.q("", ""), "");
                        }
                        if (preloadCfgConfig != null) {
                            ((Bundle) pairBundle2.b).putString(d_2.q("", ""), preloadCfgConfig.value);
                        }
                        requestList.add(new AdRequestConfig(AdsInitializer.rewardedClassName, str, pairBundle2));
                    }
                } else if (StringExtensions.startsWith(str, d_2.q("", ""), false, 2)) {
                    String str4 = StringExtensions.replace(str, d_2.q("", ""), "", false, 4);
                    AnalyticsHelper.checkParameterNotNull(requestList, d_2.q("", ""));
                    if (!TextUtils.isEmpty(str4)) {
                        i_2 pairBundle3 = new i_2(str4);
                        if (msgItem != null && !AnalyticsHelper.areEqual("", "")) {
                            ((Bundle) pairBundle3.b).putString(d_2.q("", ""), "");
                        }
                        requestList.add(new AdRequestConfig(AdsInitializer.interstitialClassName, str, pairBundle3));
                    }
                } else if (StringExtensions.startsWith(str, d_2.q("", ""), false, 2)) {
                    String str5 = StringExtensions.replace(str, d_2.q("", ""), "", false, 4);
                    AnalyticsHelper.checkParameterNotNull(context, d_2.q("", ""));
                    d_2.q("", "");
                    AnalyticsHelper.checkParameterNotNull(requestList, d_2.q("", ""));
                    if (!TextUtils.isEmpty(str5)) {
                        i_2 pairBundle4 = new i_2(str5);
                        if (msgItem != null && !AnalyticsHelper.areEqual("", "")) {
                            ((Bundle) pairBundle4.b).putString(d_2.q("", ""), "");
                        }
                        requestList.add(new AdRequestConfig(AdsInitializer.nativeClassName, str, pairBundle4));
                    }
                } else if (StringExtensions.startsWith(str, d_2.q("", ""), false, 2)) {
                    p_2.H(requestList, new TitleResource(context, StringExtensions.replace(str, d_2.q("", ""), "", false, 4)), str, msgItem);
                } else if (StringExtensions.startsWith(str, d_2.q("", ""), false, 2)) {
                    String str6 = StringExtensions.replace(str, d_2.q("", ""), "", false, 4);
                    AnalyticsHelper.checkParameterNotNull(requestList, d_2.q("", ""));
                    if (!TextUtils.isEmpty(str6)) {
                        i_2 pairBundle5 = new i_2(str6);
                        if (msgItem != null) {
                            if (msgItem.layoutId != 0) {
                                ((Bundle) pairBundle5.b).putInt(d_2.q("", ""), msgItem.layoutId);
                            }

                            if (!AnalyticsHelper.areEqual("", "")) {
                                ((Bundle) pairBundle5.b).putString(d_2.q("", ""), "");
                            }

                            ((Bundle) pairBundle5.b).putInt(d_2.q("", ""), 1);
                        }
                        requestList.add(new AdRequestConfig(AdsInitializer.appOpenClassName, str, pairBundle5));
                    }
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
