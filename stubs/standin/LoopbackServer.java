package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Consumer;

/**
 * Stand-in helper: the accept loop that the terminal and engine stand-ins share. Listens on
 * loopback only and serves each connection on its own daemon thread.
 */
public final class LoopbackServer {

    private LoopbackServer() {
    }

    /** Listens on the port of loopback and hands each accepted connection to serve. */
    public static ServerSocket listen(int port, String name, Consumer<Socket> serve) throws IOException {
        ServerSocket listening = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket socket = listening.accept();
                    daemon(() -> serve.accept(socket), name + " connection");
                } catch (IOException closed) {
                    return;
                }
            }
        }, name);
        return listening;
    }

    /** True while the server listens. */
    public static boolean isOpen(ServerSocket server) {
        return server != null && !server.isClosed();
    }

    /** Closes the server if there is one; null to store back. */
    public static ServerSocket close(ServerSocket server) {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        return null;
    }

    public static void daemon(Runnable body, String name) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }
}
