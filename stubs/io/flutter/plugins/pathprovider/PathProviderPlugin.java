/*
 * Stand-in for the Flutter path_provider plugin (the engine is not served): its Android side
 * answers from the context it was attached with.
 */
package io.flutter.plugins.pathprovider;

import android.content.Context;

public class PathProviderPlugin implements Messages.PathProviderApi {
    public Context context;
}
