/*
 * Stand-in for the Flutter engine (a host program, not served): the embedding members the app
 * calls, with no engine behind them. Messages sent to a channel reach a handler registered on the
 * same executor; other sends get a null reply.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor;

    public FlutterEngine(Context context) {
        dartExecutor = new DartExecutor(context.getAssets(), new FlutterJNI());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
