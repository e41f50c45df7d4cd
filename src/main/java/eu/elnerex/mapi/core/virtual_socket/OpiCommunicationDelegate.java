/*
 * Two-way byte link: outgoing messages go through write, and newMessage is handed a
 * MessageCallback for incoming ones.
 */
package eu.elnerex.mapi.core.virtual_socket;

/**
 * A link to the terminal that the caller supplies in place of a socket (cloud terminals):
 * messages are written to it, and the terminal's messages reach the callbacks registered with
 * newMessage.
 */
public interface OpiCommunicationDelegate {

    void newMessage(MessageCallback callback);

    void write(byte[] message);

    interface MessageCallback {
        void message(byte[] message);
    }
}
