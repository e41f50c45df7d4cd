package eu.elnerex.mapi.core.virtual_socket;

import java.io.IOException;

/**
 * A link to the terminal that the caller supplies in place of a socket (cloud terminals).
 */
public interface OpiCommunicationDelegate {

    void write(byte[] message) throws IOException;

    interface MessageCallback {
        void onMessage(byte[] message);
    }
}
