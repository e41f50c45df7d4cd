/*
 * Defines a one-method binder interface in the standard Android stub and proxy form, used to block
 * a caller until a service reports it is ready. A client turns an IBinder into the interface with
 * Stub.asInterface. It gets the object itself when that object is in the same process, or a Proxy
 * otherwise. Proxy.waitForScmServiceReady writes the descriptor token into a Parcel and transacts
 * code 1. On the service side, Stub.onTransact checks the token and runs the implementation.
 * Default is a no-op implementation.
 */
package eu.zenvetec.ctp.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILauncherActivitySync extends IInterface {
    void waitForScmServiceReady() throws RemoteException;

    abstract class Stub extends Binder implements ILauncherActivitySync {
        private static final String DESCRIPTOR = "eu.zenvetec.ctp.common.ILauncherActivitySync";

        public static final int TRANSACTION_waitForScmServiceReady = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, which
            // asInterface uses to skip the proxy for in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public static ILauncherActivitySync asInterface(IBinder obj) {
            if (obj == null) return null;

            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ILauncherActivitySync) return (ILauncherActivitySync) iface;

            return new Proxy(obj);
        }

        /**
         * Sets the fallback that Proxy calls when transact returns false; a second call throws,
         * and a null argument is refused with false.
         */
        public static boolean setDefaultImpl(ILauncherActivitySync impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ILauncherActivitySync getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_waitForScmServiceReady:
                    // enforceInterface rejects a parcel whose token is not this descriptor; the
                    // reply carries no value, only the no-exception marker the proxy reads.
                    data.enforceInterface(DESCRIPTOR);
                    waitForScmServiceReady();
                    reply.writeNoException();
                    return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ILauncherActivitySync {
            public static ILauncherActivitySync sDefaultImpl;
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
            public void waitForScmServiceReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_waitForScmServiceReady, data, reply, 0);
                    // A false status means the remote did not handle the code, so the registered
                    // default implementation, if any, runs locally instead.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().waitForScmServiceReady();
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    class Default implements ILauncherActivitySync {
        @Override
        public void waitForScmServiceReady() {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
