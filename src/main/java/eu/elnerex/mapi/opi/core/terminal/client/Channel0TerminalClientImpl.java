/*
 * Keeps one TCP connection to channel 0 of a terminal and exchanges length-prefixed text messages
 * over it, reporting connection events to a Delegate. The delegate must be set before connect or
 * send, since connect calls it on both success and failure and send calls it when a write fails.
 * connect closes any earlier socket, opens a new one with a 4000 ms timeout and keeps its output
 * stream for send. waitForNextMessage blocks in readMessage until a full frame arrives. disconnect
 * clears the socket, after which isConnected is false and reads give null. Two clients are equal
 * when their host and port match.
 */
package eu.elnerex.mapi.opi.core.terminal.client;

import eu.elnerex.mapi.core.logging.MPALogging;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Socket client for channel 0 of the terminal. Messages are framed with a
 * 4-byte length prefix followed by the message body.
 */
public final class Channel0TerminalClientImpl implements Channel0Client {
    private Delegate delegate;
    private Socket socket;
    /**
     * Set only while disconnect runs; a second call in that window returns at once.
     */
    private boolean disconnecting;
    private OutputStream out;
    private final String host;
    private final int port;
    private final SocketFactory socketFactory;

    private final static int DEFAULT_PORT = 20002;
    private final static int SOCKET_CONNECT_TIMEOUT = 4000;

    public Channel0TerminalClientImpl(final String host,
                                      final SocketFactory socketFactory) {
        this(host, DEFAULT_PORT, socketFactory);
    }

    public Channel0TerminalClientImpl(final String host,
                                      final int port,
                                      final SocketFactory socketFactory) {
        this.port = port;
        this.host = host;  // Destination address
        this.socketFactory = socketFactory;
    }

    /**
     * A failure to close is reported as a lost connection. connect replaces the field right after
     * this call.
     */
    private void closePreviousSocket() {
        if (socket != null && !socket.isClosed()) {
            try {
                socket.close();
            } catch (final IOException ex) {
                delegate.connectionLost();
            }
        }
    }

    private String read() throws IOException {
        if (socket != null) {
            // Locking on the socket keeps two readers from interleaving frames. readMessage takes
            // the same lock again, which Java allows because intrinsic locks are re-entrant.
            synchronized (socket) {
                return readMessage();
            }
        }
        return null;
    }

    private String readMessage() throws IOException {
        byte[] rawReceived = new byte[0];
        byte[] raw;
        int nbRead;
        int byteCounter = 0;

        // The same buffer is used for the 4-byte header and for each body chunk.
        raw = new byte[1024];
        if (socket != null) {
            synchronized (socket) {
                if (socket != null) {
                    // The first 4 bytes hold the length of the message body
                    int headerRead = 0;
                    // A read may return fewer bytes than asked for, so this loops until all four
                    // header bytes are in. End of stream before that gives null.
                    while (headerRead < 4) {
                        final int n = socket.getInputStream().read(raw, headerRead, 4 - headerRead);
                        if (n < 0) {
                            return null;
                        }
                        headerRead += n;
                    }

                    // ByteBuffer reads big-endian, so header bytes 00 00 01 F4 give a body of 500
                    // bytes.
                    final ByteBuffer wrapped = ByteBuffer.wrap(raw);
                    final int dataSize = wrapped.getInt();

                    // A zero-length frame gives null, which waitForNextMessage returns in the same
                    // way as end of stream.
                    if (dataSize == 0) {
                        return null;
                    }
                    if (dataSize < 0) {
                        throw new IOException("Invalid message length: " + dataSize);
                    }

                    MPALogging.log(
                            "Trying to read "
                                    + dataSize
                                    + "  bytes from socket "
                                    + host
                                    + ":"
                                    + port);

                    do {
                        if (socket == null) {
                            break;
                        }
                        // Each read asks for at most the 1024-byte buffer or whatever remains. For
                        // 2500 bytes that is up to 1024, 1024 and 452 bytes, and each chunk is
                        // appended by copying into a new array.
                        nbRead = socket.getInputStream().read(
                                raw,
                                0,
                                Math.min(1024, dataSize - byteCounter));
                        if (nbRead > -1) {
                            byteCounter += nbRead;
                            final byte[] bybuff = new byte[rawReceived.length + nbRead];
                            System.arraycopy(rawReceived, 0, bybuff, 0, rawReceived.length);
                            System.arraycopy(raw, 0, bybuff, rawReceived.length, nbRead);
                            rawReceived = bybuff;
                        } else {
                            // End of stream in the middle of the body stops the loop, and the
                            // bytes read so far are still decoded and returned.
                            break;
                        }
                    } while (byteCounter != dataSize);

                }
            }
        }
        // Decoded with the platform default charset, which is the same charset send uses to
        // encode.
        return new String(rawReceived);
    }

