/*
 * Connection manager for one terminal, in one of two modes fixed at construction. When the
 * terminal supplies a communication delegate, writes go through it, connect and listening do
 * nothing, and isConnected is always true. Otherwise an OutboundOpiSocket owned by this object
 * handles connect, listening, writes and close, and each write starts a timeout timer.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.opi.core.OpiMessageAnalyzer;
import eu.elnerex.mapi.opi.core.OpiSocket;
import eu.elnerex.mapi.opi.nl.util.Coder;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

class SingleSocketTerminal extends OpiConnectionManager {

    private final OpiSocket socket;

    protected final OpiMessageAnalyzer opiMessageAnalyzer = new OpiMessageAnalyzer();

    private final boolean isCloudConnect;

    public SingleSocketTerminal(ErrorDelegate delegate, ExternalTerminal terminal, ExecutorService executorService, Coder coder) {
        // Built in both modes but only used when isCloudConnect is false.
        this.socket = new OutboundOpiSocket(delegate, terminal, executorService, coder, this);
        var communicationDelegate = terminal.communicationDelegate();
        if (communicationDelegate != null) {
            isCloudConnect = true;
            opiCommunicationDelegate = communicationDelegate;
        } else {
            isCloudConnect = false;
        }
    }

    @Override
    public void close() {
        super.close();
        if (!isCloudConnect) {
            doClose(socket);
        }
    }

    @Override
    public void connect() throws IOException {
        if (!isCloudConnect) {
            socket.connect();
        }
    }

    @Override
    public boolean isConnected() {
        if (!isCloudConnect) {
            return socket.isConnected();
        }
        return true;
    }

    @Override
    public void onWrite(byte[] bytes, long timeoutInMillis) {
        try {
            if (!isCloudConnect) {
                // The timer is registered before the bytes go out, so it already exists when a
                // reply can arrive; cloud writes get no timer.
                registerAndStartTimer(new String(bytes), timeoutInMillis);
                socket.write(bytes);
            } else {
                opiCommunicationDelegate.write(bytes);
            }
        } catch (IOException e) {
            // A failed socket write reports a lost connection to every delegate and closes the
            // whole manager.
            broadcastToDelegates(MAPIError.TERMINAL_CONNECTION_LOST);
            close();
        } catch (IllegalStateException e) {
            ElkLogger.instance().logException(e, opiMessageAnalyzer.extractRequestType(new String(bytes)).orElse(null));
        }
    }

    @Override
    public void startListeningForMessages() {
        if (!isCloudConnect) {
            socket.startListeningForMessages();
        }
    }

    @Override
    public void timeOut() {
        // A timeout closes the connection after the base class has handled it.
        super.timeOut();
        close();
    }

}
