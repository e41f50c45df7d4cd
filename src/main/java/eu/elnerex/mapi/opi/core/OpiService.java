/*
 * Sits between one Channel0Client and any number of state machines. It installs itself as the
 * client's only delegate and repeats every event to each registered delegate. Once connected, it
 * starts a daemon reader thread that blocks on waitForNextMessage and passes each message on. When
 * that call returns null, the loss is reported unless disconnect caused it.
 */
package eu.elnerex.mapi.opi.core;

import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.opi.core.terminal.client.Channel0Client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects the state machines to a terminal's channel 0: it opens and closes the connection,
 * sends their messages, and reads the terminal's messages on its own thread, handing each to every
 * registered state machine.
 */
public class OpiService implements Channel0Client.Delegate {

    private final Channel0Client client;
    /**
     * Copy-on-write, so a delegate can add or remove itself while an event is being dispatched, as
     * the state machines do when finalising.
     */
    private final List<Channel0Client.Delegate> delegates = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the reader thread reads it; it is set before the client closes, so the end
     * of the reader loop is not taken for a lost connection.
     */
    private volatile boolean disconnecting;

    public OpiService(Channel0Client client) {
        this.client = client;
        // From here on the client reports its events to this service, which passes them on to
        // every registered delegate.
        client.delegate(this);
    }

    public void addDelegate(Channel0Client.Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Channel0Client.Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Opens the connection; the outcome comes to the delegates as connected() or
     * connectionFailed(). An open connection is reused, so a second flow (an abort) shares it.
     */
    public void connect() {
        // If already connected, every registered delegate, not only the newest, is told
        // connected() again, and no second reader is started.
        if (client.isConnected()) {
            connected();
        } else {
            disconnecting = false;
            client.connect();
        }
    }

    public void disconnect() {
        disconnecting = true;
        client.disconnect();
    }

    public void sendToTerminal(String message) {
        client.send(message);
    }

    @Override
    public void connected() {
        // A connected callback that arrives after the client has dropped is ignored, so no reader
        // starts on a dead connection.
        if (!client.isConnected()) {
            return;
        }
        startReader();
        for (Channel0Client.Delegate delegate : delegates) {
            delegate.connected();
        }
    }

    private Thread reader;

    private synchronized void startReader() {
        // Synchronized together with the alive check, so two connected() calls cannot start two
        // readers.
        if (reader != null && reader.isAlive()) {
            return;
        }
        reader = new Thread(() -> {
            String message;
            while ((message = client.waitForNextMessage()) != null) {
                received(message);
            }
            if (!disconnecting) {
                connectionLost();
            }
        });
        reader.setName("[Thread: OPI reader]");
        // Daemon, so a reader blocked on a read does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    public void connectionFailed() {
        for (Channel0Client.Delegate delegate : delegates) {
            delegate.connectionFailed();
        }
    }

    @Override
    public void connectionLost() {
        for (Channel0Client.Delegate delegate : delegates) {
            delegate.connectionLost();
        }
    }

    @Override
    public void received(String message) {
        for (Channel0Client.Delegate delegate : delegates) {
            delegate.received(message);
        }
    }

    @Override
    public void t2Timeout() {
        MPALogging.log("T2 timeout");
        for (Channel0Client.Delegate delegate : delegates) {
            delegate.t2Timeout();
        }
    }
}
