/*
 * Stand-in for the Flutter path_provider plugin (the engine is not served): its Android side
 * answers from the context it was attached with.
 */
package io.flutter.plugins.pathprovider;

import java.util.ArrayList;

public class Messages {
    public interface PathProviderApi {
    }

    /** The reply a failed call sends: the error's class, message and cause. */
    public static ArrayList<Object> wrapError(Throwable error) {
        ArrayList<Object> reply = new ArrayList<>(3);
        reply.add(error.toString());
        reply.add(error.getClass().getSimpleName());
        reply.add(String.valueOf(error.getCause()));
        return reply;
    }
}
