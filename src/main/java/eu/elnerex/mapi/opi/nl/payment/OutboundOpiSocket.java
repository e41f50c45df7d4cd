/*
 * Plain TCP OpiSocket to an external terminal. connect opens a socket to the terminal's address
 * and port and keeps its streams, and write encodes each message with the Coder and flushes it. A
 * single reader thread decodes incoming frames and hands each non-empty one to the
 * OpiConnectionManager on executorService. connect must run before write or
 * startListeningForMessages, because the streams are only set there. close shuts the reader down
 * before closing the socket, which lets the reader tell a deliberate close from a lost connection.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.core.OpiSocket;
import eu.elnerex.mapi.opi.nl.util.Coder;
import eu.elnerex.mapi.opi.terminalDiscovery.AbstractTerminalDiscoveryService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OutboundOpiSocket implements OpiSocket {

    private Socket socket;

    private OutputStream outputStream;

    private InputStream inputStream;

    private final ErrorDelegate delegate;

    private final ExternalTerminal terminal;

    private final ExecutorService executorService;

    private final Coder coder;

    /**
     * Created anew on each startListeningForMessages call; its shutdown state serves both as the
     * loop's stop flag and as the marker of a deliberate close.
     */
    private ExecutorService terminalMessageReader;

    private final OpiConnectionManager opiConnectionManager;

    public OutboundOpiSocket(ErrorDelegate delegate,
            ExternalTerminal terminal,
            ExecutorService executorService,
            Coder coder,
            OpiConnectionManager opiConnectionManager) {
        this.delegate = delegate;
        this.terminal = terminal;
        this.executorService = executorService;
        this.coder = coder;
        this.opiConnectionManager = opiConnectionManager;
    }

    @Override
    public void close() {
        if (terminalMessageReader != null) {
            // Shutting down first means any RuntimeException the reader hits while the socket
            // closes finds isShutdown true and is not reported as a lost connection.
            terminalMessageReader.shutdownNow();
        }

        opiConnectionManager.doClose(socket, inputStream, outputStream);
    }

    @Override
    public void connect() throws IOException {
        socket = new Socket(terminal.ipAddress(), terminal.port());
        outputStream = socket.getOutputStream();
        inputStream = socket.getInputStream();
    }

    @Override
    public boolean isConnected() {
        // True only after connect has created a socket that is connected and not yet closed; a
        // closed java.net.Socket still reports isConnected true, hence the isClosed check.
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    @Override
    public void startListeningForMessages() {
        startTerminalMessageReader();
    }

    @Override
    public void write(byte[] message) throws IOException {
        outputStream.write(coder.encodeMessage(message));
        outputStream.flush();
    }

    private void doNewTerminalMessageArrived(byte[] message) {
        opiConnectionManager.newTerminalMessageArrived(message);
    }

    private void startTerminalMessageReader() {
        terminalMessageReader = Executors.newSingleThreadExecutor();
        terminalMessageReader.execute(() -> {
            try {
                while (!terminalMessageReader.isShutdown()) {
                    byte[] message = coder.decodeMessage(inputStream);
                    // Only applies when at least one error delegate is registered, and only the
                    // first one decides whether an empty frame ends the connection.
                    if (message != null && message.length == 0 && opiConnectionManager.errorDelegates() != null && opiConnectionManager.errorDelegates().size() != 0) {
                        ErrorDelegate errorDelegate = (ErrorDelegate) opiConnectionManager.errorDelegates().get(0);
                        // An empty message during terminal discovery means there is no terminal at this address
                        if (errorDelegate.getClass().getEnclosingClass() != null
                                && errorDelegate.getClass().getEnclosingClass().getGenericSuperclass() != null
                                && AbstractTerminalDiscoveryService.class.equals(errorDelegate.getClass().getEnclosingClass().getGenericSuperclass())) {
                            // Matches only when the delegate's enclosing class directly extends
                            // AbstractTerminalDiscoveryService; for any other delegate the empty
                            // frame is just skipped by the length check below.
                            throw new RuntimeException("Abort connection to non existing terminal");
                        }
                    }
                    if (message != null && message.length > 0) {
                        // Each message is dispatched separately on executorService, so the reader
                        // goes straight back to decoding.
                        executorService.execute(() -> doNewTerminalMessageArrived(message));
                    }
                }
            } catch (RuntimeException e) {
                // The abort thrown above also lands here, so a discovery probe with no terminal is
                // reported as a lost connection and closes the manager.
                if (!terminalMessageReader.isShutdown()) {
                    delegate.onError(MAPIError.TERMINAL_CONNECTION_LOST);
                    delegate.onError(new Error(MAPIError.TERMINAL_CONNECTION_LOST));
                    opiConnectionManager.cancelAllTimers();
                    opiConnectionManager.close();
                }
            }
        });
    }
}
