/*
 * Runs one of eight deferred actions chosen by the integer given to the constructor, with b and c
 * holding that action's two inputs. Each case casts b and c to the types it expects, so a kind
 * paired with the wrong objects fails with ClassCastException only when run is called. The actions
 * forward a runnable to a task, deliver a window layout, session key, video size or billing result
 * to a listener, or run a runnable under a set thread priority and strict-mode policy. The others
 * launch a chat intent from a DirectChatActivity or open a downloaded file.
 */
package androidx.lifecycle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.StrictMode;

import java.io.File;
import java.util.List;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import billing.BillingCallback;
import app.binding.PhoneInputBinding;
import kotlin.jvm.internal.Intrinsics;
import player.Session;
import threading.ThreadPriorityTask;
import app.web.BlobDownloadObserver;
import app.web.FileOpenObserver;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.DirectChatActivity;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;

public final class d_2 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 6 have their own case, and any other value takes the
     * default branch.
     */
    public final int a_5;
    public final Object b;
    public final Object c;

    /**
     * The inputs are passed first and second but the kind comes last, so the parameter order
     * differs from the field order.
     */
    public d_2(Object first, Object second, int kind) { this.a_5 = kind; this.b = first; this.c = second; }

    @Override
    public final void run() {
        switch (a_5) {
            // The Kotlin intrinsic throws with the given parameter name if either input is null,
            // before c is called.
            case 0: { e_2 task = (e_2) this.b; Runnable runnable = (Runnable) this.c; Intrinsics.checkNotNullParameter(task, "this$0"); Intrinsics.checkNotNullParameter(runnable, "$runnable"); task.c(runnable); return; }
            case 1: { Consumer<WindowLayoutInfo> layoutListener = (Consumer<WindowLayoutInfo>) this.b; WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) this.c; Intrinsics.checkNotNullParameter(layoutListener, "this$0"); Intrinsics.checkNotNullParameter(windowLayoutInfo, "$newLayoutInfo"); layoutListener.accept(windowLayoutInfo); return; }
            case 2: { Session session = (Session) this.b; Session.Callback callback = (Session.Callback) this.c;
                callback.onResult(session.getKey()); return; }
            case 3: { VideoRendererEventListener listener = (VideoRendererEventListener) this.b; VideoSize videoSize = (VideoSize) this.c;
                listener.onVideoSizeChanged(videoSize); return; }
            // Priority and policy are applied to the current thread before the runnable runs, so
            // the runnable executes under them. A null policy leaves the thread's existing
            // strict-mode policy in place.
            case 4: { ThreadPriorityTask task = (ThreadPriorityTask) this.b; Runnable runnable = (Runnable) this.c; android.os.Process.setThreadPriority(task.priority); StrictMode.ThreadPolicy policy = task.policy; if (policy != null) { StrictMode.setThreadPolicy(policy); } runnable.run(); return; }
            case 5: {
                BillingCallback billingCallback = (BillingCallback) this.b;
                String data = (String) this.c;
                // A null callback drops the result instead of throwing.
                if (billingCallback != null) {
                    billingCallback.onResult(data);
                }
                return; }
            // Reads the typed message from the activity's binding. The number in c is used as
            // given, with the selected country code prefixed when the URI is formatted.
            case 6: { final DirectChatActivity activity = (DirectChatActivity) this.b; final String sanitizedNumber = (String) this.c; int i = DirectChatActivity.defaultValue; final String message = ((PhoneInputBinding) activity.binding).phoneInput.getText().toString();
                try {
                    // The action and URI template are decoded at run time by q. The message is
                    // URI-encoded so spaces and symbols survive inside the URI.
                    Intent intent = new Intent(androidx.window.layout.d_2.q( "Cm4jcgppIC4mbiJlJ3R2YRJ0Wm8nLhhJCFc=","mokGeDY9"), Uri.parse(String.format(androidx.window.layout.d_2.q("BnQHcCI6WC8pcCIuJGgHdBRhA3BeYz9tGnM9bic_BGgBbhY9dHNRdC14Pz12cw==","5XCt9Lgg"),((PhoneInputBinding) activity.binding).countryPicker.getSelectedCountryCode() + sanitizedNumber, Uri.encode(message))));
                    // MATCH_DEFAULT_ONLY limits the list to activities that accept the default
                    // category, which is what startActivity considers for an implicit intent.
                    List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    AppLog.logInfo(androidx.window.layout.d_2.q("jJT_4sWAlZTI4t-AsZTm4vOAF2kCZTN0SGM5YTsgAnQPcgfixYCVlMji34CxlObi84CRlPDixICKlNHi24CTlO7i54CzlPfi3ICplNPi8oCFlPPi5ICylOjixYCtlPHi-oCRlNHi44CqlMvix4CElOfi54CSlNDi_ICzlM_i5YCMlIA=","hQOqPVIS"));
                    boolean secondPackageFound = false;
                    boolean firstPackageFound = false;
                    // Checks every resolver against two decoded package names. The flags only go
                    // from false to true, so a package listed twice changes nothing.
                    for (ResolveInfo resolveInfo : resolveInfoList) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        String packageName = activityInfo.applicationInfo.packageName;
                        AppLog.logInfo(androidx.window.layout.d_2.q("j5TqIEdhBmsuZzNOKG09Og==","1mmh7emh") + packageName + androidx.window.layout.d_2.q("ZyAXIDlyMWYqciRlLU8qZBRyOg==","IEG7ITue") + resolveInfo.preferredOrder);
                        if (!firstPackageFound && androidx.window.layout.d_2.q("Km80LidoEXQ8YSZw","n9IYPp88").equals(packageName)) {
                            firstPackageFound = true;
                        }
                        if (!secondPackageFound && androidx.window.layout.d_2.q("DW8eLiZoFnQ7YTtwfXdSYg==","08OdZvwE").equals(packageName)) {
                            secondPackageFound = true;
                        }
                    }
                    AppLog.logInfo(androidx.window.layout.d_2.q("hJS7ICZzcWE8Vz5hPXMZcAFCRnMgbitzPjo=","hNf9O9Yn") + secondPackageFound);
                    AppLog.logInfo(androidx.window.layout.d_2.q("jZSwIB9zcWEBVz5hIHMscDc6","JBLzODlF") + firstPackageFound);
                    // When both packages can handle the intent, no package is forced
                    if (secondPackageFound && !firstPackageFound) {
                        // Pinning the package lets only that app handle the intent. If neither
                        // package is found, the intent stays implicit.
                        intent.setPackage(androidx.window.layout.d_2.q("DG9fLgFoWHQBYSZwendZYg==","WUJelEoD"));
                    } else if (firstPackageFound && !secondPackageFound) {
                        intent.setPackage(androidx.window.layout.d_2.q("DW8eLiZoFnQ7YTtw","LZW5pKiT"));
                    }
                    // If nothing can handle the intent, startActivity throws, and the catch below
                    // handles it.
                    activity.startActivity(intent);
                    AppLog.logInfo(androidx.window.layout.d_2.q("iJTs4vqAiZTP4sKAq5TY4uWAV2k7ZS10bWMrYUwgA24O4uyAjJTr4tuAtJTJ4syAk5Sz4t2ArJTN4teA2pTm4v6AmpTu4v-ArZTW4t2AupTx4qeAq5TO4tmAoZS44vKAiJT44vqAiZTP4sKAq5TY4uWA0ZTJ4tqAr5TD4qyAhJTq4uyAjJTr4tuA","qGjxnkhJ"));
                    AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("CmkBZTJ0FGgpdBRwMmdl", "uTCu75s3"), androidx.window.layout.d_2.q("HWUdZA5jG2kraw==","xS71SlCf"));
                    // Counts successful launches. Only when the incremented count equals 1 are
                    // pendingShow and then dialogShowing set, so later launches leave both flags
                    // as they are.
                    AdGate.promptCountC += 1;
                    if (AdGate.promptCountC == 1) {
                        AdGate.pendingShow = true;
                    }
                    // pendingShow was just set on this path, so this holds exactly when the count
                    // is 1.
                    if (AdGate.promptCountC == 1 && AdGate.pendingShow) {
                        AdGate.dialogShowing = true;
                    }
                } catch (Exception exception) {
                    boolean logEnabled = AppLog.enabled;
                    AppLog.logError(exception.getMessage(), exception);
                    // Any failure clears dialogShowing, even if an earlier launch had set it.
                    AdGate.dialogShowing = false;
                }
                return;
            }
            // Wraps the entity's file path in a File and pushes TRUE to a new FileOpenObserver
            // built on the observer's host.
            default: { BlobDownloadObserver action = (BlobDownloadObserver) this.b; DownloadFileEntity entity = (DownloadFileEntity) this.c; new FileOpenObserver(action.host, new File(entity.filePath)).onNext(Boolean.TRUE); return; }
        }
    }
}
