package standin.ch;

import standin.LoopbackServer;
import standin.nl.OpiNlTerminalServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for an OPI-CH payment terminal: the OPI-NL stand-in's answers (computed from the
 * request, see {@link OpiNlTerminalServer#answer}) over one loopback socket (system property
 * {@code opich.port}, default 4200). Each message is framed as marker 0xFF 0xFA, channel (0x00 0x01
 * service, 0x00 0x02 device), 4-byte big-endian length, the XML and a CRC-16/CCITT (0x1021, start
 * 0xFFFF) over header and XML. Device requests (the receipt) go to the ECR on the same socket, and
 * the terminal waits for the ECR's DeviceResponse before it answers.
 */
public final class OpiChTerminalServer {

    private static ServerSocket server;

    private OpiChTerminalServer() {
    }

    public static int port() {
        return Integer.getInteger("opich.port", 4200);
    }

    /** Starts listening on loopback on {@link #port()}; a running server is kept. */
    public static synchronized void start() throws IOException {
        if (!LoopbackServer.isOpen(server)) {
            server = LoopbackServer.listen(port(), "OPI-CH stand-in", OpiChTerminalServer::serve);
        }
    }

    public static synchronized void stop() {
        server = LoopbackServer.close(server);
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                String answer = OpiNlTerminalServer.answer(read(in), deviceRequest -> {
                    try {
                        write(out, deviceRequest, 2);
                        return read(in);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                });
                if (answer != null) {
                    write(out, answer, 1);
                }
            }
        } catch (IOException | RuntimeException ended) {
            // connection closed by the ECR
        }
    }

    private static String read(DataInputStream in) throws IOException {
        in.readInt(); // marker and channel
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        in.readShort(); // CRC
        return new String(body, StandardCharsets.UTF_8);
    }

    private static void write(DataOutputStream out, String xml, int channel) throws IOException {
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(body.length + 10)
                .put((byte) 0xFF).put((byte) 0xFA).put((byte) 0).put((byte) channel).putInt(body.length).put(body);
        int crc = 0xFFFF;
        for (int i = 0; i < body.length + 8; i++) {
            crc ^= (frame.get(i) & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        out.write(frame.putShort((short) crc).array());
        out.flush();
    }
}