    @Override
    public void connect() {
        closePreviousSocket();
        socket = socketFactory.createSocket();
        try {
            MPALogging.log("Opening socket "
                    + host
                    + ":"
                    + port
                    + " with a timeout: "
                    + SOCKET_CONNECT_TIMEOUT);
            // On failure, connectionFailed is called and the field keeps the unconnected socket
            // from the factory.
            socket.connect(
                    new InetSocketAddress(host, port),
                    SOCKET_CONNECT_TIMEOUT);
            out = socket.getOutputStream();
            delegate.connected();
        } catch (final IOException ex) {
            MPALogging.log(
                    "Unable to open socket on "
                            + host
                            + ":"
                            + port
                            + ", "
                            + ex);
            delegate.connectionFailed();
        }
    }

    @Override
    public void delegate(final Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void disconnect() {
        if (disconnecting) {
            return; // a disconnect is already in progress
        }
        disconnecting = true;
        MPALogging.log("Trying to disconnect");
        if (socket != null && !socket.isClosed()) {
            try {
                // After shutdownInput, reads on this socket's stream return end of stream, which
                // readMessage turns into null or a stopped loop.
                socket.shutdownInput();
                socket.close();
            } catch (IOException ex) {
                MPALogging.log("Unable to close socket on "
                        + host + ":" + port
                        + " ," + ex);
            }
            // Clearing the field makes isConnected false and makes read return null until the next
            // connect.
            socket = null;
        }
        disconnecting = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Channel0TerminalClientImpl.class != obj.getClass()) {
            return false;
        }
        final Channel0TerminalClientImpl other = (Channel0TerminalClientImpl) obj;
        if (this.port != other.port) {
            return false;
        }
        if (this.host != null) {
            return this.host.equals(other.host);
        } else {
            return other.host == null;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares. Port 20002 with a null host gives 20002 *
        // 31 = 620062.
        int h = port * 31;
        h += host != null ? host.hashCode() : 0;
        return h;
    }

    @Override
    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    @Override
    public void send(final String message) {
        try {
            MPALogging.log("Sending: " + message);
            // The lock stops header and body writes from two threads from interleaving. The prefix
            // counts encoded bytes, not characters, so a character that encodes to two bytes adds
            // 2.
            synchronized (out) { // Avoid multithread access to the output stream.
                // Send the size as a 4-byte length prefix
                out.write(ByteBuffer
                        .allocate(4)
                        .putInt(message.getBytes().length)
                        .array());
                // Send the body
                out.write(message.getBytes());
            }
        } catch (IOException ex) {
            MPALogging.log(
                    "Unable to write to socket, " + ex);
            // Only a write failure whose message mentions a closed socket also disconnects. Every
            // write failure reports connectionLost.
            if (!ObjectUtils.isEmpty(ex.getMessage())
                    && ex.getMessage()
                    .contains("java.net.SocketException: Socket closed")) {
                disconnect();
            }
            delegate.connectionLost();
        }
    }

    @Override
    public String waitForNextMessage() {
        try {
            final String result = read();
            if (result != null) {
                MPALogging.log("Read: " + result);
            }
            return result;
        } catch (IOException ex) {
            // Read failures, including a negative length header, come back as null, just like end
            // of stream.
            return null;
        }
    }

}
