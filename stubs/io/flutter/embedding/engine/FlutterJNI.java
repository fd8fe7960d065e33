/*
 * Stand-in for the Flutter engine (a host program, not served): the embedding members the app
 * calls, with no engine behind them. Messages sent to a channel reach a handler registered on the
 * same executor; other sends get a null reply.
 */
package io.flutter.embedding.engine;

import android.content.res.AssetManager;

import java.util.List;

public class FlutterJNI {
    /** Would start the Dart entry point; with no engine nothing runs. */
    public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypointFunctionName,
            String pathToEntrypointFunction, AssetManager assetManager, List<String> entrypointArgs) {
    }
}
