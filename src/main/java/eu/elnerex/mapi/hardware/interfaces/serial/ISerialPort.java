package eu.elnerex.mapi.hardware.interfaces.serial;

import android.os.Handler;

import java.io.IOException;

public interface ISerialPort {

	public interface ISerialCallback {
		void onError(ISerialPort port, int e);

		boolean onDataAvailable(ISerialPort port);
	}

	/**
	 * Copies what has arrived, up to length bytes; fails with IOException on a closed port.
	 */
	public int read(byte[] buffer, int length) throws IOException;

	public int write(byte[] buffer, int length) throws IOException;

	void close() throws IOException;

	void unRegisterSerialCallback(ISerialCallback observer);

	void registerSerialCallback(ISerialCallback observer);

	void registerSerialCallback(Handler handler, ISerialCallback observer);

	void reset();

}
