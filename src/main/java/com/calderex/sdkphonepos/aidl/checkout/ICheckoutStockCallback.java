/*
 * Carries the outcome of a stock check across a Binder boundary as one of two one-argument
 * callbacks: success with a CheckoutStockResult or failure with a CheckoutError. The receiving
 * process subclasses Stub, whose onTransact unpacks each incoming parcel and dispatches to the
 * abstract methods. The calling process gets a Proxy from asInterface, which packs the argument
 * and sends it with the matching transaction code. Both sides encode the nullable argument through
 * StockParcelHelper, where a leading int of 0 or 1 marks absence or presence. Proxy and Stub must
 * agree on the codes and the descriptor token.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** @noinspection ALL*/
public interface ICheckoutStockCallback extends IInterface {
    /**
     * Every proxy call writes this as its interface token, the stub checks it, and it is the key
     * for the local lookup, so changing it on one side alone breaks every call.
     */
    String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.checkout.ICheckoutStockCallback";


    public static abstract class Stub extends Binder implements ICheckoutStockCallback {
        /**
         * These codes are shared by Proxy and Stub and must be equal in both processes; a code
         * with no case falls to Binder's default handling.
         */
        static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns it
            // directly, letting asInterface skip the proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICheckoutStockCallback interface,
         * generating a proxy if needed.
         */
        public static ICheckoutStockCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // When the binder lives in this process, the object itself is returned and calls run
            // directly without parceling; otherwise calls go through a Proxy over the remote
            // binder.
            if (((iin != null) && (iin instanceof ICheckoutStockCallback))) {
                return ((ICheckoutStockCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application call codes carry the interface token, so it is checked just for
            // that range; system codes such as INTERFACE_TRANSACTION arrive without one.
            if (((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION))) {
                data.enforceInterface(DESCRIPTOR);
            }
            if ((code == INTERFACE_TRANSACTION)) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess: {

                    CheckoutStockResult _arg0;
                    // Reads the presence flag and, if it is nonzero, the result body; a caller
                    // that passed null arrives here as null.
                    _arg0 = StockParcelHelper.readNullable(data, CheckoutStockResult.CREATOR);

                    this.onSuccess(_arg0);
                    // Marks the reply as successful so the proxy's readException returns normally;
                    // if onSuccess throws, this line is not reached.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {

                    CheckoutError _arg0;
                    _arg0 = StockParcelHelper.readNullable(data, CheckoutError.CREATOR);

                    this.onFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes, including other system codes, are handled by Binder's base
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ICheckoutStockCallback {
            /**
             * The other process's binder that every call is sent through.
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
            public void onSuccess(CheckoutStockResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    StockParcelHelper.writeNullable(_data, result, 0);

                    // Flags of 0 make this a blocking call that waits until the stub has written
                    // its reply.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // If the reply carries an exception status, Parcel.readException throws it
                    // here in the caller.
                    _reply.readException();
                }
                finally {
                    // Parcels come from a pool, so both are returned on every path, including when
                    // transact throws.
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

                    StockParcelHelper.writeNullable(_data, error, 0);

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

    class StockParcelHelper {
                                                                                      /**
                                                                                       * Reads an int flag. Any nonzero value means a body
                                                                                       * follows and is built by the creator; zero means
                                                                                       * the value was null and nothing more is read. This
                                                                                       * must mirror writeNullable exactly, because the
                                                                                       * argument has no other framing.
                                                                                       */
                                                                                      public static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
                  int someInt = parcel.readInt();
                  if (someInt != 0)
                      return creator.createFromParcel(parcel);
                  else
                      return (T) null;
              }
                                              public static void writeNullable(Parcel parcel, Parcelable item, int flags) {
              // Writes 1 followed by the item's own fields, or just 0 for null; for example, a
              // null error costs four bytes.
              if (item != null) {
                      parcel.writeInt(1);
                      item.writeToParcel(parcel,  flags);
                  } else {
                      parcel.writeInt(0);
                  }
              }
                                                    }

    /**
     * Runs on the receiving side when the stock check succeeded; result may be null.
     */
    void onSuccess(CheckoutStockResult result) throws RemoteException;

    /**
     * Runs on the receiving side when the stock check failed; error may be null.
     */
    void onFailure(CheckoutError error) throws RemoteException;
}
