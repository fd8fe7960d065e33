/*
 * Binder plumbing for a one-way callback that carries invalidated table names, tied to the
 * descriptor string used on both ends. Stub unpacks transaction 1 into onInvalidated. Proxy2 packs
 * the same call for a remote binder and sends it one-way, so the caller neither waits nor gets a
 * reply. asInterface picks between the local object and Proxy2.
 */
package app.tasks2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;



public interface IMultiInstanceInvalidationCallback extends IInterface {
	void onInvalidated(String[] tables) throws RemoteException;

	abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
		public Stub() {
			this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
		}

		public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				IInterface iInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
				// A local object found through the descriptor is used directly, with no parceling;
				// otherwise calls go through Proxy2. A null binder yields null.
				return (iInterface != null && iInterface instanceof IMultiInstanceInvalidationCallback) ? (IMultiInstanceInvalidationCallback) iInterface : new Proxy2(obj);
			}
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Only user transaction codes, 1 to LAST_CALL_TRANSACTION, carry the interface token;
			// INTERFACE_TRANSACTION (1598968902) does not.
			if (code >= 1 && code <= 16777215) {
				data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
			}

			if (code == 1598968902) {
				reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
				return true;
			}
			if (code == 1) {
				String[] tables = data.createStringArray();
				// The implementation hands the invalidation to its owner's executor rather than run
				// it on the binder thread.
				onInvalidated(tables);
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		public static class Proxy2 implements IMultiInstanceInvalidationCallback {
			public IBinder remote;

			public Proxy2(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}


			@Override
			public void onInvalidated(String[] tables) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
					obtain.writeStringArray(tables);
					// Flag 1 is FLAG_ONEWAY, hence the null reply parcel.
					this.remote.transact(1, obtain, null, 1);
				} finally {
					obtain.recycle();
				}
			}
		}
	}
}
