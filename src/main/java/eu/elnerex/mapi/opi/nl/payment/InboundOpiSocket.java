/*
 * Serves channel 1 through a listening server socket. A background thread accepts terminal
 * connections, reads one message per connection on the executor and passes it to the connection
 * manager, keeping each connection open until a reply is written. Accepted connections wait in a
 * FIFO queue, and each write takes the oldest one, so replies must be written in the order the
 * requests arrived. connect() must run before startListeningForMessages(), because the reader
 * accepts on the server socket that connect() creates. Failures are reported to the error delegate
 * through the main loop scheduler.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.opi.core.OpiSocket;
import eu.elnerex.mapi.opi.nl.util.Coder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class InboundOpiSocket implements OpiSocket {

    private final int port;
    private final ExecutorService executorService;
    private final Coder coder;
    private ServerSocket channel1ServerSocket;
    private Thread channel1TerminalMessageReader;

    // Queue is used to guarantee correct mapping between requests and responses
    private final Queue<ConnectionInformation> connectionQueue = new ArrayBlockingQueue<ConnectionInformation>(10);

    /**
     * Holds the streams of one accepted terminal socket until write() uses its output stream for
     * the single reply.
     */
    public class ConnectionInformation {
        private final InputStream channel1InputStream;
        private final OutputStream channel1OutputStream;

        public ConnectionInformation(InputStream channel1InputStream, OutputStream channel1OutputStream) {
            this.channel1InputStream = channel1InputStream;
            this.channel1OutputStream = channel1OutputStream;
        }
    }
    private final ErrorDelegate paymentDelegate;
    private final OpiConnectionManager opiConnectionManager;

    public InboundOpiSocket(ErrorDelegate paymentDelegate, int port, ExecutorService executorService, Coder coder, OpiConnectionManager opiConnectionManager) {
        this.coder = coder;
        this.executorService = executorService;
        this.paymentDelegate = paymentDelegate;
        this.port = port;
        this.opiConnectionManager = opiConnectionManager;
    }

    private Thread createTerminalMessageReader(final CountDownLatch listenerHasStarted) {
        return new Thread(new Runnable() {
            public void run() {
                boolean canceled = false;
                // The interrupt flag is checked only between accepts; otherwise the loop ends when
                // accept fails.
                while (!Thread.currentThread().isInterrupted() && !canceled) {
                    try {
                        MPALogging.log("Waiting for channel 1 terminal connection");
                        // Counted down on every pass, but only the first call matters. It releases
                        // startListeningForMessages, and later calls leave the latch at zero.
                        listenerHasStarted.countDown();

                        Socket socket = channel1ServerSocket.accept();

                        MPALogging.log("Channel 1: terminal connected");

                        final OutputStream outputStream = socket.getOutputStream();
                        final InputStream inputStream = socket.getInputStream();

                        final ConnectionInformation connectionInformation = new ConnectionInformation(inputStream, outputStream);
                        // The queue holds at most 10 entries, and add() throws
                        // IllegalStateException on an eleventh unanswered connection, which the
                        // general handler below treats as a lost connection.
                        connectionQueue.add(connectionInformation);

                        // Each connection is decoded once on the executor, so a second message on
                        // the same socket is never read.
                        executorService.execute(new Runnable() {
                            public void run() {
                                try {
                                    byte[] msg = coder.decodeMessage(inputStream);
                                    opiConnectionManager.newTerminalMessageArrived(msg);

                                } catch (Exception e) {
                                    // Removing the entry stops a later write from answering on
                                    // this failed socket; the accept loop keeps running.
                                    connectionQueue.remove(connectionInformation);
                                    try {
                                        socket.close();
                                    } catch (IOException ignored) {
                                    }
                                    MPALogging.log("Error when new terminal message arrived: " + e, e);
                                    // Both onError overloads are called, first with the error code
                                    // and then wrapped in an Error. They run on the main loop
                                    // scheduler, not on this worker thread.
                                    AndroidMainLoopScheduler.instance().execute(this::reportSocketIssue);
                                }
                            }

                            private void reportSocketIssue() {
                                paymentDelegate.onError(MAPIError.SOCKET_CONNECTION_ISSUE);
                                paymentDelegate.onError(new Error(MAPIError.SOCKET_CONNECTION_ISSUE));
                            }
                        });

                    } catch (SocketException e) {
                        // Closing the server socket makes the blocked accept throw
                        // SocketException. This path cancels pending timers and stops the loop
                        // without reporting an error.
                        MPALogging.log("Channel 1 server socket closed");
                        opiConnectionManager.cancelAllTimers();
                        canceled = true;

                    } catch (Exception e) {
                        // Any other failure, such as a full queue, reports a lost connection,
                        // cancels the timers, closes and ends the loop.
                        MPALogging.log("Failed to handle a message received from the terminal on Channel 1:", e);
                        AndroidMainLoopScheduler.instance().execute(this::reportConnectionLost);
                        opiConnectionManager.cancelAllTimers();
                        close();
                        canceled = true;
                    }
                }
            }

            private void reportConnectionLost() {
                paymentDelegate.onError(MAPIError.TERMINAL_CONNECTION_LOST);
                paymentDelegate.onError(new Error(MAPIError.TERMINAL_CONNECTION_LOST));
            }
        }, "Channel 1 message reader");
    }

    private void reportConnectionLost() {
        paymentDelegate.onError(MAPIError.TERMINAL_CONNECTION_LOST);
        paymentDelegate.onError(new Error(MAPIError.TERMINAL_CONNECTION_LOST));
    }

    public void close() {
        // Requires startListeningForMessages to have created the reader thread first.
        channel1TerminalMessageReader.interrupt();
        opiConnectionManager.doClose(channel1ServerSocket);
    }

    public void connect() throws IOException {
        channel1ServerSocket = new ServerSocket(port);
    }

    public boolean isConnected() {
        return channel1ServerSocket != null && channel1ServerSocket.isBound() && !channel1ServerSocket.isClosed();
    }

    public void startListeningForMessages() {
        CountDownLatch listenerHasStarted = new CountDownLatch(1);
        channel1TerminalMessageReader = createTerminalMessageReader(listenerHasStarted);
        channel1TerminalMessageReader.start();
        try {
            // Blocks the caller until the reader thread has begun its first pass; an interrupt
            // while waiting is rethrown unchecked.
            listenerHasStarted.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Queue.remove() throws NoSuchElementException when no connection is waiting, so a write with
     * no pending terminal request fails before anything is sent.
     */
    @Override
    public void write(byte[] msg) throws IOException {
        // Take first waiting OutputStream
        ConnectionInformation connectionInformation = connectionQueue.remove();

        if (connectionInformation.channel1InputStream != null) {
            try {
                connectionInformation.channel1OutputStream.write(coder.encodeMessage(msg));
                connectionInformation.channel1OutputStream.flush();
            } finally {
                // Closing a socket's output stream also closes the socket, so each connection ends
                // after its one reply, even when the write failed.
                connectionInformation.channel1OutputStream.close();
            }

        } else {
            MPALogging.log("Failed to send message to terminal using channel 1: no OutputStream available");
            AndroidMainLoopScheduler.instance().execute(this::reportConnectionLost);
        }
    }
}
