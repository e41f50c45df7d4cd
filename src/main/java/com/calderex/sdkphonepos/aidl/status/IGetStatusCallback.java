/*
 * Two-way binder contract for status replies. A receiver extends Stub and implements onSuccess and
 * onFailure, while a sender gets an IGetStatusCallback from an IBinder through asInterface. A
 * cross-process call goes through Proxy, which writes the interface token and a nullable
 * parcelable, transacts synchronously and rethrows any reported exception. Stub.onTransact checks
 * the token, reads the same nullable parcelable and dispatches by code. ParcelHelper holds the
 * presence-flag encoding that both sides must share.
 */
package com.calderex.sdkphonepos.aidl.status;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Callback of IGarnoMex.getStatus. Codes 2 and 3 as in the other callbacks; each call blocks
 * until the receiver returns.
 */
public interface IGetStatusCallback extends IInterface {
   String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.status.IGetStatusCallback";

   void onSuccess(GetStatusResult result) throws RemoteException;

   void onFailure(GetStatusError error) throws RemoteException;

   public abstract static class Stub extends Binder implements IGetStatusCallback {
      /**
       * These numbers must match the codes the Proxy passes to transact and the case labels in
       * onTransact. Changing one alone routes calls to the wrong method or to Binder's default.
       */
      static final int TRANSACTION_onSuccess = 2;
      static final int TRANSACTION_onFailure = 3;

      public Stub() {
         this.attachInterface(this, "com.calderex.sdkphonepos.aidl.status.IGetStatusCallback");
      }

      /**
       * A binder from the same process yields the Stub itself, so calls skip parceling. Any other
       * binder, including one registered under another descriptor, is wrapped in a Proxy, and null
       * gives null.
       */
      public static IGetStatusCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.calderex.sdkphonepos.aidl.status.IGetStatusCallback");
            return (IGetStatusCallback)(iin != null && iin instanceof IGetStatusCallback ? (IGetStatusCallback)iin : new IGetStatusCallback.Stub.Proxy(obj));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Only codes 1 to 16777215 must carry this descriptor's token; a mismatch makes
         // enforceInterface throw before dispatch.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.calderex.sdkphonepos.aidl.status.IGetStatusCallback");
         }

         switch(code) {
            case 1598968902:
               reply.writeString("com.calderex.sdkphonepos.aidl.status.IGetStatusCallback");
               return true;
            case 2:
               // A 0 presence flag yields null, so onSuccess must cope with a null result.
               // writeNoException then tells the Proxy's readException that nothing was thrown.
               this.onSuccess((GetStatusResult)IGetStatusCallback.ParcelHelper.readNullableParcelable(data, GetStatusResult.CREATOR));
               reply.writeNoException();
               return true;
            case 3:
               this.onFailure((GetStatusError)IGetStatusCallback.ParcelHelper.readNullableParcelable(data, GetStatusError.CREATOR));
               reply.writeNoException();
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements IGetStatusCallback {
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.calderex.sdkphonepos.aidl.status.IGetStatusCallback";
         }

         @Override
         public void onSuccess(GetStatusResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               // Flags 0 make transact wait for the receiver to return. readException then
               // rethrows any exception reported in the reply.
               _data.writeInterfaceToken("com.calderex.sdkphonepos.aidl.status.IGetStatusCallback");
               IGetStatusCallback.ParcelHelper.writeNullableParcelable(_data, result, 0);
               this.mRemote.transact(2, _data, _reply, 0);
               _reply.readException();
            } finally {
               // Both parcels go back to the pool even when transact or readException throws, and
               // neither may be used afterwards.
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void onFailure(GetStatusError error) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.calderex.sdkphonepos.aidl.status.IGetStatusCallback");
               IGetStatusCallback.ParcelHelper.writeNullableParcelable(_data, error, 0);
               this.mRemote.transact(3, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }
      }
   }

   public static class ParcelHelper {
      /** A 1/0 presence int, then the object. */
      public static void writeNullableParcelable(Parcel parcel, Parcelable object, int typeFlags) {
         if (object != null) {
            parcel.writeInt(1);
            object.writeToParcel(parcel, typeFlags);
         } else {
            parcel.writeInt(0);
         }
      }

      /**
       * Reads the flag written by writeNullableParcelable. Any non-zero flag, not only 1, makes
       * the creator read the object from the current position.
       */
      public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
         return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
      }
   }
}
