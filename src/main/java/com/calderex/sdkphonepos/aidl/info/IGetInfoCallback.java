package com.calderex.sdkphonepos.aidl.info;

import android.os.Parcel;
import android.os.Parcelable;

/**Callback interface for asynchronous processing the get information on a terminal device
 *
 */
public interface IGetInfoCallback extends android.os.IInterface {
    /**
     * Sent as the interface token and checked by enforceInterface, so both processes must use
     * exactly this string.
     */
    String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.info.IGetInfoCallback";

    /** Called when information about the terminal has been received successfully.
     * @param result returned info
     */
    void onSuccess(final GetInfoResult result) throws android.os.RemoteException;

    /**
     * Called when a get terminal information error has occurred.
     * @param error occurred error
     */
    void onFailure(final GetInfoError error) throws android.os.RemoteException;

    /** Internal */
    class ParcelableHelper {
        /**
         * Same presence-int format as GetInfoResult.ParcelableHelper. onTransact reads with this
         * helper what the proxy writes with it, so the two sides must stay in step.
         */
        public static void writeParcelable(Parcel out, Parcelable value, int flags) {
            writeNullableParcelable(out, value, flags);
        }

        public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
            return readNullableParcelable(in, creator);
        }

        private static  <T extends Parcelable>  void writeNullableParcelable(Parcel out, T value, int flags) {
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
            } else {
                out.writeInt(0);
            }
        }

        private static <T> T readNullableParcelable(Parcel in, Parcelable.Creator<T> creator) {
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            } else {
                return null;
            }
        }
    }

    /** Local-side IPC implementation helper */
    abstract class Stub extends android.os.Binder implements IGetInfoCallback {
        /**
         * These codes are part of the contract with the other process. Changing them breaks peers
         * built with the old values. They start at FIRST_CALL_TRANSACTION + 1, not at
         * FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onSuccess = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onFailure = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        /** Constructs the stub at the object creation time and attaches this
         * interface descriptor to objects of this class.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Converts a IBinder to a typed interface (either a local or remote one).
         * @param obj binder object
         * @return IInterface wraps Binder object
         */
        public static IGetInfoCallback asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }

            // Within the same process this returns the Stub itself, so calls reach the
            // implementation directly without parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IGetInfoCallback))) {
                return (IGetInfoCallback) iin;
            }

            return new IGetInfoCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            //noinspection MagicConstant
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Only call codes check the token. INTERFACE_TRANSACTION lies outside that range
                // and is answered below without one.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess: {
                    // The result may arrive as null when the sender passed null, because only a 0
                    // flag was written for it.
                    onSuccess(ParcelableHelper.readParcelable(data, GetInfoResult.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {
                    onFailure(ParcelableHelper.readParcelable(data, GetInfoError.CREATOR));
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /** Internal class to implement inter-process communication */
        public static class Proxy implements IGetInfoCallback {
            private android.os.IBinder mRemote;

            /** Constructs the proxy object at the object creation.
             * @param remote binder object
             */
            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /** Interface token
             * @return interface token
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess(final GetInfoResult result) throws android.os.RemoteException {
                // Both parcels come from the pool and are recycled in finally even when transact
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelableHelper.writeParcelable(_data, result, 0);
                    // Flag 0 makes this a two-way call, so the caller blocks until the remote
                    // onSuccess returns.
                    mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    // Rethrows an exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure(final GetInfoError error) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelableHelper.writeParcelable(_data, error, 0);
                    mRemote.transact(TRANSACTION_onFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
