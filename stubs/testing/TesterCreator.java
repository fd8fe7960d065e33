/*
 * Stand-in for the Google Mobile Ads SDK's out-of-context tester binder interface (not served):
 * wraps the binder it is given.
 */
package testing;

import android.os.IBinder;
import android.os.IInterface;

public class TesterCreator implements IInterface {
    private final IBinder binder;

    public TesterCreator(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
