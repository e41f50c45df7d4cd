/*
 * Delivers the outcome of a checkout update across a Binder boundary: either success with a
 * CheckoutUpdateResult or failure with a CheckoutError. A receiver extends Stub, whose onTransact
 * checks the interface token, decodes the single nullable argument and calls the matching abstract
 * method. A caller obtains a Proxy through asInterface, which writes the token and argument and
 * blocks on transact until the reply status is read. UpdateParcelHelper defines the shared
 * encoding, where an int presence flag precedes the body, so both sides must write and read in the
 * same order.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** @noinspection ALL*/
public interface ICheckoutUpdateCallback extends IInterface {
    /**
     * Used as the interface token on each call and as the lookup key in asInterface; sender and
     * receiver must hold the same string.
     */
    String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.checkout.ICheckoutUpdateCallback";


    public static abstract class Stub extends Binder implements ICheckoutUpdateCallback {
        /**
         * The proxy sends these codes and the stub switches on them, so both processes must agree
         * on the values.
         */
        static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Attaching under DESCRIPTOR lets a same-process caller receive this object itself
            // from asInterface instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICheckoutUpdateCallback interface,
         * generating a proxy if needed.
         */
        public static ICheckoutUpdateCallback asInterface(IBinder obj) {
            // No binder means no interface, so null is returned and the caller must handle it.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object is used directly, so no parceling happens; a remote binder is wrapped
            // in a Proxy that marshals each call.
            if (((iin != null) && (iin instanceof ICheckoutUpdateCallback))) {
                return ((ICheckoutUpdateCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check applies only to application call codes, because system transactions
            // carry no token.
            if (((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION))) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Replies to a descriptor query with this interface's name.
            if ((code == INTERFACE_TRANSACTION)) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess: {

                    CheckoutUpdateResult _arg0;
                    // A zero flag gives null, and any other value makes the creator read the
                    // result body.
                    _arg0 = UpdateParcelHelper.readNullable(data, CheckoutUpdateResult.CREATOR);

                    this.onSuccess(_arg0);
                    // An empty exception status tells the proxy that the call completed.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {

                    CheckoutError _arg0;
                    _arg0 = UpdateParcelHelper.readNullable(data, CheckoutError.CREATOR);

                    this.onFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not handled here are passed to Binder.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ICheckoutUpdateCallback {
            /**
             * Remote binder that each proxied call is sent to.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess(CheckoutUpdateResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    UpdateParcelHelper.writeNullable(_data, result, 0);

                    // Flags of 0 make transact wait for the reply before returning.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // Throws in the caller any exception status found in the reply.
                    _reply.readException();
                }
                finally {
                    // Both pooled parcels are recycled even if transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure(CheckoutError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // Uses the same presence-flag encoding as onSuccess, so a null error is sent
                    // as a single 0.
                    UpdateParcelHelper.writeNullable(_data, error, 0);

                    mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }

    class UpdateParcelHelper {
                                                                                      /**
                                                                                       * Any nonzero leading int is treated as present, and
                                                                                       * the creator then consumes the body; zero yields
                                                                                       * null with nothing further read.
                                                                                       */
                                                                                      public static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
                  int someInt = parcel.readInt();
                  if (someInt != 0)
                      return creator.createFromParcel(parcel);
                  else
                      return (T) null;
              }
                                              public static void writeNullable(Parcel parcel, Parcelable item, int flags) {
              // A present item is written as 1 followed by its fields and a null one as 0,
              // matching readNullable.
              if (item != null) {
                      parcel.writeInt(1);
                      item.writeToParcel(parcel,  flags);
                  } else {
                      parcel.writeInt(0);
                  }
              }
                                                    }

    /**
     * Called with the update result, which may be null.
     */
    void onSuccess(CheckoutUpdateResult result) throws RemoteException;

    /**
     * Called with the failure details, which may be null.
     */
    void onFailure(CheckoutError error) throws RemoteException;
}
