/*
 * Stand-in for Crashlytics' deferred native component proxy (not served): holds the native
 * component once its provider is available.
 */
package app.nativecrash;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>(null);
}
