/*
 * Binder contract that delivers one theme result. Receivers extend Stub and implement onSuccess,
 * and senders wrap a binder with asInterface and call onSuccess, which in another process runs
 * through Proxy. The Proxy writes the interface token, a presence flag and the ThemeResult, waits
 * for the reply and rethrows a reported exception. onTransact reverses those steps for code 2.
 */
package com.calderex.sdkphonepos.aidl.theme;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Callback of IGarnoMex.getTheme; the theme arrives as the ThemeResult that ThemeLoader builds.
 * Its failure report is native (GarnoMexServiceStub), so no failure method is named here.
 */
public interface IThemeCallback extends IInterface {
   String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.theme.IThemeCallback";

   void onSuccess(ThemeResult result) throws RemoteException;

   public abstract static class Stub extends Binder implements IThemeCallback {
      /**
       * Code 2 is the only method code handled here; all other codes go to Binder's default
       * onTransact.
       */
      static final int TRANSACTION_onSuccess = 2;

      public Stub() {
         this.attachInterface(this, "com.calderex.sdkphonepos.aidl.theme.IThemeCallback");
      }

      /**
       * Returns the Stub itself when the binder lives in this process under this descriptor, so no
       * parceling happens. Any other binder gets a Proxy, and null gives null.
       */
      public static IThemeCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.calderex.sdkphonepos.aidl.theme.IThemeCallback");
            return (IThemeCallback)(iin != null && iin instanceof IThemeCallback ? (IThemeCallback)iin : new IThemeCallback.Stub.Proxy(obj));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Calls in the 1 to 16777215 range must start with this descriptor's token; otherwise
         // enforceInterface throws before the switch runs.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.calderex.sdkphonepos.aidl.theme.IThemeCallback");
         }

         switch(code) {
            case 1598968902:
               reply.writeString("com.calderex.sdkphonepos.aidl.theme.IThemeCallback");
               return true;
            case 2:
               // A 0 presence flag delivers null to onSuccess. The ThemeResult is otherwise
               // rebuilt by its CREATOR from the bytes the Proxy wrote.
               this.onSuccess((ThemeResult)IThemeCallback.ParcelHelper.readNullableParcelable(data, ThemeResult.CREATOR));
               reply.writeNoException();
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements IThemeCallback {
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.calderex.sdkphonepos.aidl.theme.IThemeCallback";
         }

         @Override
         public void onSuccess(ThemeResult result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.calderex.sdkphonepos.aidl.theme.IThemeCallback");
               IThemeCallback.ParcelHelper.writeNullableParcelable(_data, result, 0);
               // Flags 0 make the call synchronous: it returns only after the receiver's
               // onTransact finishes, and readException surfaces a failure reported there.
               this.mRemote.transact(2, _data, _reply, 0);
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

      public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
         // Must mirror writeNullableParcelable: any non-zero flag means an object follows at the
         // current position.
         return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
      }
   }
}
