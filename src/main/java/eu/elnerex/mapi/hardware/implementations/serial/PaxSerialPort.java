/*
 * Wraps a connected PAX comm channel as a serial port. The constructor starts a receiver thread
 * that polls the channel, appends incoming bytes to a 1024-byte ring buffer and then notifies
 * callbacks on their Handlers. Reads drain the ring buffer, while writes go straight to the
 * channel. close and reset stop the thread by clearing the volatile running flag, calling
 * cancelRecv and joining it; reset then starts a new one. Port methods lock on the instance, and
 * callbacks lock on their map.
 */
package eu.elnerex.mapi.hardware.implementations.serial;

import android.os.Handler;

import com.pax.dal.IComm;
import com.pax.dal.exceptions.CommException;

import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPort;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.essentials.io.CircularByteBuffer;

public class PaxSerialPort implements ISerialPort {

    /**
     * Capacity of the ring buffer that holds received bytes until they are read.
     */
    private static final int BUFFER_SIZE = 1024;

    private IComm comm;
    private CircularByteBuffer ringBuffer;
    /**
     * Self reference that the posted callback runnables pass to onDataAvailable.
     */
    private ISerialPort port;
    private Thread receiverThread;
    /**
     * Volatile because close and reset clear it from other threads while the receiver loop reads
     * it.
     */
    private volatile boolean running = false;
    private final Map<ISerialCallback, Handler> serialCallbacks = new HashMap<>();

    /**
     * Loops while running and skips empty polls. Channel errors are logged without ending the
     * loop, so only running turning false stops it.
     */
    public class Receiver implements Runnable {
        @Override
        public void run() {

            while (running) {
                byte[] data;
                try {
                    data = comm.recvNonBlocking();

                    if (data.length > 0) {
                        ringBuffer.put(data);
                        updateCallbacks();
                    }
                } catch (CommException e) {
                    MPALogging.log("PaxSerialPort: ", e);
                }
            }
        }
    }

    public PaxSerialPort(IComm comm) {
        this.comm = comm;
        this.port = this;

        // Set before the receiver thread starts using the channel.
        this.comm.setRecvTimeout(1000);

        this.ringBuffer = new CircularByteBuffer(BUFFER_SIZE);

        Receiver receiver = new Receiver();
        this.receiverThread = new Thread(receiver);
        running = true;
        this.receiverThread.start();
    }

    /**
     * Clears the flag first so the loop exits after its current poll, cancels any pending receive,
     * then waits for the thread. An interrupt during the wait becomes an IOException.
     */
    private void stopReceiver() throws IOException {
        running = false;

        comm.cancelRecv();
        try {
            this.receiverThread.join();
        } catch (InterruptedException err) {
            throw new IOException("Could not stop receiver thread");
        }
    }

    /**
     * Runs on the receiver thread each time data arrives. A callback whose onDataAvailable returns
     * false is removed later, on its Handler thread, under the map lock.
     */
    private void updateCallbacks() {
        synchronized (this.serialCallbacks) {
            for (final Iterator<ISerialCallback> iterator = this.serialCallbacks.keySet().iterator(); iterator.hasNext(); )
            {
                final ISerialCallback serialCallback = iterator.next();
                final Handler handler = this.serialCallbacks.get(serialCallback);
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!serialCallback.onDataAvailable(port)) {
                                synchronized (serialCallbacks) {
                                    serialCallbacks.remove(serialCallback);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // Does the same shutdown as stopReceiver, then disconnects and sets comm to null, which
        // marks the port closed for read, reset and write; a second close throws. If disconnect
        // fails, comm stays set even though the thread has already stopped.
        if (this.comm != null) {
            running = false;
            comm.cancelRecv();

            try {
                this.receiverThread.join();
            } catch (InterruptedException err) {
                throw new IOException("Could not stop receiver thread");
            }

            try {
                comm.disconnect();
                this.comm = null;
            } catch (CommException e) {
                throw new IOException(e);
            }
        }
        else {
            throw new IOException("Serial port already closed");
        }
    }

    @Override
    public synchronized int read(byte[] b, int length) {
        try {
            if (this.comm != null) {
                // Copies up to length buffered bytes into b starting at index 0 and returns how
                // many were copied.
                return this.ringBuffer.get(b, 0, length);
            }
            else {
                throw new IOException("Serial port closed");
            }
        } catch (Throwable e) {
            // sneakyThrow lets the checked IOException leave a method that declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public synchronized void reset() {
        try {
            if (this.comm != null) {
                // The order is: stop the thread, reset the channel, clear the old bytes, then
                // start a new thread, since a finished Thread cannot be started again.
                stopReceiver();
                this.comm.reset();
                this.ringBuffer.clear();
                this.receiverThread = new Thread(new Receiver());
                running = true;
                this.receiverThread.start();
            }
            else {
                throw new IOException("Serial port closed");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public synchronized int write(byte[] b, int length) throws IOException {
        if (this.comm == null) {
            throw new IOException("Serial port closed");
        }
        try {
            // send takes a whole array, so the first length bytes are copied out; for example, a
            // 64-byte b with length 10 sends 10 bytes. A length larger than b.length makes
            // arraycopy throw.
            byte[] b2 = new byte[length];
            System.arraycopy(b, 0, b2, 0, length);
            comm.send(b2);

            return length;
        } catch (CommException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void registerSerialCallback(Handler handler, ISerialCallback callback) {
        // Create default handler if no handler was provided
        if (handler == null) {
            // new Handler() uses the calling thread's Looper, so a registration without a Handler
            // needs a thread that has one.
            handler = new Handler();
        }
        synchronized (this.serialCallbacks) {
            this.serialCallbacks.put(callback, handler);
        }
    }

    @Override
    public void registerSerialCallback(ISerialCallback callback) {
        registerSerialCallback(null, callback);
    }

    @Override
    public void unRegisterSerialCallback(ISerialCallback callback) {
        synchronized (this.serialCallbacks) {
            this.serialCallbacks.remove(callback);
        }
    }

    // Rethrows checked exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
