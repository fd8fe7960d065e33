/*
 * Bundles many single-method callbacks into one class: the constructor stores a target object and
 * a kind, and each interface method casts the target to the type it needs. apply and invoke switch
 * on kind to choose their behaviour, while the other methods each serve one target type: a Flutter
 * reply callback, a Crashlytics analytics hookup, a debug preference toggle, saved-files tab
 * setup, a path-provider message and a splash-screen event that shows an ad. The caller must pair
 * kind and target correctly, because a mismatched target fails with a ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.preference.Preference;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.binding.TabTextBinding;
import app.debug.DebugAdPreferenceFragment;
import app.debug.DebugPreferenceFragment;
import app.dispatch.PlayerHolder;
import app.monitor.FileWatcher;
import app.monitor.ScanServiceHelper;
import breadcrumbs.BreadcrumbHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.internal.Intrinsics;
import config.ConfigStore;
import crashanalytics.AnalyticsBridge;
import crashanalytics.AnalyticsProxy;
import crashevents.BlockingEventLogger;
import crashevents.BreadcrumbReceiver;
import crashevents.OriginEventLogger;
import deferred.DeferredValue;
import deferred.ValueProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;
import measurement.AnalyticsConnection;
import com.google.android.exoplayer2.util.ListenerSet;
import app.ads4.AdManager;
import io.reactivex.Observable;
import com.google.android.exoplayer2.video.VideoSize;
import watchers.ChatFileListener;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import whatsapp.scan.whatscan.base.event.EventListener;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.service.ChatService;
import whatsapp.scan.whatscan.ui.activity.SplashActivity;
import whatsapp.scan.whatscan.ui.activity.savedfiles.SavedFilesActivity;
import whatsapp.scan.whatscan.util.AppLog;

public final class MultiActionHandler implements EventReporter.DbFunction, ListenerSet.Event, DeferredValue.Handler, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler, Function, Preference.OnPreferenceChangeListener, EventListener, TabLayoutMediator.TabConfigurationStrategy, app.web.LoggingEventFactory.Listener {
   /**
    * Selects the branch in apply and invoke; the other methods ignore it.
    */
   public final int kind;
   /**
    * Cast on each call to the type the running method expects.
    */
   public final Object target;

   public MultiActionHandler(Object events,int kind) {
      this.kind = kind;
      this.target = events;
   }

   @Override
   public Object apply(Object input) {
      // Kind 0 records dropped events, kind 7 forwards to a callback, and any other kind handles a
      // foreground change for a ChatService.
      switch(this.kind) {
         case 0:
             EventReporter eventReporter = (EventReporter) this.target;
             Cursor cursor = (Cursor) input;
             Objects.requireNonNull(eventReporter);
             // Each row gives column 0 as the id and column 1 as the transport name, and each one
             // is recorded as dropped for MESSAGE_TOO_OLD; an empty cursor records nothing.
             while(cursor.moveToNext()) {
                 int eventId = cursor.getInt(0);
                 String transportName = cursor.getString(1);
               eventReporter.recordDropped(eventId, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
            }

            return null;
               case 7:
                   // After a null check on the callback, the input goes straight to it and its
                   // result is returned.
                   final Function1 callback = (Function1) this.target;
                   final WhatsAccountDbHelper.Companion companion = WhatsAccountDbHelper.Companion;
                   Intrinsics.checkNotNullParameter(callback, androidx.window.layout.d_2.q("S3RfcDA=", "eplbTxMP"));
                   return callback.invoke(input);
               default:
                   // The target is taken as the service and the input as a Boolean foreground
                   // flag.
                   ChatService owner = (ChatService) this.target;
                   Boolean isAppForeground = (Boolean) input;
                   int state = ChatService.DEFAULT_STATE;
                   Objects.requireNonNull(owner);

                   // Once scanStarted is true, later calls skip this block and emit an empty
                   // Observable, as does any call with a false flag.
                   if (isAppForeground && !owner.scanStarted) {
                            owner.scanStarted = true;
                            // The per-directory watchers are tried first; the single fallback
                            // watcher below is only set up when that reports failure.
                            boolean watchingSuccess = owner.watchChatDirectories();
                            if (!watchingSuccess) {
                                String tag = ScanServiceHelper.serviceTag;
                                File dirToObserve;
                                // On API 30 and above the fallback watches a fixed path under
                                // external storage; below that, the external storage root itself.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    dirToObserve = new File(Environment.getExternalStorageDirectory(), androidx.window.layout.d_2.q("Fm4BcgJpFi8iZTJpKC8=", "7PWemr3R"));
                                }
                                else {
                                    dirToObserve = Environment.getExternalStorageDirectory();
                                }
                                File dir = null;
                                // A missing directory leaves dir null, so no watcher is made, yet
                                // the Observable still emits TRUE.
                                if (dirToObserve.exists()) {
                                    dir = dirToObserve;
                                }
                                if (dir != null) {
                                    final FileWatcher _watcher = new FileWatcher(dir.getAbsolutePath());
                                    // The watcher starts with enabled set to false, and its
                                    // listener gets both the owner and the watcher itself.
                                    _watcher.enabled = false;
                                    _watcher.listener = new ChatFileListener(owner, _watcher);
                                    // A stopped owner gets no watcher registered or started.
                                    // Under the owner's lock, so a stop cannot clear the map between the check and the put.
                                    synchronized (owner) {
                                        if (!owner.stopped) {
                                            AppLog.logInfo(androidx.window.layout.d_2.q("AGJBZQR2XHJScyJhJnRNLT4=", "cCzh8kd4") + dir.getAbsolutePath());
                                            // Keyed by absolute path, so a second put for the same
                                            // path replaces the earlier entry in the map.
                                            owner.fileObservers.put(dir.getAbsolutePath(), _watcher);
                                            _watcher.startWatching();
                                        }
                                    }
                                }
                            }
                            // TRUE is emitted whenever this call started the scan, whether or not
                            // a watcher was registered.
                            return Observable.just(Boolean.TRUE);
                   }
                   return Observable.empty();
      }
   }

   @Override
   public void reply(Object result) {
      Function0 onDone = (Function0) this.target;
      Intrinsics.checkNotNullParameter(onDone, androidx.window.layout.d_2.q("S2NTbBpiWGNr", "oCAiLQQT"));
      onDone.invoke();
   }

   @Override
   public void handle(final ValueProvider provider) {
       AnalyticsProxy handler;

       handler = (AnalyticsProxy)this.target;

       handler.getClass();
       Log.isLoggable("FirebaseCrashlytics", 3);
       final AnalyticsConnection analytics = (AnalyticsConnection) provider.get();

       // Events logged here go to the analytics connection; the blocking logger made below wraps
       // it with a 500 millisecond timeout.
       final OriginEventLogger koperDeferred = new OriginEventLogger(analytics);

       final AnalyticsBridge bridge = new AnalyticsBridge();

       AnalyticsConnection.Handle listenerRegistration = analytics.registerListener("clx", bridge);
       if (listenerRegistration == null) {
            String v;
             Log.isLoggable("FirebaseCrashlytics", 3);

            // Only tried when the clx registration returned null; success here logs a warning
            // suggesting an SDK update.
            listenerRegistration = analytics.registerListener("crash", bridge);

            if (listenerRegistration != null) {
                v = "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.";
                Log.w("FirebaseCrashlytics", v, null);
            }
         }

       if (listenerRegistration != null) {
           Log.isLoggable("FirebaseCrashlytics", 3);
           final BreadcrumbReceiver crashlyticsOriginEventEncoder = new BreadcrumbReceiver();

           final BlockingEventLogger crashlyticsDeferredScheduler = new BlockingEventLogger(koperDeferred, 500, TimeUnit.MILLISECONDS);
           // The lock on the handler covers both copying the existing breadcrumb handlers and
           // publishing the new receiver and logger, so code that also locks the handler sees the
           // copy and the switch as one step.
           synchronized (handler) {
               final Iterator<BreadcrumbHandler> iterator = handler.breadcrumbHandlers.iterator();
               while (iterator.hasNext()) {
                   crashlyticsOriginEventEncoder.register(iterator.next());
               }
               bridge.breadcrumbReceiver = crashlyticsOriginEventEncoder;
               bridge.eventLogger = crashlyticsDeferredScheduler;
               handler.breadcrumbSource = crashlyticsOriginEventEncoder;
               handler.eventLogger = crashlyticsDeferredScheduler;
           }
       }
       else {
           // Both registrations returned null, so the bridge stays unconnected and the handler
           // keeps its previous source and logger.
           Log.w("FirebaseCrashlytics",
                   "Could not register Firebase Analytics listener; a listener is already registered.", null);
       }
   }

   @Override
   public boolean onPreferenceChange(Preference preference, Object newValue) {
      DebugPreferenceFragment fragment = (DebugAdPreferenceFragment) this.target;
      Intrinsics.checkNotNullParameter(fragment, androidx.window.layout.d_2.q("Gmgbc0sw", "8FnroOH4"));
      Intrinsics.checkNotNullParameter(preference, androidx.window.layout.d_2.q("U2Fcbxh5VG8Hc3ZwNXIMbSJ0FnJvMD4=", "4ElQJuWJ"));
      if (Boolean.parseBoolean(newValue.toString())) {
         String s = fragment.getDataStore()
                 .getString(androidx.window.layout.d_2.q("CmURdTZfGWE8aT1lDGMHcgNfEmQvbyJkMXI-c110F2kAZw==", "Ta8cQhyo"), "");
         ConfigStore.getInstance(fragment.getHostActivity()).value = s;
         // The value is set first and apply is called afterwards with the host activity, so apply
         // sees the new value.
         ConfigStore.getInstance(fragment.getHostActivity()).apply(fragment.getHostActivity());
      } else {
         ConfigStore.getInstance(fragment.getHostActivity()).value = "";
         ConfigStore.getInstance(fragment.getHostActivity()).apply(fragment.getHostActivity());
         fragment.showMessage(androidx.window.layout.d_2.q("AGEHaSdlV2Mpci_l6r-Dke3m_ZKVut_lg7LVhfvpoq1C5v2StLr45smirqTe6d2Yj66k",
                 "40H5A5GI"));
      }
      return true;
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      SavedFilesActivity activity = (SavedFilesActivity) this.target;
      final String title = activity.tabTitles.get(position);
      final TabTextBinding binding = activity.pageViews.get(position);
      binding.tvText.setText( title);
      // Long clicks are turned off and, on API 26 and above, the tooltip text is set empty.
      tab.view.setLongClickable(false);
      if (Build.VERSION.SDK_INT >= 26) {
         tab.view.setTooltipText("");
      }

      // Setting the custom view refreshes the tab, so it shows at once.
      tab.setCustomView(binding.getRoot());
   }

   @Override
   public void invoke(Object receiver) {
      AnalyticsListener.EventTime eventTime;
      // Kind 1 reports the holder's suppression reason, kind 2 a new video size, and any other
      // kind a seek start with the stored event time.
      switch(this.kind) {
      case 1:
         PlayerHolder holder = (PlayerHolder)this.target;
         Player.Listener listener = (Player.Listener) receiver;
         listener.onPlaybackSuppressionReasonChanged(holder.suppressionReason);
         return;
      case 2:
         VideoSize videoSize = (VideoSize)this.target;
         Player.Listener sizeListener = (Player.Listener)receiver;
         sizeListener.onVideoSizeChanged(videoSize);
         return;
      default:
         eventTime = (AnalyticsListener.EventTime) this.target;
         AnalyticsListener playbackListener = (AnalyticsListener)receiver;
         playbackListener.onSeekStarted(eventTime);
         return;
      }
   }

   @Override
   public void onMessage(Object action, BasicMessageChannel.Reply reply) {
       Messages.PathProviderApi api = (Messages.PathProviderApi) this.target;
       ArrayList<Object> to_wrap = new ArrayList<>();
       try {
           File externalFilesDir = ((PathProviderPlugin) api).context.getExternalFilesDir(null);
           to_wrap.add(0, externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
       } catch (Throwable t) {
           to_wrap = Messages.wrapError(t);
       }
       reply.reply(to_wrap);
   }

   @Override
   public void onEvent2(final String s,final Intent intent) {
      final Activity activity = (SplashActivity) this.target;
      final int initialCode = SplashActivity.initialCode;
      activity.getClass();
      if (androidx.window.layout.d_2.q("MlZ8TidfIU4QUwZMCFMQXzBEbEMFSQ1LEkYKUmtUOVAlT3pFIFM=", "sCw9snch").equals(s)) {
         final String logTag = AdManager.logTag;
         if (!activity.isFinishing()) {
            if (!activity.isDestroyed()) {
               // The counter goes up before showAd runs, so it already includes this request.
               ++AdManager.pendingShowA;
               AppLog.logDirect(AdManager.logTag, androidx.window.layout.d_2.q("oab55p-hgr_U5_6LYun-lpeskubAk6u8zSCmnJBzFmwpcwfpkrVK5825s4fy5OKGMGQ=", "xwHo3jQd"));
               AdManager.showAd(activity, androidx.window.layout.d_2.q("HXAfYSJoKGEsXyhsOmNr", "W5sOgiaA"));
            }
         }
      }
   }
}
