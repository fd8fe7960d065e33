/*
 * Stand-in for the Flutter engine's view (the engine is a host program, not served): a plain
 * view with no engine behind it.
 */
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterView extends SurfaceView {
    public FlutterView(Context context) {
        super(context);
    }
}
