package eu.elnerex.mapi.hardware.interfaces.serial;

import android.os.Handler;

import java.io.IOException;

public interface ISerialPort {

	public interface ISerialCallback {
		void onError(ISerialPort port, int e);

		boolean onDataAvailable(ISerialPort port);
	}

	/**
	 * Unlike write and close, read declares no checked IOException, so callers have none to catch
	 * here.
	 */
	public int read(byte[] buffer, int length);

	public int write(byte[] buffer, int length) throws IOException;

	void close() throws IOException;

	void unRegisterSerialCallback(ISerialCallback observer);

	void registerSerialCallback(ISerialCallback observer);

	void registerSerialCallback(Handler handler, ISerialCallback observer);

	void reset();

}
