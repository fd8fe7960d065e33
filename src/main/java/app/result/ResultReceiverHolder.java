/*
 * Carries a result receiver across a Parcel as a strong binder. Reading restores either the
 * same-process receiver or a Proxy2 around a remote binder. Writing a holder that has no receiver
 * first creates a LocalStub tied to this holder, so calls arriving on that binder end in
 * onReceiveResult.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverHolder implements Parcelable {
    public IResultReceiver receiver;

    /**
     * A null binder leaves receiver null. A binder whose local interface is an IResultReceiver in
     * this process is used directly; any other binder is wrapped in Proxy2.
     */
    public ResultReceiverHolder(Parcel in) {
        IBinder binder = in.readStrongBinder();
        int transaction = IResultReceiver.Stub.ON_RECEIVE_CODE;
        if (binder == null) {
            receiver = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IResultReceiver) {
                receiver = (IResultReceiver) iInterface;
            } else {
                receiver = new IResultReceiver.Stub.Proxy2(binder);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock keeps two concurrent writes from each creating a LocalStub, so both parcels
        // carry the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new LocalStub();
            }
            dest.writeStrongBinder(receiver.asBinder());
        }
    }

    public static final Parcelable.Creator<ResultReceiverHolder> CREATOR
            = new Parcelable.Creator<ResultReceiverHolder>() {
        public ResultReceiverHolder createFromParcel(Parcel in) {
            return new ResultReceiverHolder(in);
        }

        public ResultReceiverHolder[] newArray(int size) {
            return new ResultReceiverHolder[size];
        }
    };

    /**
     * Empty here, so results reaching this holder are dropped unless a subclass overrides it.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public class LocalStub extends IResultReceiver.Stub {
        // outer instance, used by Stub.onTransact to deliver results
        final ResultReceiverHolder holder = ResultReceiverHolder.this;
    }
}
