/*
 * Defines a two-method Binder callback through which a user existence check reports either a
 * result or an error. The calling side holds a Proxy, which writes the interface token and a
 * nullable parcelable into a Parcel and transacts with a method code. The receiving side extends
 * Stub, whose onTransact verifies the token, rebuilds the argument and calls the implemented
 * method. asInterface chooses between the local object and a Proxy. UserExistenceParcelHelper
 * gives both ends the same 1-or-0 presence marker in front of each argument.
 */
package com.calderex.sdkphonepos.aidl.userexistence;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * AIDL callback reporting the outcome of a user existence check.
 * Provides separate success and failure callbacks.
 */
public interface ICheckUserExistenceCallback extends IInterface {
    /**
     * Unique descriptor used by AIDL interface registration and transactions.
     */
    String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.userexistence.ICheckUserExistenceCallback";

    /**
     * Called when the user existence check completes successfully.
     * @param result the result of the check, may be null
     */
    void onSuccess(CheckUserExistenceResult result) throws RemoteException;

    /**
     * Called when the user existence check fails.
     * @param error the error of the check, may be null
     */
    void onFailure(CheckUserExistenceError error) throws RemoteException;

    /**
     * Local stub implementation that dispatches incoming transactions.
     */
    abstract class Stub extends Binder implements ICheckUserExistenceCallback {
        /**
         * Both processes must use these same codes. onTransact dispatches on them, and any other
         * code falls through to Binder's default handling.
         */
        static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Converts an IBinder into a typed callback or a client proxy.
         */
        public static ICheckUserExistenceCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            // In the process that created the Stub, attachInterface has registered it under
            // DESCRIPTOR, so the object itself is returned and calls skip marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICheckUserExistenceCallback) {
                return (ICheckUserExistenceCallback) iin;
            }
            // Otherwise the binder belongs to another process, and each call is marshalled through
            // a Proxy.
            return new ICheckUserExistenceCallback.Stub.Proxy(obj);
        }

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check applies only to user call codes, because system codes such as
            // INTERFACE_TRANSACTION carry no token. A mismatched token makes enforceInterface
            // throw before any argument is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION -> {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSuccess -> {
                    CheckUserExistenceResult result = (CheckUserExistenceResult) UserExistenceParcelHelper.readNullableParcelable(data, CheckUserExistenceResult.CREATOR);
                    this.onSuccess(result);
                    // Writes an empty exception header, so the Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure -> {
                    CheckUserExistenceError error = (CheckUserExistenceError) UserExistenceParcelHelper.readNullableParcelable(data, CheckUserExistenceError.CREATOR);
                    this.onFailure(error);
                    reply.writeNoException();
                    return true;
                }
                default -> {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ICheckUserExistenceCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onSuccess(CheckUserExistenceResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    UserExistenceParcelHelper.writeNullableParcelable(_data, result, 0);
                    // Flags 0 makes this a two-way call that waits until the remote onTransact has
                    // finished.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // Rethrows on this side any exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a shared pool and go back to it even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure(CheckUserExistenceError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    UserExistenceParcelHelper.writeNullableParcelable(_data, error, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Helper for nullable Parcelable transport used by the stub above.
     */
    class UserExistenceParcelHelper {

        public static Object readNullableParcelable(Parcel in, Parcelable.Creator creator) {
            Object obj = null;

            // Pairs with writeNullableParcelable: a 0 marker means the sender passed null and no
            // object data follows.
            if (in.readInt() != 0) {
                obj = creator.createFromParcel(in);
            }

            return obj;
        }

        public static void writeNullableParcelable(Parcel out, Parcelable p, int parcelableFlags) {
            if (p != null) {
                out.writeInt(1);
                p.writeToParcel(out, parcelableFlags);
            } else {
                out.writeInt(0);
            }
        }
    }
}
