/*
 * Declares the binder interface for delivering results, plus its server-side Stub. The Stub
 * unpacks an incoming call into a result code and an optional Bundle, then hands them to the
 * owning ResultReceiverHolder. Proxy2 only wraps a remote binder so that a holder read from a
 * parcel can be written again.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public interface IResultReceiver extends IInterface {
    /**
     * Built by turning each '$' into '.'. The result is the descriptor used by attachInterface,
     * enforceInterface and queryLocalInterface.
     */
    String DESCRIPTOR
            = "android$support$v4$os$IResultReceiver".replace('$', '.');

    abstract class Stub extends Binder implements IResultReceiver {
        public static final int ON_RECEIVE_CODE;

        static {
            ON_RECEIVE_CODE = 0;
        }

        /**
         * Attaching this object under DESCRIPTOR lets queryLocalInterface return it directly when
         * the binder stays in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION
                    && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            if (code == IBinder.FIRST_CALL_TRANSACTION) {
                int resultCode = data.readInt();
                Bundle resultData;
                // A zero presence flag before the Bundle means none was sent, so resultData stays
                // null.
                if (0 != data.readInt()) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                } else {
                    resultData = null;
                }
                // The cast requires every Stub receiving this call to be a
                // ResultReceiverHolder.LocalStub; its holder is the outer object that gets the
                // result.
                ResultReceiverHolder.LocalStub stub = (ResultReceiverHolder.LocalStub) this;
                Objects.requireNonNull(stub.holder);
                stub.holder.onReceiveResult(resultCode, resultData);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IResultReceiver {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
