/*
 * Defines a Binder interface for scheduling a service by registration type, name and port and for
 * fetching a State and a DnssdConfig, together with the code that carries these calls between
 * processes. Stub.asInterface turns an IBinder into either the local implementation or a Proxy.
 * The Proxy writes the interface token and arguments into a Parcel and sends them under a numeric
 * transaction code. On the serving side, Stub.onTransact checks the token, reads the arguments in
 * the same order, calls the implementation and writes the result. Each result travels as a 1/0
 * presence flag followed by the object, so a null return arrives as null. A single process-wide
 * default implementation can answer when a transaction reports it was not handled.
 */
package eu.zenvetec.ctp.mdnsService.Interface;

import static android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMdnsService extends IInterface {
  StatusCode scheduleService(String regType, String name, int port) throws RemoteException;

  State getState() throws RemoteException;

  DnssdConfig getDnssdConfig() throws RemoteException;

  abstract class Stub extends Binder implements IMdnsService {
    /**
     * Token written by the Proxy and checked by onTransact; both ends must use the same string or
     * enforceInterface rejects the call.
     */
    private static final String DESCRIPTOR = "eu.zenvetec.ctp.mdnsService.Interface.IMdnsService";
    /**
     * These codes are the wire contract between Proxy and Stub; renumbering one side alone routes
     * calls to the wrong method.
     */
    public static final int TRANSACTION_scheduleService = 1;
    public static final int TRANSACTION_getState = 2;
    public static final int TRANSACTION_getDnssdConfig = 3;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder. If the binder lives in this process and already implements
     * the interface, it is returned directly with no marshalling; otherwise it is wrapped in a
     * Proxy that transacts.
     */
    public static IMdnsService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IMdnsService) {
          return (IMdnsService) iin;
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
        case TRANSACTION_scheduleService: {
          // Rejects the call unless the Parcel begins with the matching interface token written by
          // the Proxy.
          data.enforceInterface(DESCRIPTOR);

          // Reads the arguments in the order the Proxy wrote them: regType, name, then port.
          String regType = data.readString();
          String name = data.readString();
          int port = data.readInt();
          StatusCode result = this.scheduleService(regType, name, port);
          reply.writeNoException();
          // The leading 1 tells the Proxy an object follows; a 0 alone stands for null.
          if (result != null) {
            reply.writeInt(1);
            result.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }

          return true;
        }

        case TRANSACTION_getState: {
          data.enforceInterface(DESCRIPTOR);

          State result = this.getState();
          reply.writeNoException();
          if (result != null) {
            reply.writeInt(1);
            result.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }

          return true;
        }

        case TRANSACTION_getDnssdConfig: {
          data.enforceInterface(DESCRIPTOR);

          DnssdConfig result = this.getDnssdConfig();
          reply.writeNoException();
          if (result != null) {
            reply.writeInt(1);
            result.writeToParcel(reply, PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }

          return true;
        }

        // Answers the framework's descriptor query so a client can learn which interface this
        // binder serves.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }

        // Unknown codes go to Binder, which handles its own built-in transactions and otherwise
        // reports the call as not handled.
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements IMdnsService {
      /**
       * Shared by every Proxy in the process and set at most once through setDefaultImpl.
       */
      public static IMdnsService sDefaultImpl;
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

      public StatusCode scheduleService(String regType, String name, int port) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        StatusCode _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(regType);
          _data.writeString(name);
          _data.writeInt(port);
          // A false result means the remote side did not handle the code; only then, and only if a
          // default exists, does the call go to the default implementation instead.
          boolean _status = this.mRemote.transact(Stub.TRANSACTION_scheduleService, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().scheduleService(regType, name, port);
          }

          // Rethrows an exception the remote side wrote into the reply; it must be read before the
          // presence flag because onTransact writes the no-exception marker first.
          _reply.readException();
          if (0 != _reply.readInt()) {
            _result = eu.zenvetec.ctp.mdnsService.Interface.StatusCode.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }

        return _result;
      }

      public State getState() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        State _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = this.mRemote.transact(Stub.TRANSACTION_getState, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getState();
          }

          _reply.readException();
          if (0 != _reply.readInt()) {
            _result = eu.zenvetec.ctp.mdnsService.Interface.State.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }

        return _result;
      }

      public DnssdConfig getDnssdConfig() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        DnssdConfig _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = this.mRemote.transact(Stub.TRANSACTION_getDnssdConfig, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDnssdConfig();
          }

          _reply.readException();
          if (0 != _reply.readInt()) {
            _result = eu.zenvetec.ctp.mdnsService.Interface.DnssdConfig.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }

        return _result;
      }
    }

    /**
     * A second non-null registration throws. Passing null changes nothing and returns false, so a
     * later real registration is still possible.
     */
    public static boolean setDefaultImpl(IMdnsService impl) {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      } else if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      } else {
        return false;
      }
    }

    public static IMdnsService getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
  }

  /**
   * Every method returns null, so a caller of this class gets no status, state or configuration.
   */
  public class Default implements IMdnsService {
    public Default() {
    }

    public StatusCode scheduleService(String regType, String name, int port) {
      return null;
    }

    public State getState() {
      return null;
    }

    public DnssdConfig getDnssdConfig() {
      return null;
    }

    public IBinder asBinder() {
      return null;
    }
  }
}
