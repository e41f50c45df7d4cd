/*
 * Manages a terminal link over two OPI channels: an outbound socket for channel 0 and a listening
 * server socket for channel 1. Both are built up front and hand received messages to this manager.
 * When the terminal supplies a communication delegate, the sockets are never connected, listened
 * on or closed, and every write goes through that delegate instead. Each write starts a timer
 * first. A write failure or a timeout closes the link.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.opi.core.OpiSocket;
import eu.elnerex.mapi.opi.nl.util.OpiLengthCoder;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * OPI Terminal
 */
class DualSocketTerminal extends OpiConnectionManager {

    private final OpiSocket channel1ServerSocket;
    private final OpiSocket channel0Socket;
    /**
     * Fixed at construction; true when the terminal has a communication delegate.
     */
    private final boolean isCloudConnect;

    public DualSocketTerminal(
            ErrorDelegate delegate,
            ExternalTerminal terminal,
            ExecutorService executorService) {
        this.channel0Socket = new OutboundOpiSocket(delegate, terminal, executorService, new OpiLengthCoder(), this);
        this.channel1ServerSocket = new InboundOpiSocket(delegate, terminal.compatibilityPort(), executorService, new OpiLengthCoder(), this);
        if (terminal.communicationDelegate() != null) {
            isCloudConnect = true;
            this.opiCommunicationDelegate = terminal.communicationDelegate();
        } else {
            isCloudConnect = false;
        }
    }

    public void close() {
        super.close();
        if (!isCloudConnect) {
            doClose(channel0Socket, channel1ServerSocket);
        }
    }

    public void connect() throws IOException {
        if (!isCloudConnect) {
            channel0Socket.connect();
            channel1ServerSocket.connect();
        }
    }

    public boolean isConnected() {
        if (!isCloudConnect) {
            return channel0Socket.isConnected() && channel1ServerSocket.isConnected();
        }
        // In delegate mode the link always reports as connected, because there is no socket state
        // to check.
        return true;
    }

    public void onWrite(byte[] msg, long timeout) {
        try {
            registerAndStartTimer(new String(msg), timeout);
            // Routing example: a DeviceResponse that is not a card service message goes to channel
            // 1. Every other message, including a card service message that contains
            // DeviceResponse, goes to channel 0.
            if (!isCloudConnect) {
                // Channel 1 only carries the answers to the terminal's device requests; card
                // service and service requests go out on channel 0.
                if (opiMessageAnalyzer.isCardServiceMessage(new String(msg)) || !new String(msg).contains("<DeviceResponse")) {
                    channel0Socket.write(msg);
                } else {
                    channel1ServerSocket.write(msg);
                }
            } else {
                opiCommunicationDelegate.write(msg);
            }
        } catch (IOException e) {
            // An I/O failure on either socket or the delegate is reported to all delegates as a
            // lost connection, and then the link is closed.
            broadcastToDelegates(MAPIError.TERMINAL_CONNECTION_LOST);
            close();
        } catch (IllegalStateException e) {
            // An IllegalStateException is only logged, tagged with the request type when one can
            // be extracted; the link stays open.
            ElkLogger.instance().logException(e, opiMessageAnalyzer.extractRequestType(new String(msg)).orElse(null));
        }
    }

    public void startListeningForMessages() {
        if (!isCloudConnect) {
            channel0Socket.startListeningForMessages();
            channel1ServerSocket.startListeningForMessages();
        }
    }

    @Override
    public void timeOut() {
        super.timeOut();
        close();
    }
}
