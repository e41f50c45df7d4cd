/*
 * Base for clients that bind to an Android service and hand out its remote interface as a Future.
 * Subclasses supply the bind Intent, the stub factory and a descriptor for logs. getChannel binds
 * on first use, and a worker thread waits on the client's monitor until the ServiceConnection
 * callback stores the stub and wakes it. The stub and the bound flag are shared between callers
 * and binder callbacks under the instance lock. close unbinds.
 */
package eu.zenvetec.ctp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AidlClient<T> implements Closeable {
	public final Context context;
	public Logger logger;

	private T remoteService;
	private boolean isBound;

	public AidlClient(Context context) {
		this.isBound = false;
		// Binding uses the application context, so the binding is not tied to the lifetime of the
		// context passed in.
		this.context = context.getApplicationContext();
		this.logger = LoggerFactory.getLogger(AidlClient.class);
	}

	@Override
	public void close() {
		unbindService();
	}

	abstract public T createStub(IBinder binder);

	abstract public Intent createIntent();

	private final ServiceConnection aidlConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			synchronized (AidlClient.this) {
				AidlClient.this.remoteService = createStub(service);

				logger.debug("AIDL communication channel to {} connected", getEndpointDescriptor());

				// Wakes any getRemoteServiceWhenReady call blocked in wait, so its Future
				// completes with the new stub.
				AidlClient.this.notifyAll();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			logger.error("onServiceDisconnected");

			synchronized (AidlClient.this) {
				AidlClient.this.remoteService = null;

				// Waiters also wake on disconnect, and they then receive null.
				AidlClient.this.notifyAll();
			}
		}
	};

	abstract public String getEndpointDescriptor();

	public void unbindService() {
		synchronized (this)
		{
			if (isBound)
			{
				context.unbindService(aidlConnection);
				isBound = false;
			}
		}
	}

	public Future<T> getChannel() throws RemoteException {
		synchronized (this)
		{
			// Already connected: the Future reads the stub again on the worker thread, so it
			// yields null if a disconnect arrives first.
			if (remoteService != null) {
				ExecutorService executor = Executors.newSingleThreadExecutor();

				Future<T> futureRemoteService = executor.submit(this::getRemoteServiceOrNull);

				// shutdown lets the submitted task finish, then ends the worker thread.
				executor.shutdown();

				return futureRemoteService;
			}
		}

		// Bound but with no stub means a bind is still pending or the service has disconnected,
		// and both cases refuse a second bind.
		if (isBound){
			throw  new UnsupportedOperationException("Binding already in progress");
		}

		// BIND_AUTO_CREATE starts the service if it is not running.
		isBound = context.bindService(createIntent(), aidlConnection, Context.BIND_AUTO_CREATE);

		logger.debug("Binding to {} was {}successful", getEndpointDescriptor(), isBound ? "" : "not ");

		if (!isBound)
		{
			throw new RemoteException("Failed to bind to " + getEndpointDescriptor());
		} else {
			ExecutorService executor = Executors.newSingleThreadExecutor();

			// The worker blocks until a connection callback fires, so get() on the Future waits
			// for the bind to complete.
			Future<T> futureRemoteService = executor.submit(this::getRemoteServiceWhenReady);

			executor.shutdown();

			return futureRemoteService;
		}
	}

	private T getRemoteServiceOrNull() {
		return this.remoteService;
	}

	private T getRemoteServiceWhenReady() throws InterruptedException {
		synchronized (this) {
			if (remoteService != null) {
				return remoteService;
			}
			// Waits once: the next callback decides the result, a stub on connect or null on
			// disconnect.
			this.wait();

			return remoteService;
		}
		/**
		* !!!!!!!!!!!!!Important!!!!!!!!!!!!!
		* This implementation depends very strongly on the AidlClient-model beeing
		* implemented as a single thread. Otherwise it could happen, that the activity, which
		* creates a AidlClient object, request the connection -> wait gets called ->
		* the service will be disconnected -> notify get called and after that the activity
		* create the IPC Object.
		*/
	}
}
