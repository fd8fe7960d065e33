/*
 * Starts the Flutter engine through EngineHelper with a recording EngineCallback, checks that its
 * Dart executor reports a running application, and then calls GlobalApiHandler as the Flutter side
 * would, to confirm that the request reaches the app's callback in order.
 */
package com.lib.flutter.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import engine.EngineCallback;

/** The engine start MyApp runs, and the app's answers to the Flutter side through its callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterGlueJobsTest {

    /**
     * Each callback call is appended here in order, so the final assert checks both which calls
     * were made and their sequence.
     */
    final List<String> asked = new ArrayList<>();

    final EngineCallback callback = new EngineCallback() {
        // Always answering true lets the handler go on past its check to the load call.
        @Override public boolean canShow(Context context, String adKey) { asked.add("canShow " + adKey); return true; }
        @Override public void loadAd(Context context, String adKey) { asked.add("load " + adKey); }
        @Override public String resolveKey(Context context, String placement) { return "value-" + placement; }
        @Override public boolean isEnabled() { return true; }
    };

    @Test
    public void engineStartsAndFlutterRequestsReachTheAppCallback() {
        Application app = RuntimeEnvironment.getApplication();
        EngineHelper.INSTANCE.registerEngine(app, true, Collections.singletonList("arg"), callback);
        // True only if registerEngine also ran the Dart entry point, not just created the engine.
        assertTrue(EngineHelper.INSTANCE.getFlutterEngine().getDartExecutor().isApplicationRunning);

        assertTrue(EngineHelper.GlobalApiHandler.INSTANCE.canHandle("inter"));
        EngineHelper.GlobalApiHandler.INSTANCE.handleAction("inter");
        // The availability check must come before the load, and each must come exactly once for
        // "inter".
        assertEquals(List.of("canShow inter", "load inter"), asked);
    }
}
