/*
 * Lets one process hand another a Binder that identifies itself as this callback type but offers
 * no calls. A Stub subclass is the receiving object. asInterface turns a received IBinder into
 * either that same local object or a Proxy around the remote one. onTransact answers the
 * descriptor query itself and passes every other code on to Binder.
 */
package com.calderex.sdkphonepos.aidl.log;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of IGarnoMex.submitTerminalLogs.
 * No Java or Kotlin line names a method of it: the service reports to it from native code
 * (GarnoMexServiceStub), so its Stub answers the descriptor query alone.
 */
public interface ISubmitLogsCallback extends IInterface {
   /**
    * The Stub and Proxy repeat this string as literals, and all copies must stay equal. Otherwise
    * the token check in onTransact rejects calls and asInterface no longer finds the local object.
    */
   String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback";

   public abstract static class Stub extends Binder implements ISubmitLogsCallback {
      public Stub() {
         this.attachInterface(this, "com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback");
      }

      /**
       * Returns the object itself when the binder lives in this process and was attached under
       * this descriptor; otherwise it wraps the binder in a Proxy. A null binder gives null.
       */
      public static ISubmitLogsCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback");
            return (ISubmitLogsCallback)(iin != null && iin instanceof ISubmitLogsCallback ? (ISubmitLogsCallback)iin : new ISubmitLogsCallback.Stub.Proxy(obj));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Only codes from 1 to 16777215 must carry the interface token. The descriptor-query code
         // lies above that range and is answered with no token check.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback");
         }

         switch(code) {
            case 1598968902:
               reply.writeString("com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback");
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Holds only the remote binder. With no callback methods it never sends a transaction.
       */
      public static class Proxy implements ISubmitLogsCallback {
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback";
         }
      }
   }
}
