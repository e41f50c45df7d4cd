/*
 * Stub and Proxy carry IGarnoMex calls across a Binder boundary. A client wraps the service's
 * IBinder with asInterface, which returns the object itself when it lives in the same process and
 * a Proxy otherwise. Each Proxy method writes the interface token, then its Parcelable argument if
 * it has one, then the callback binder, and sends them under a fixed transaction code. On the
 * service side, onTransact checks the token, reads the arguments in that same order and calls the
 * abstract method that a concrete subclass implements. Only getVersion waits for and reads a
 * reply; every other call is one-way, so any results can come back only through its callback.
 */
package com.calderex.sdkphonepos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calderex.sdkphonepos.aidl.checkout.CheckoutCreateParams;
import com.calderex.sdkphonepos.aidl.checkout.CheckoutLockParams;
import com.calderex.sdkphonepos.aidl.checkout.CheckoutResultParams;
import com.calderex.sdkphonepos.aidl.checkout.CheckoutStockParams;
import com.calderex.sdkphonepos.aidl.checkout.CheckoutUnlockParams;
import com.calderex.sdkphonepos.aidl.checkout.CheckoutUpdateParams;
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutCreateCallback;
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutFetchCallback;
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback;
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutStockCallback;
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutUpdateCallback;
import com.calderex.sdkphonepos.aidl.info.IGetInfoCallback;
import com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback;
import com.calderex.sdkphonepos.aidl.options.IUpdateOptionsCallback;
import com.calderex.sdkphonepos.aidl.options.UpdateOptionsParams;
import com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback;
import com.calderex.sdkphonepos.aidl.reset.IResetCallback;
import com.calderex.sdkphonepos.aidl.session.ISetSessionTokenCallback;
import com.calderex.sdkphonepos.aidl.session.SetSessionTokenParams;
import com.calderex.sdkphonepos.aidl.status.IGetStatusCallback;
import com.calderex.sdkphonepos.aidl.theme.IThemeCallback;
import com.calderex.sdkphonepos.aidl.userexistence.CheckUserExistenceParams;
import com.calderex.sdkphonepos.aidl.userexistence.ICheckUserExistenceCallback;

/**
 * Service side of the IGarnoMex Binder interface. The descriptor string and every transaction code
 * below form the contract with Proxy; both sides must change together or calls land on the wrong
 * method.
 */
public abstract class IGarnoMex$Stub extends Binder implements IGarnoMex {
    /**
     * Codes run from 2 to 19 with no gaps, and code 1 is unassigned. onTransact and Proxy use the
     * literal numbers, not these constants, so renumbering one means editing all three places.
     */
    static final int TRANSACTION_checkUserExistence = 7;
    static final int TRANSACTION_checkoutCreate = 13;
    static final int TRANSACTION_checkoutFetch = 18;
    static final int TRANSACTION_checkoutLock = 15;
    static final int TRANSACTION_checkoutResult = 17;
    static final int TRANSACTION_checkoutStock = 19;
    static final int TRANSACTION_checkoutUnlock = 16;
    static final int TRANSACTION_checkoutUpdate = 14;
    static final int TRANSACTION_getInfo = 4;
    static final int TRANSACTION_getStatus = 3;
    static final int TRANSACTION_getTheme = 12;
    static final int TRANSACTION_getVersion = 2;
    static final int TRANSACTION_preflightAttestation = 9;
    static final int TRANSACTION_recoverTerminal = 10;
    static final int TRANSACTION_reset = 5;
    static final int TRANSACTION_setSessionToken = 8;
    static final int TRANSACTION_submitTerminalLogs = 11;
    static final int TRANSACTION_updateOptions = 6;

    /**
     * Registering this object under the descriptor lets queryLocalInterface in asInterface find it
     * when client and service share a process, so those calls skip parceling.
     */
    public IGarnoMex$Stub() {
        attachInterface(this, "com.calderex.sdkphonepos.aidl.IGarnoMex");
    }

