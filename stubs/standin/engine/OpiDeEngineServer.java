package standin.engine;

import standin.LoopbackServer;
import standin.TransactionStore;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * Stand-in for the on-device payment engine's OPI-DE ECR server (normally native, on
 * 127.0.0.1:20002). It reads 4-byte big-endian length-prefixed XML requests (CardServiceRequest /
 * ServiceRequest) on loopback and answers each with the CardServiceResponse / ServiceResponse the
 * client waits for, computed from the request: request id, workstation, request type, amount and
 * currency, a running STAN and a plain receipt, the merchant's (Printer) and the customer's
 * (PrinterReceipt). A payment or refund whose amount is missing, zero or negative is declined
 * (Failure) and not recorded, as is a reversal that gives such an amount (one without an amount
 * takes the original's, below). Before answering a payment, refund or reversal it
 * sends a cashier-display DeviceRequest on the same connection (single-socket mode) and waits for
 * the DeviceResponse; an AbortRequest arriving meanwhile ends that payment as Aborted. A repeat of
 * the last message carries the original header; a ticket reprint (card or service request), or any
 * other card request that is no payment, refund or reversal, gets the last ticket. Payments and
 * refunds are recorded in {@link TransactionStore}; a reversal takes the amount and currency of the
 * transaction whose STAN its OriginalTransaction names and is recorded against it, and fails for a
 * STAN the store lacks.
 * Port: system property {@code engine.port}, default 20002.
 */
public final class OpiDeEngineServer {

    private static final List<String> PAYMENT_TYPES = List.of("CardPayment", "PaymentRefund", "PaymentReversal");
    private static final AtomicInteger DEVICE_IDS = new AtomicInteger();
    private static ServerSocket server;
    private static String lastCardResponse;

    private OpiDeEngineServer() {
    }

    public static int port() {
        return Integer.getInteger("engine.port", 20002);
    }

    /** Starts on the port of {@code engine.port}. */
    public static void start() throws IOException {
        start(port());
    }

    /** Starts listening on loopback; a running server is kept. */
    public static synchronized void start(int port) throws IOException {
        if (!LoopbackServer.isOpen(server)) {
            server = LoopbackServer.listen(port, "engine stand-in", OpiDeEngineServer::serve);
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
                int length = in.readInt();
                byte[] body = new byte[length];
                in.readFully(body);
                String answer = answer(new String(body, StandardCharsets.UTF_8), in, out);
                if (answer != null) {
                    write(out, answer);
                }
            }
        } catch (IOException | RuntimeException ended) {
            // connection closed by the client
        }
    }

    private static void write(DataOutputStream out, String message) throws IOException {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    private static String read(DataInputStream in) throws IOException {
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        return new String(body, StandardCharsets.UTF_8);
    }

    private static Element parse(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends one output DeviceRequest on the client's channel (single-socket mode: the channel the
     * request came on) and waits for its DeviceResponse. An AbortRequest arriving instead is
     * answered at once and returned, so the payment ends aborted.
     */
    private static Element device(DataInputStream in, DataOutputStream out, String target, List<String> lines)
            throws IOException {
        String id = Integer.toString(DEVICE_IDS.incrementAndGet());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><DeviceRequest RequestType=\"Output\""
                + " RequestID=\"" + id + "\"><Output OutDeviceTarget=\"" + target + "\">");
        for (String line : lines) {
            xml.append("<TextLine>").append(escape(line)).append("</TextLine>");
        }
        write(out, xml.append("</Output></DeviceRequest>").toString());
        while (true) {
            Element reply = parse(read(in));
            if (reply == null) {
                continue;
            }
            if ("DeviceResponse".equals(reply.getTagName()) && id.equals(reply.getAttribute("RequestID"))) {
                return null;
            }
            if ("AbortRequest".equals(reply.getAttribute("RequestType"))) {
                write(out, answer(reply));
                return reply;
            }
        }
    }

    /** The answer to one request; null for messages that get none (device responses). */
    static String answer(String xml, DataInputStream in, DataOutputStream out) throws IOException {
        Element request = parse(xml);
        if (request == null) {
            return null;
        }
        String type = request.getAttribute("RequestType");
        if ("CardServiceRequest".equals(request.getTagName()) && PAYMENT_TYPES.contains(type)) {
            Element total = first(request, "TotalAmount");
            String amount = total == null ? "0" : total.getTextContent().trim();
            boolean ownAmount = total != null || !"PaymentReversal".equals(type);
            if (ownAmount && (!amount.matches("\\d*\\.?\\d+") || new BigDecimal(amount).signum() <= 0)) {
                return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CardServiceResponse OverallResult=\"Failure\""
                        + head(request, type) + "/>";
            }
            if (device(in, out, "CashierDisplay", List.of(type, amount, "Present card")) != null) {
                return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CardServiceResponse OverallResult=\"Aborted\""
                        + head(request, type) + "/>";
            }
        }
        return answer(request);
    }

    private static String head(Element request, String type) {
        return " RequestType=\"" + type + "\" RequestID=\"" + request.getAttribute("RequestID")
                + "\" WorkstationID=\"" + request.getAttribute("WorkstationID") + "\"";
    }

    /** The answer to one request computed from it alone. */
    static String answer(Element request) {
        String root = request.getTagName();
        String type = request.getAttribute("RequestType");
        String head = head(request, type);
        if ("CardServiceRequest".equals(root)) {
            return cardServiceResponse(request, type, head);
        }
        if ("ServiceRequest".equals(root)) {
            if ("RepeatLastMessage".equals(type) || "TicketReprint".equals(type)) {
                return lastTicket(head, "RepeatLastMessage".equals(type)).replace("CardServiceResponse", "ServiceResponse");
            }
            List<String> receipt = new ArrayList<>();
            receipt.add(type);
            if (type.contains("Reconciliation")) {
                int count = TransactionStore.all().size();
                receipt.add("Transactions: " + count);
            }
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ServiceResponse OverallResult=\"Success\"" + head + ">"
                    + receiptData("Printer", receipt) + "</ServiceResponse>";
        }
        return null;
    }

    private static String cardServiceResponse(Element request, String type, String head) {
        if ("AbortRequest".equals(type)) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CardServiceResponse OverallResult=\"Success\"" + head
                    + "/>";
        }
        if ("RepeatLastMessage".equals(type)) {
            return lastTicket(head, true);
        }
        if (!PAYMENT_TYPES.contains(type)) {
            return lastTicket(head, false);
        }
        TransactionStore.Entry entry;
        if ("PaymentReversal".equals(type)) {
            Element original = first(request, "OriginalTransaction");
            String stan = original == null ? "" : original.getAttribute("STAN").trim();
            entry = stan.matches("\\d{1,9}") ? TransactionStore.reverse(Integer.parseInt(stan), "REVERSAL\nSTAN " + stan) : null;
            if (entry == null) {
                return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CardServiceResponse OverallResult=\"Failure\"" + head
                        + "/>";
            }
        } else {
            Element total = first(request, "TotalAmount");
            BigDecimal amount = total == null || total.getTextContent().isBlank() ? BigDecimal.ZERO
                    : new BigDecimal(total.getTextContent().trim());
            String currency = total == null || total.getAttribute("Currency").isEmpty() ? "EUR" : total.getAttribute("Currency");
            String kind = "PaymentRefund".equals(type) ? "REFUND" : "PAYMENT";
            entry = TransactionStore.add(kind, amount, currency, kind + "\n" + amount.toPlainString() + " " + currency);
        }
        String amount = entry.amount().toPlainString();
        List<String> receipt = new ArrayList<>(List.of(entry.type(), amount + " " + entry.currency()));
        receipt.add("STAN " + entry.stan());
        String response = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CardServiceResponse OverallResult=\"Success\"" + head + ">"
                + "<Terminal TerminalID=\"52500001\" STAN=\"" + entry.stan() + "\"/>"
                + "<Tender><TotalAmount Currency=\"" + entry.currency() + "\">" + amount + "</TotalAmount></Tender>"
                + receiptData("Printer", receipt) + receiptData("PrinterReceipt", receipt)
                + "<PrivateData>answer-code=00</PrivateData></CardServiceResponse>";
        lastCardResponse = response;
        return response;
    }

    /**
     * The last card response again (a repeat or a ticket reprint): its body under the request's
     * header, for a repeat with the original header (request id, type, result) in OriginalHeader.
     * Failure when there is none.
     */
    private static String lastTicket(String head, boolean originalHeader) {
        if (lastCardResponse == null) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CardServiceResponse OverallResult=\"Failure\"" + head + "/>";
        }
        Element last = parse(lastCardResponse);
        StringBuilder body = new StringBuilder();
        for (String tag : List.of("Terminal", "Tender", "PrivateData")) {
            var elements = last.getElementsByTagName(tag);
            for (int i = 0; i < elements.getLength(); i++) {
                body.append(toXml((Element) elements.item(i)));
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CardServiceResponse OverallResult=\"Success\"" + head + ">"
                + (!originalHeader ? "" : "<OriginalHeader OverallResult=\"" + last.getAttribute("OverallResult")
                + "\" RequestID=\"" + last.getAttribute("RequestID") + "\" RequestType=\"" + last.getAttribute("RequestType")
                + "\" WorkstationID=\"" + last.getAttribute("WorkstationID") + "\"/>")
                + body + "</CardServiceResponse>";
    }

    private static String toXml(Element element) {
        try {
            StringWriter writer = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(element), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static String receiptData(String target, List<String> lines) {
        StringBuilder xml = new StringBuilder("<PrivateData><Output OutDeviceTarget=\"" + target + "\">");
        for (String line : lines) {
            xml.append("<TextLine>").append(escape(line)).append("</TextLine>");
        }
        return xml.append("</Output></PrivateData>").toString();
    }

    private static Element first(Element parent, String tag) {
        var nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }
}
