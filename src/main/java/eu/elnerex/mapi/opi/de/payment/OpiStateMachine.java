/*
 * Base for OPI conversations with a payment terminal, where the state field selects what the
 * subclass's runState does next. sendXmlMessageToTerminal sends XML and blocks on a one-count
 * latch that the receive path releases. It then classifies the text stored in response as a
 * ServiceResponse or a DeviceRequest and moves to the matching state. An error recorded in the
 * error field routes the machine to COMMUNICATE_ERROR_STATE or FINALISING. The receive side must
 * fill response before it releases the latch, because the waiting thread reads it right after
 * waking.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"java:S5361", "java:S1126", "java:S1066"})
public abstract class OpiStateMachine {

    // The T2 limit: sendXmlMessageToTerminal waits at most 150 seconds for a reply.
    public static final long T2_TIMEOUT_IN_SECONDS = 150L;

    private final XmlSerializer serializer;
    protected final String workstationId;
    // A new latch is created for each send, and a received message counts it down.
    protected CountDownLatch latch;
    // Raw XML text of the last message received from the terminal; handleMessageReceived parses
    // it.
    protected String response;
    protected DeviceRequest deviceRequest;
    protected ServiceResponse serviceResponse;
    // While set, further sends are skipped and the machine finalises instead.
    protected MAPIError error;
    protected State state;

    protected final OpiService opiService;
    protected ExternalTerminal terminal;

    public enum State {
        CONNECT_TO_TERMINAL, SEND_SERVICE_REQUEST, REQUEST_FACTORY_RESET,
        SEND_DEVICE_RESPONSE,
        COMMUNICATE_ERROR_STATE, SERVICE_RESPONSE_RECEIVED, DEVICE_REQUEST_RECEIVED, FINALISING, COMMUNICATE_FAILURE_STATE,
        COMMUNICATE_SUCCESS_STATE, SEND_CALLTMS_MESSAGE,
        SEND_CHECK_PASSWORD_MESSAGE, ELME_VERSION_INFO, INPUT_COMMAND, REQUEST_INITIALISATION,
        DISPLAY_OUTPUT, PRINTER_OUT, PRINTER_RECEIPT_OUT, OAM_SERVER_APPLICATIONS, REQUEST_ONLINE_AGENT,
        REQUEST_RECONCILIATION, REQUEST_REPEAT_LAST_PAYMENT, START_MENU, START_SERVICE_MENU,
        SEND_STARTUP_MESSAGE, REQUEST_CARD_READER_STATUS, REQUEST_LOGIN,
        REQUEST_TERMINAL_OPERATION, REQUEST_REPRINT_LAST_TICKET,
        PRINT_RECEIPTS,
        PRINTER_DEVICE_REQUEST_MESSAGE_RECEIVED,
        PRINTER_RECEIPT_DEVICE_REQUEST_MESSAGE_RECEIVED,
        CARD_SERVICE_RESPONSE_RECEIVED,

        START_ABORT, FINALIZING_ABORT, COMMUNICATE_ABORT_ERROR_STATE, COMMUNICATE_ABORT_SUCCESS_STATE,
        REQUEST_PAYMENT, DISPENSER, PRINT_MERCHANT_RECEIPT,
        DISCONNECT_FROM_TERMINAL, COMMUNICATE_PAYMENT_SUCCESS_STATE, DRAW_CUSTOMER_SIGNATURE, PRINT_CUSTOMER_RECEIPT,
        PRINT_E_RECEIPT, COMMUNICATE_PAYMENT_ERROR_STATE, ASK_FOR_CUSTOMER_SIGNATURE, REQUEST_CARD_READ

    }

    public OpiStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        this.serializer = serializer;
        this.opiService = opiService;
        this.workstationId = Workstation.id(terminal.workstationId());
        this.terminal = terminal;
    }

    public void connectToTerminal() {
        opiService.connect();
    }

    public void handleMessageReceived() {
        // The service response check comes first, so a text containing both tags is treated as a
        // service response.
        if (isServiceResponse(response)) {
            // fromXml returns null when parsing fails, so the state reached here may see a null
            // serviceResponse.
            serviceResponse = fromXml(response, ServiceResponse.class);
            moveTo(State.SERVICE_RESPONSE_RECEIVED);
        } else if (isDeviceRequest(response)) {
            deviceRequest = fromXml(response, DeviceRequest.class);
            moveTo(State.DEVICE_REQUEST_RECEIVED);
        } else {
            error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }
    }

    public boolean isDeviceRequest(final String text) {
        // A case-insensitive substring match, so a "<DeviceRequest" tag anywhere in the text
        // counts, not only at the root.
        return text != null && text.toLowerCase().contains("<devicerequest");
    }

    public boolean isServiceResponse(final String text) {
        return text != null && text.toLowerCase().contains("<serviceresponse");
    }

    public boolean isCardServiceResponse(final String text) {
        return text != null && text.toLowerCase().contains("<cardserviceresponse");
    }

    public abstract void runState();

    public void moveTo(State newState) {
        // runState is called synchronously, so each transition nests inside the caller's call; the
        // state must be set first because runState acts on it.
        state = newState;
        runState();
    }

    public void sendXmlMessageToTerminal(String xml) {
        if (error == null) {
            // The latch is created before sending so that a reply arriving straight after
            // sendToTerminal counts down this send's latch.
            latch = new CountDownLatch(1);
            opiService.sendToTerminal(xml);

            try {
                // wait for the response from the terminal
                if (!latch.await(T2_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)) {
                    MPALogging.log("T2 timeout while waiting for terminal response");
                    // A timeout does not set error here, so the check below decides whether the
                    // stored response is processed.
                    opiService.t2Timeout();
                }
            } catch (InterruptedException exception) {
                MPALogging.log("Unable to await on CountDownLatch " + exception);
                error = MAPIError.TERMINAL_CONNECTION_LOST;
                moveTo(State.COMMUNICATE_ERROR_STATE);
            }

            if (error == null) {
                handleMessageReceived();
            } else if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
                moveTo(State.COMMUNICATE_ERROR_STATE);
            }
        } else {
            // An error recorded earlier stops any further send and finalises the conversation.
            moveTo(State.FINALISING);
        }
    }

    public String toXml(Object object) {
        return serializer.serialize(object);
    }

    // Any deserialisation exception yields null, so callers must expect null for malformed or
    // mismatched XML.
    public <T> T fromXml(String xml, Class<T> type) {
        try {
            return serializer.deserialize(xml, type);
        } catch (Exception exception) {
            return null;
        }
    }
}
