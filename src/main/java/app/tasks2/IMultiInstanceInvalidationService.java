/*
 * Binder interface through which clients register invalidation callbacks with a service,
 * unregister them and broadcast invalidated tables to each other. Stub turns transaction codes 1,
 * 2 and 3 into registerCallback, unregisterCallback and broadcastInvalidation. Proxy2 sends the
 * same codes with arguments written in the order Stub reads them, so write and read orders must
 * change together. Register and unregister wait for a reply and rethrow the service's exception.
 * Register returns the client id that unregister and broadcast pass back later. Broadcast is
 * one-way.
 */
package app.tasks2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;



public interface IMultiInstanceInvalidationService extends IInterface {
	void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

	int registerCallback(IMultiInstanceInvalidationCallback callback, String value) throws RemoteException;

	void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;

	abstract class Stub extends Binder implements IMultiInstanceInvalidationService {
		public static final int DEFAULT_CODE = 0;

		public Stub() {
			this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code >= 1 && code <= 16777215) {
				data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
			}

			if (code == 1598968902) {
				reply.writeString("androidx.room.IMultiInstanceInvalidationService");
				return true;
			}
			switch (code) {
				case 1: {
					// The callback binder becomes a local object or a proxy through the callback's
					// asInterface; a null binder gives a null callback.
					IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
					String name = data.readString();
					int clientId = registerCallback(callback, name);
					// The status is written before the result because the proxy calls
					// readException before readInt.
					reply.writeNoException();
					reply.writeInt(clientId);
					return true;
				}
				case 2: {
					IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
					int clientId = data.readInt();
					// The service unregisters the callback and removes its client id together.
					unregisterCallback(callback, clientId);
					reply.writeNoException();
					return true;
				}
				// Broadcast arrives one-way with no reply parcel, so nothing is written back.
				case 3:
					broadcastInvalidation(data.readInt(), data.createStringArray());
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		public static class Proxy2 implements IMultiInstanceInvalidationService {
			public IBinder remote;

			public Proxy2(IBinder obj) {
				this.remote = obj;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}


			@Override
			public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
					_data.writeInt(clientId);
					_data.writeStringArray(tables);
					// Flag 1 makes the call one-way; the caller does not wait for the service.
					this.remote.transact(3, _data, null, 1);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
					data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					data.writeInt(clientId);
					this.remote.transact(2, data, reply, 0);
					// readException rethrows an exception the service wrote in place of
					// writeNoException.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
					// writeStrongInterface writes the callback's binder, or null for a null
					// callback, which readStrongBinder on the service side reads back.
					_data.writeStrongInterface(callback);
					_data.writeString(name);
					this.remote.transact(1, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
