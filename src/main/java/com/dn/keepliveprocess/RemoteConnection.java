/*
 * The keep-alive services' AIDL interface (RemoteConnection.aidl), in the form the aidl tool
 * generates: interface RemoteConnection { String getProcessName(); }
 */
package com.dn.keepliveprocess;

/**
 * A binder interface with one call, getProcessName, used by both ends of a cross-process
 * connection.
 */
public interface RemoteConnection extends android.os.IInterface {

	public static abstract class Stub extends android.os.Binder implements RemoteConnection {
		private static final java.lang.String DESCRIPTOR = "com.dn.keepliveprocess.RemoteConnection";

		public Stub() {
			// Registering the descriptor lets queryLocalInterface return this object to callers in
			// the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static RemoteConnection asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof RemoteConnection) {
				return (RemoteConnection) iin;
			}
			// A remote binder is wrapped in a Proxy that turns each call into a transaction.
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_getProcessName:
					// enforceInterface checks the token the proxy writes first. writeNoException
					// must come before the result, because the proxy reads the exception header
					// before the string.
					data.enforceInterface(DESCRIPTOR);
					java.lang.String result = this.getProcessName();
					reply.writeNoException();
					reply.writeString(result);
					return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements RemoteConnection {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			@Override
			public java.lang.String getProcessName() throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 make a blocking two-way call that waits for the reply; both parcels
					// return to the pool in finally.
					mRemote.transact(Stub.TRANSACTION_getProcessName, data, reply, 0);
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		/**
		 * The first code open to user transactions; proxy and stub must use the same value.
		 */
		static final int TRANSACTION_getProcessName = android.os.IBinder.FIRST_CALL_TRANSACTION;
	}

	public java.lang.String getProcessName() throws android.os.RemoteException;
}
