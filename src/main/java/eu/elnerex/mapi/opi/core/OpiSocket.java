/*
 * Messages are delivered only after startListeningForMessages; write takes bytes that are already
 * encoded.
 */
package eu.elnerex.mapi.opi.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * One OPI channel to or from a terminal: connect, listen for framed messages, write, close.
 */
public interface OpiSocket extends Closeable {

    void connect() throws IOException;

    boolean isConnected();

    void startListeningForMessages();

    void write(byte[] message) throws IOException;

    void close();
}
