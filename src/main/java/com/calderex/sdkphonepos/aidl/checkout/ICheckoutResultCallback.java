/*
 * Defines the callback that reports the final outcome of a checkout, a CheckoutResult or a
 * CheckoutError, across a Binder boundary. A Proxy on the sending side writes the interface token,
 * then the argument behind a presence marker, and calls transact with 2 for success or 3 for
 * failure, blocking until the reply arrives. The receiving Stub checks the token, rebuilds the
 * argument with the matching CREATOR, invokes the abstract method and then writes an empty
 * exception into the reply. ResultCallbackParcelHelper carries the shared null-aware encoding.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICheckoutResultCallback extends IInterface {
    static final String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback";

    void onFailure(CheckoutError error) throws RemoteException;

    void onSuccess(CheckoutResult result) throws RemoteException;

    public class ResultCallbackParcelHelper {
        private static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // Reads the presence marker; 0 stands for null, and any other value means the creator
            // reads the object next.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelable(parcel, parcelable, flags);
        }

        private static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T parcelable, int flags) {
            // Marker 1 and then the object's own fields, or marker 0 alone, so the receiver can
            // restore a null argument.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    public abstract static class Stub extends Binder implements ICheckoutResultCallback {
        /**
         * onTransact and Proxy hard-code 2 and 3, so changing these constants does not change the
         * wire codes.
         */
        static final int TRANSACTION_onFailure = 3;
        static final int TRANSACTION_onSuccess = 2;

        public Stub() {
            // Registers this object for the descriptor, which is how asInterface recognises an
            // in-process implementation.
            this.attachInterface(this, "com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback");
        }

        public static ICheckoutResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback");
                // An in-process implementation is returned as is and called without parceling; a
                // remote binder is wrapped in a Proxy, and a null binder gives null.
                return (ICheckoutResultCallback) (localInterface != null && localInterface instanceof ICheckoutResultCallback ? (ICheckoutResultCallback) localInterface : new ICheckoutResultCallback.Stub.Proxy(binder));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Data for ordinary call codes has to start with this interface's token;
            // enforceInterface rejects a mismatch before any argument is unpacked.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback");
            }

            // The interface-name query is answered with the descriptor string and reaches no
            // method.
            if (code == 1598968902) {
                reply.writeString("com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback");
                return true;
            } else {
                final CheckoutError error;
                switch (code) {
                    case 2:
                        // Unpacked with CheckoutResult.CREATOR after the presence marker; the
                        // layout must match what Proxy.onSuccess wrote, and the value may be null.
                        this.onSuccess((CheckoutResult) ResultCallbackParcelHelper.readParcelable(data, CheckoutResult.CREATOR));
                        // Written only once onSuccess has returned, which lets the waiting
                        // caller's readException pass.
                        reply.writeNoException();
                        return true;
                    case 3:
                        error = (CheckoutError) ResultCallbackParcelHelper.readParcelable(data, CheckoutError.CREATOR);
                        this.onFailure(error);
                        reply.writeNoException();
                        return true;
                    default:
                        // Any other code is left to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ICheckoutResultCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback";
            }

            public void onFailure(CheckoutError error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token leads because Stub.onTransact checks it before reading the
                    // argument.
                    data.writeInterfaceToken("com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback");
                    ResultCallbackParcelHelper.writeParcelable(data, error, 0);
                    // A flags value of 0 makes the call two-way, so this thread waits until the
                    // receiver's onFailure returns.
                    this.mRemote.transact(3, data, reply, 0);
                    // Rethrows here an exception that the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels are returned to the pool in finally, even when transact throws.
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onSuccess(CheckoutResult result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback");
                    ResultCallbackParcelHelper.writeParcelable(data, result, 0);
                    // Code 2 routes to onSuccess in Stub.onTransact; a null result is sent as a
                    // single 0 marker.
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
