/*
 * Defines a Binder callback through which a terminal-recovery operation reports either a
 * GetStatusResult on success or a RecoverTerminalError on failure. Stub is the receiving side: it
 * checks the interface token and dispatches transaction codes 2 and 3 to the abstract methods.
 * Proxy is the sending side: it writes the token and the argument into a parcel, makes a two-way
 * transact call and rethrows any exception the receiver reported. Both sides encode each argument
 * through ParcelHelper as a presence int followed, when non-null, by the object's own parcel data.
 */
package com.calderex.sdkphonepos.aidl.recovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.calderex.sdkphonepos.aidl.status.GetStatusResult;

public interface IRecoverTerminalCallback extends IInterface {
   String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback";

   void onSuccess(GetStatusResult result) throws RemoteException;

   void onFailure(RecoverTerminalError error) throws RemoteException;

   public abstract static class Stub extends Binder implements IRecoverTerminalCallback {
      /**
       * Codes start at 2, so code 1 has no case here and falls to the default branch.
       */
      static final int TRANSACTION_onSuccess = 2;
      static final int TRANSACTION_onFailure = 3;

      /**
       * Registering this object as the local interface lets queryLocalInterface in asInterface
       * return it directly within the same process.
       */
      public Stub() {
         this.attachInterface(this, "com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback");
      }

      /**
       * Returns null for a null binder, the local object when the binder lives in this process,
       * and otherwise a Proxy that forwards calls across processes.
       */
      public static IRecoverTerminalCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback");
            return (IRecoverTerminalCallback)(iin != null && iin instanceof IRecoverTerminalCallback ? (IRecoverTerminalCallback)iin : new IRecoverTerminalCallback.Stub.Proxy(obj));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // This range spans FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, so for user calls the
         // caller's interface token must match before any argument is read; system codes skip the
         // check.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback");
         }

         switch(code) {
            // This is IBinder.INTERFACE_TRANSACTION; it answers with the descriptor.
            case 1598968902:
               reply.writeString("com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback");
               return true;
            case 2:
               // The argument arrives as null when the sender wrote a 0 presence marker.
               this.onSuccess((GetStatusResult)IRecoverTerminalCallback.ParcelHelper.readNullableParcelable(data, GetStatusResult.CREATOR));
               // Marking the reply as successful lets the Proxy's readException return normally.
               reply.writeNoException();
               return true;
            case 3:
               this.onFailure((RecoverTerminalError)IRecoverTerminalCallback.ParcelHelper.readNullableParcelable(data, RecoverTerminalError.CREATOR));
               reply.writeNoException();
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements IRecoverTerminalCallback {
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback";
         }

         @Override
         public void onSuccess(GetStatusResult result) throws RemoteException {
            // Both parcels come from the shared pool and are recycled in finally whether the call
            // succeeds or throws.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback");
               IRecoverTerminalCallback.ParcelHelper.writeNullableParcelable(_data, result, 0);
               // Flags 0 make this a two-way call that waits for the reply; readException rethrows
               // an exception written by the receiving side.
               this.mRemote.transact(2, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void onFailure(RecoverTerminalError error) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback");
               IRecoverTerminalCallback.ParcelHelper.writeNullableParcelable(_data, error, 0);
               // Code 3 must match TRANSACTION_onFailure and the matching case in onTransact.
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
      /**
       * Writes 1 then the object's data, or just 0 for null; readNullableFromParcel consumes the
       * marker the same way, so both sides must use these helpers as a pair.
       */
      private static <T extends Parcelable> void writeNullableToParcel(Parcel parcel, T object, int typeFlags) {
         if (object != null) {
            parcel.writeInt(1);
            object.writeToParcel(parcel, typeFlags);
         } else {
            parcel.writeInt(0);
         }

      }

      private static <T> T readNullableFromParcel(Parcel parcel, Parcelable.Creator<T> creator) {
         return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
      }

      public static void writeNullableParcelable(Parcel parcel, Parcelable object, int typeFlags) {
         writeNullableToParcel(parcel, object, typeFlags);
      }

      /**
       * The raw Creator type accepts any CREATOR, and the caller casts the result to the expected
       * type.
       */
      public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
         return readNullableFromParcel(parcel, creator);
      }
   }
}
