/*
 * Defines a Binder interface for querying a window operating mode and for signalling before and
 * after asset extraction, along with its cross-process plumbing. Stub.asInterface gives back the
 * local object when it lives in the same process, and a Proxy otherwise. The Proxy sends the
 * interface token under a numeric code, and Stub.onTransact checks that token and dispatches to
 * the implementation. Only getWindowOperatingMode carries a value back, as a plain int. The two
 * extraction calls return nothing but still wait for the reply so that remote exceptions are
 * rethrown. A process-wide default implementation answers when the remote side reports a
 * transaction as not handled.
 */
package eu.zenvetec.ctp.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScmCommunicationChannel extends IInterface {
  /**
   * Values getWindowOperatingMode can return; WOM_ERROR is the one negative value.
   */
  int WOM_DEFAULT = 1;
  int WOM_IMMERSIVE = 2;
  int WOM_NATIVEFULLSCREEN = 3;
  int WOM_NAVIGATIONBARGONE = 4;
  int WOM_ERROR = -1;

  int getWindowOperatingMode() throws RemoteException;

  void onBeforeAssetExtraction() throws RemoteException;

  void onAfterAssetExtraction() throws RemoteException;

  abstract class Stub extends Binder implements IScmCommunicationChannel {
    private static final String DESCRIPTOR = "eu.zenvetec.ctp.system.IScmCommunicationChannel";
    /**
     * Wire contract shared by Proxy and Stub; both sides must keep the same numbers.
     */
    public static final int TRANSACTION_getWindowOperatingMode = 1;
    public static final int TRANSACTION_onBeforeAssetExtraction = 2;
    public static final int TRANSACTION_onAfterAssetExtraction = 3;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null in gives null out, and a local implementation is returned without any marshalling.
     */
    public static IScmCommunicationChannel asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IScmCommunicationChannel) {
          return (IScmCommunicationChannel) iin;
        }

        return new Stub.Proxy(obj);
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case TRANSACTION_getWindowOperatingMode: {
          data.enforceInterface(DESCRIPTOR);
          // The mode is written as a bare int after the no-exception marker, with no presence
          // flag, because an int cannot be null.
          int result = getWindowOperatingMode();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
        case TRANSACTION_onBeforeAssetExtraction: {
          data.enforceInterface(DESCRIPTOR);
          // Only the no-exception marker is written, which lets the caller's readException confirm
          // the call finished or rethrow its failure.
          onBeforeAssetExtraction();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAfterAssetExtraction: {
          data.enforceInterface(DESCRIPTOR);
          onAfterAssetExtraction();
          reply.writeNoException();
          return true;
        }
        // Reports the descriptor for the framework's interface query.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }

        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements IScmCommunicationChannel {
      public static IScmCommunicationChannel sDefaultImpl;
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      public int getWindowOperatingMode() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = this.mRemote.transact(Stub.TRANSACTION_getWindowOperatingMode, _data, _reply, 0);
          // The default implementation is used only when the remote side did not handle the code
          // and a default has been registered.
          if (!_status && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getWindowOperatingMode();
          }

          _reply.readException();
          // Order matters: the exception marker precedes the int in the reply.
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      public void onBeforeAssetExtraction() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes this a synchronous call, so the caller blocks until the remote method
          // returns.
          boolean _status = this.mRemote.transact(TRANSACTION_onBeforeAssetExtraction, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onBeforeAssetExtraction();
          } else {
            // Reached when the remote side handled the call, or when it did not and no default
            // exists; either way the reply is checked for an exception.
            _reply.readException();
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      public void onAfterAssetExtraction() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = this.mRemote.transact(TRANSACTION_onAfterAssetExtraction, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onAfterAssetExtraction();
          } else {
            _reply.readException();
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Throws on a second non-null registration; null is refused with false and leaves the slot
     * open.
     */
    public static boolean setDefaultImpl(IScmCommunicationChannel impl) {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      } else if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      } else {
        return false;
      }
    }

    public static IScmCommunicationChannel getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
  }

  /**
   * getWindowOperatingMode returns 0 here, which matches none of the WOM constants.
   */
  public class Default implements IScmCommunicationChannel {
    public Default() {
    }

    public int getWindowOperatingMode() {
      return 0;
    }

    public void onBeforeAssetExtraction() {
    }

    public void onAfterAssetExtraction() {
    }

    public IBinder asBinder() {
      return null;
    }
  }
}
