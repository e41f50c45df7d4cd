/*
 * OpiService uses both paths of this contract: it sets itself as the one Delegate and also polls
 * waitForNextMessage on its reader thread.
 */
package eu.elnerex.mapi.opi.core.terminal.client;

/**
 * Channel 0 of an OPI terminal: one TCP connection carrying length-prefixed XML messages.
 */
public interface Channel0Client {

    /**
     * Receives the connection events and the messages of the channel.
     */
    interface Delegate {
        void connected();

        void connectionFailed();

        void connectionLost();

        void received(String message);

        void t2Timeout();
    }

    void connect();

    /**
     * Takes a single delegate; OpiService registers itself here and fans events out.
     */
    void delegate(Delegate delegate);

    void disconnect();

    boolean isConnected();

    void send(String message);

    /** Blocks for the next whole message; null when the connection has ended. */
    String waitForNextMessage();
}