    /**
     * Returns null for a null binder, the local object for an in-process binder, and a new Proxy
     * otherwise. Each call with a remote binder creates a fresh Proxy.
     */
    public static IGarnoMex asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.calderex.sdkphonepos.aidl.IGarnoMex");
        // The instanceof check stops a local object registered under this descriptor, but not
        // implementing IGarnoMex, from being returned.
        if (queryLocalInterface != null && (queryLocalInterface instanceof IGarnoMex)) {
            return (IGarnoMex) queryLocalInterface;
        }
        // A remote binder returns null from queryLocalInterface, so it ends here and every call
        // then goes through transact.
        return new Proxy(iBinder);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkUserExistence(CheckUserExistenceParams params, ICheckUserExistenceCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkoutCreate(CheckoutCreateParams params, ICheckoutCreateCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkoutFetch(ICheckoutFetchCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkoutLock(CheckoutLockParams params, ICheckoutUpdateCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkoutResult(CheckoutResultParams params, ICheckoutResultCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkoutStock(CheckoutStockParams params, ICheckoutStockCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkoutUnlock(CheckoutUnlockParams params, ICheckoutUpdateCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void checkoutUpdate(CheckoutUpdateParams params, ICheckoutUpdateCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void getInfo(IGetInfoCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void getStatus(IGetStatusCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void getTheme(IThemeCallback callback);

    /**
     * The only method with a return value, and the only one whose transaction Proxy sends as a
     * blocking call.
     */
    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract String getVersion();

    /**
     * Takes no callback and is sent one-way, so the caller gets neither a result nor an error from
     * it.
     */
    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void preflightAttestation();

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void recoverTerminal(IRecoverTerminalCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void reset(IResetCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void setSessionToken(SetSessionTokenParams params, ISetSessionTokenCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void submitTerminalLogs(ISubmitLogsCallback callback);

    @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
    public abstract void updateOptions(UpdateOptionsParams options, IUpdateOptionsCallback callback);

    /**
     * Returning true marks the code as handled; codes not listed in the switch go to Binder's own
     * handling.
     */
    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every user transaction code must carry the descriptor token written by Proxy, and
        // enforceInterface throws if the token is missing or different. For example, code 1 is
        // unassigned but is still checked here before it falls to the default branch.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.calderex.sdkphonepos.aidl.IGarnoMex");
        }
        // Binder's interface-descriptor query; it is answered here without reaching any IGarnoMex
        // method.
        if (code == 1598968902) {
            // The code is above 16777215, so this query is answered without a token check.
            reply.writeString("com.calderex.sdkphonepos.aidl.IGarnoMex");
            return true;
        }
        switch (code) {
            case 2:
                // The reply is the no-exception marker followed by the string, exactly the order
                // Proxy.getVersion reads back, so these writes must keep this order.
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 3:
                // Proxy sends this code one-way, so nothing is written to reply; the callback
                // binder read from data is the only way back to the caller.
                getStatus(IGetStatusCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 4:
                getInfo(IGetInfoCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 5:
                reset(IResetCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 6:
                // Arguments are read in the order Proxy wrote them, Parcelable first and callback
                // binder second, and swapping either side would misparse the parcel. Java
                // evaluates arguments left to right, which keeps that order inside the call.
                updateOptions((UpdateOptionsParams) ParcelUtils.readParcelable(data, UpdateOptionsParams.CREATOR), IUpdateOptionsCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 7:
                checkUserExistence((CheckUserExistenceParams) ParcelUtils.readParcelable(data, CheckUserExistenceParams.CREATOR), ICheckUserExistenceCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 8:
                setSessionToken((SetSessionTokenParams) ParcelUtils.readParcelable(data, SetSessionTokenParams.CREATOR), ISetSessionTokenCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 9:
                // Nothing is read beyond the token, matching Proxy.preflightAttestation, which
                // writes only the token.
                preflightAttestation();
                return true;
            case 10:
                recoverTerminal(IRecoverTerminalCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 11:
                submitTerminalLogs(ISubmitLogsCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 12:
                getTheme(IThemeCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 13:
                checkoutCreate((CheckoutCreateParams) ParcelUtils.readParcelable(data, CheckoutCreateParams.CREATOR), ICheckoutCreateCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 14:
                checkoutUpdate((CheckoutUpdateParams) ParcelUtils.readParcelable(data, CheckoutUpdateParams.CREATOR), ICheckoutUpdateCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 15:
                // checkoutLock and checkoutUnlock (code 16) use the same ICheckoutUpdateCallback
                // type as checkoutUpdate, so one callback implementation can serve all three.
                checkoutLock((CheckoutLockParams) ParcelUtils.readParcelable(data, CheckoutLockParams.CREATOR), ICheckoutUpdateCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 16:
                checkoutUnlock((CheckoutUnlockParams) ParcelUtils.readParcelable(data, CheckoutUnlockParams.CREATOR), ICheckoutUpdateCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 17:
                checkoutResult((CheckoutResultParams) ParcelUtils.readParcelable(data, CheckoutResultParams.CREATOR), ICheckoutResultCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 18:
                checkoutFetch(ICheckoutFetchCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            case 19:
                checkoutStock((CheckoutStockParams) ParcelUtils.readParcelable(data, CheckoutStockParams.CREATOR), ICheckoutStockCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            default:
                // Codes not listed, such as 1 or anything above 19, go to Binder, which handles
                // its own system codes and otherwise returns false.
                return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Client-side IGarnoMex that turns each call into one transact on the held binder; it keeps no
     * state besides that binder.
     */
    public static class Proxy implements IGarnoMex {
        private IBinder mRemote;

        public Proxy(IBinder iBinder) {
            this.mRemote = iBinder;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this.mRemote;
        }

        /**
         * Not part of IGarnoMex; returns the same descriptor the Stub registers and enforces.
         */
        public String getInterfaceDescriptor() {
            return "com.calderex.sdkphonepos.aidl.IGarnoMex";
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public String getVersion() throws RemoteException {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                this.mRemote.transact(2, obtain, obtain2, 0);
                // Consumes the header written by writeNoException and rethrows an exception the
                // service side reported; reading the string first would misread that header.
                obtain2.readException();
                return obtain2.readString();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void getStatus(IGetStatusCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                // The callback goes as a strong binder that the service can call later; onTransact
                // reads it back with readStrongBinder.
                obtain.writeStrongInterface(callback);
                // Flag 1 is FLAG_ONEWAY: transact returns without waiting, no reply parcel is
                // used, and exceptions thrown by the service do not reach this caller, so any
                // outcome has to arrive through the callback.
                this.mRemote.transact(3, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void getInfo(IGetInfoCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(4, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void reset(IResetCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(5, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void updateOptions(UpdateOptionsParams options, IUpdateOptionsCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                // The Parcelable is written before the callback because onTransact reads it first.
                ParcelUtils.writeParcelable(obtain, options, 0);
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(6, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkUserExistence(CheckUserExistenceParams params, ICheckUserExistenceCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(7, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void setSessionToken(SetSessionTokenParams params, ISetSessionTokenCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(8, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void preflightAttestation() throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                // Sent one-way with no argument, so this returns once the transaction is queued
                // and gives the caller no outcome.
                this.mRemote.transact(9, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void recoverTerminal(IRecoverTerminalCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(10, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void submitTerminalLogs(ISubmitLogsCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(11, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void getTheme(IThemeCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(12, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkoutCreate(CheckoutCreateParams params, ICheckoutCreateCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(13, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkoutUpdate(CheckoutUpdateParams params, ICheckoutUpdateCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(14, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkoutLock(CheckoutLockParams params, ICheckoutUpdateCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                // Code 15 pairs with CheckoutLockParams; onTransact reads it with
                // CheckoutLockParams.CREATOR, so the parameter type and the code must match on
                // both sides.
                this.mRemote.transact(15, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkoutUnlock(CheckoutUnlockParams params, ICheckoutUpdateCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(16, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkoutResult(CheckoutResultParams params, ICheckoutResultCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(17, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkoutFetch(ICheckoutFetchCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                obtain.writeStrongInterface(callback);
                this.mRemote.transact(18, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }

        @Override // com.calderex.sdkphonepos.aidl.IGarnoMex
        public void checkoutStock(CheckoutStockParams params, ICheckoutStockCallback callback) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.calderex.sdkphonepos.aidl.IGarnoMex");
                ParcelUtils.writeParcelable(obtain, params, 0);
                obtain.writeStrongInterface(callback);
                // Code 19 is the highest assigned; a new method would take 20 and need a matching
                // case in onTransact.
                this.mRemote.transact(19, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        }
    }
}
