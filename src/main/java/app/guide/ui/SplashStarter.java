/*
 * Receives a load outcome through LoadCallback, reports it over a Flutter BasicMessageChannel when
 * an engine API exists, and on a failed load moves the splash activity toward its next step.
 * onResult sends a two-element list holding a key and the boolean result. When the result is
 * false, it then either schedules message 100 on the activity's handler or marks the activity as
 * waiting for an ad. onFailure sends only a key, on its own channel name. Both methods pass
 * replies to the SplashReplyHandler singleton, each through a different wrapper.
 */
package app.guide.ui;

import com.lib.flutter.encrypt.EngineHelper;
import com.lib.flutter.encrypt.FlutterAppApi;

import app.ads.ListenerAdapter;
import app.dispatch.TargetDispatcher;
import app.status.callbacks.LoadCallback;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.ArrayList;
import java.util.Arrays;

import whatsapp.scan.whatscan.ui.activity.SplashActivity;

public class SplashStarter implements LoadCallback {

    public final SplashActivity activity;

    public SplashStarter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isLoaded) {
        // Report to the Flutter side only while its engine is available
        FlutterAppApi flutterApi = EngineHelper.flutterApi;
        // Without a Flutter engine API the report is skipped, but the activity handling below
        // still runs.
        if (flutterApi != null) {
            String key = androidx.window.layout.d_2.q("HXAfYSJoKGY9bCdfMmQ=", "E5m4RZZN");
            SplashReplyHandler replyHandler = SplashReplyHandler.INSTANCE;
            androidx.window.layout.d_2.q("GnkDZRByZw==", "lubVW0nT");
            androidx.window.layout.d_2.q("DWEfbDNhFGs=", "88waFtIU");
            BinaryMessenger messenger = flutterApi.messenger;
            String channelName = androidx.window.layout.d_2.q(
                    "C2VELhBsTHQGZSQuJGkKZShuXUYjdT10V3IDcBtBP2lBb1xBElNRbwVlZA==", "su2d2BkO");
            MessageCodec<Object> codec = FlutterAppApi.getCodec();
            // The payload is the list [key, isLoaded], and the reply reaches
            // SplashReplyHandler.INSTANCE through a ListenerAdapter.
            new BasicMessageChannel<>(messenger, channelName, codec)
                    .send(new ArrayList<Object>(Arrays.asList(key, Boolean.valueOf(isLoaded))), new ListenerAdapter(replyHandler));
        }

        if (!isLoaded) {
            if (activity.adReady) {
                // Removing any pending message 100 first keeps only one queued, so a second false
                // result within 500 ms restarts the delay instead of adding a second message.
                activity.handler.removeMessages(100);
                activity.handler.sendEmptyMessageDelayed(100, 500L);
            } else {
                activity.waitingForAd = true;
            }
        }
    }

    @Override
    public void onFailure() {
        FlutterAppApi flutterApi = EngineHelper.flutterApi;
        if (flutterApi != null) {
            String key = androidx.window.layout.d_2.q("JXA-YQpoZmY6bDpfKGQ=", "mbVRy9tZ");
            SplashReplyHandler replyHandler = SplashReplyHandler.INSTANCE;
            androidx.window.layout.d_2.q("InkUZRlyZw==", "1nVdXJHf");
            androidx.window.layout.d_2.q("VGE-bBthGms=", "N17RyyO3");
            BinaryMessenger messenger = flutterApi.messenger;
            String channelName = androidx.window.layout.d_2.q(
                    "CmUFLjdsAnQ8ZTkuI2kBZQhuXUYcdSR0K3IUcDxBJWlAbx1BNUMbbztl", "NULUPBJS");
            MessageCodec<Object> codec = FlutterAppApi.getCodec();
            // Here the payload holds only the key, and the reply goes through a TargetDispatcher
            // built with the same handler and the value 5.
            new BasicMessageChannel<>(messenger, channelName, codec)
                    .send(new ArrayList<Object>(Arrays.asList(key)), new TargetDispatcher(replyHandler, 5));
        }
    }
}
