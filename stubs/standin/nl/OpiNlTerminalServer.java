package standin.nl;

import standin.LoopbackServer;
import standin.TransactionStore;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.UnaryOperator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Stand-in for an OPI-NL payment terminal. The ECR connects to it on loopback (channel 0, system
 * property {@code opinl.port}, default 4100) and sends 4-byte big-endian length-prefixed XML
 * (CardServiceRequest / ServiceRequest). Before answering, the terminal sends its receipt as a
 * DeviceRequest (Output to the Printer) to the ECR's own server socket on the compatibility port
 * (channel 1, {@code opinl.ecrPort}, default 4102) and waits for the DeviceResponse. The answer is
 * computed from the request: type, request id, workstation, amount and currency, a running STAN
 * (payments recorded in {@link TransactionStore}), a token for a requested TokenItem; an amount
 * above {@code opinl.limit} (default 10000) is declined. Other requests show their type on the
 * cashier display. {@link #answer} is shared with the OPI-CH stand-in, which carries the same
 * XML over one socket.
 */
public final class OpiNlTerminalServer {

    static final String NS = " xmlns=\"http://www.nrf-arts.org/IXRetail/namespace\"";
    private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    /** Request types that move money: answered with a STAN and recorded. */
    private static final List<String> PAYMENTS = List.of("CardPayment", "PaymentRefund", "PaymentReversal",
            "CardPreAuthorisation", "CardPreAuthorisationNl", "CardExtendedPreAuthorisation", "CardFinancialAdvice",
            "FinancialAdvice", "CardReservation", "AccountVerification");
    private static ServerSocket server;
    private static String lastResponse;
    private static int deviceRequestId;

    private OpiNlTerminalServer() {
    }

    public static int port() {
        return Integer.getInteger("opinl.port", 4100);
    }

    public static int ecrPort() {
        return Integer.getInteger("opinl.ecrPort", 4102);
    }

    /** Starts listening on loopback on {@link #port()}; a running server is kept. */
    public static synchronized void start() throws IOException {
        if (!LoopbackServer.isOpen(server)) {
            server = LoopbackServer.listen(port(), "OPI-NL stand-in", OpiNlTerminalServer::serve);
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
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                String answer = answer(new String(body, StandardCharsets.UTF_8), OpiNlTerminalServer::sendToEcr);
                if (answer != null) {
                    write(out, answer);
                }
            }
        } catch (IOException | RuntimeException ended) {
            // connection closed by the ECR
        }
    }

    static void write(DataOutputStream out, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    /** Channel 1: one connection to the ECR per device request, answered with a DeviceResponse. */
    private static String sendToEcr(String deviceRequest) {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), ecrPort())) {
            socket.setSoTimeout(10000);
            write(new DataOutputStream(socket.getOutputStream()), deviceRequest);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            return new String(body, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The answer to one ECR message; null for messages that get none (device responses).
     * {@code device} sends a DeviceRequest to the ECR and returns its DeviceResponse.
     */
    public static String answer(String xml, UnaryOperator<String> device) {
        Element request;
        try {
            request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            return null;
        }
        String root = request.getTagName();
        if (!root.endsWith("Request")) {
            return null;
        }
        String type = request.getAttribute("RequestType");
        if ("RepeatLastMessage".equals(type) && lastResponse != null) {
            return lastResponse;
        }
        String workstation = request.getAttribute("WorkstationID");
        String head = NS + " RequestType=\"" + type + "\" RequestID=\"" + request.getAttribute("RequestID")
                + "\" WorkstationID=\"" + workstation + "\"";
        if ("ServiceRequest".equals(root)) {
            return serviceResponse(type, head, workstation, device);
        }
        if ("AbortRequest".equals(type)) {
            return XML + "<CardServiceResponse" + head + " OverallResult=\"Success\"/>";
        }
        Element total = first(request, "TotalAmount");
        BigDecimal amount = total == null || total.getTextContent().isBlank() ? BigDecimal.ZERO
                : new BigDecimal(total.getTextContent().trim());
        String currency = total == null || total.getAttribute("Currency").isEmpty() ? "EUR" : total.getAttribute("Currency");
        if (amount.compareTo(new BigDecimal(System.getProperty("opinl.limit", "10000"))) > 0) {
            return XML + "<CardServiceResponse" + head + " OverallResult=\"Failure\">"
                    + "<Diagnosis Module=\"Host\" HostDeclineReason=\"51\" TerminalDeclineReason=\"AmountTooHigh\"/>"
                    + "</CardServiceResponse>";
        }
        String privateData = tokenItem(request, workstation);
        if (!PAYMENTS.contains(type)) {
            show(type, workstation, device);
            return XML + "<CardServiceResponse" + head + " OverallResult=\"Success\">"
                    + "<Tender><TotalAmount Currency=\"" + currency + "\">" + amount.toPlainString() + "</TotalAmount></Tender>"
                    + privateData + "</CardServiceResponse>";
        }
        TransactionStore.Entry entry = TransactionStore.add(type, amount, currency, type + " " + amount.toPlainString() + " " + currency);
        print(List.of(type, amount.toPlainString() + " " + currency, "STAN " + entry.stan()), workstation, device);
        String response = XML + "<CardServiceResponse" + head + " OverallResult=\"Success\">"
                + "<Terminal TerminalID=\"52500001\" STAN=\"" + entry.stan() + "\"/>"
                + "<Tender><TotalAmount Currency=\"" + currency + "\">" + amount.toPlainString() + "</TotalAmount>"
                + "<Authorisation ApprovalCode=\"" + String.format("%06d", entry.stan()) + "\" CardCircuit=\"MAES\""
                + " MaskedCardNumber=\"6731********0013\" TimeStamp=\"" + entry.time().withNano(0) + "\"/></Tender>"
                + privateData + "</CardServiceResponse>";
        lastResponse = response;
        return response;
    }

    private static String serviceResponse(String type, String head, String workstation, UnaryOperator<String> device) {
        StringBuilder body = new StringBuilder();
        if ("GetStatus".equals(type) || "StatusQuery".equals(type) || "Diagnosis".equals(type)) {
            body.append("<OverallStatus><Identification Hardware=\"StandIn\" SerialNumber=\"0001\">52500001</Identification>")
                    .append("<LocalPrinterStatus>Available</LocalPrinterStatus><TerminalStatus>Ready</TerminalStatus></OverallStatus>");
        } else if (type.contains("Reconciliation")) {
            List<TransactionStore.Entry> all = TransactionStore.all();
            BigDecimal sum = all.stream().map(TransactionStore.Entry::amount).reduce(BigDecimal.ZERO, BigDecimal::add);
            body.append("<Reconciliation><Status>Closed</Status><ShiftNumber>1</ShiftNumber></Reconciliation>");
            print(List.of(type, "Transactions " + all.size(), "Total " + sum.toPlainString()), workstation, device);
        } else {
            show(type, workstation, device);
        }
        return XML + "<ServiceResponse" + head + " OverallResult=\"Success\">" + body + "</ServiceResponse>";
    }

    /** The token of a requested TokenItem: the same purpose and secret, a token derived from the request. */
    private static String tokenItem(Element request, String workstation) {
        Element item = first(request, "TokenItem");
        if (item == null) {
            return "";
        }
        String token = String.format("%016X", (long) (workstation + request.getAttribute("RequestID")).hashCode() & 0xFFFFFFFFL);
        return "<PrivateData><TokenItem TokenPurpose=\"" + item.getAttribute("TokenPurpose") + "\" SecretID=\""
                + item.getAttribute("SecretID") + "\" Token=\"" + token + "\"/></PrivateData>";
    }

    private static void show(String text, String workstation, UnaryOperator<String> device) {
        output("<Output OutDeviceTarget=\"CashierDisplay\">", List.of(text), workstation, device);
    }

    private static void print(List<String> lines, String workstation, UnaryOperator<String> device) {
        output("<Output OutDeviceTarget=\"Printer\" TicketType=\"CustomerReceipt\">", lines, workstation, device);
    }

    private static void output(String output, List<String> lines, String workstation, UnaryOperator<String> device) {
        StringBuilder xml = new StringBuilder(XML + "<DeviceRequest" + NS + " RequestType=\"Output\" RequestID=\""
                + nextDeviceRequestId() + "\" WorkstationID=\"" + workstation + "\">" + output);
        for (String line : lines) {
            xml.append("<TextLine>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</TextLine>");
        }
        device.apply(xml.append("</Output></DeviceRequest>").toString());
    }

    private static synchronized int nextDeviceRequestId() {
        return ++deviceRequestId;
    }

    private static Element first(Element parent, String tag) {
        var nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }
}
