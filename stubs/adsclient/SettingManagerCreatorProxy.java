/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): only the members the
 * app calls, with no ad service behind them.
 */
package adsclient;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of the SDK's settings-manager creator, over a remote binder. */
public class SettingManagerCreatorProxy implements IInterface {
    private final IBinder remote;

    public SettingManagerCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
