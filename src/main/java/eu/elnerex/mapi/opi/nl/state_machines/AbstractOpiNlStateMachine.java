/*
 * Runs one OPI flow as a chain of states over a single communication delegate. The builder fills
 * the fields and the context. start registers onTerminalMessage and writes the service request.
 * Each incoming message is either a DeviceRequest, answered by target through the hook methods
 * with a DeviceResponse, or the flow's final response. The final response drives nextState through
 * printing, optional identification and signatures, result and stop; each delegate callback
 * continues the chain. The context carries the pending device request, the collected receipts and
 * the parsed response between these steps, and subclasses customise them by overriding the hooks.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.payment.DisplayTextRequest;
import eu.elnerex.mapi.core.payment.MainTextRequest;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.LanguageCode;
import eu.elnerex.mapi.core.virtual_socket.OpiCommunicationDelegate;
import eu.elnerex.mapi.opi.nl.payment.OpiConnectionManager;
import eu.elnerex.mapi.opi.core.MainText;
import eu.elnerex.mapi.opi.nl.domain.Delegate;
import eu.elnerex.mapi.opi.nl.domain.LogLevel;
import eu.elnerex.mapi.opi.nl.domain.Logger;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.DeviceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.DeviceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.Input;
import eu.elnerex.mapi.opi.nl.transfer_objects.OutDeviceTargetType;
import eu.elnerex.mapi.opi.nl.transfer_objects.OutResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.Output;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.TextLine;
import eu.elnerex.mapi.opi.nl.transfer_objects.TicketType;
import eu.elnerex.mapi.opi.nl.xml.SimpleXmlMapper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Base of every OPI-NL (and OPI-CH) flow. It sends the flow's service request, answers the
 * terminal's device requests (displays, printers, e-journal, delivery box) through the hooks
 * below, and on the service response runs receipts, identification, signatures and the result.
 * Every state change is a direct call; the flow runs on the thread that delivers the messages.
 *
 * @param <S> the concrete state machine
 * @param <R> the response class the flow ends with
 */
public abstract class AbstractOpiNlStateMachine<S extends AbstractOpiNlStateMachine<S, R>, R extends AbstractResponse>
        extends AbstractStateMachine implements OpiNlStateMachine {

    /**
     * Used both to register the message listener and to write every outgoing XML, so it must be
     * set before start.
     */
    protected OpiCommunicationDelegate communicationDelegate;
    /**
     * The connection of this flow, for machines that reconnect and start again themselves.
     */
    protected OpiConnectionManager socketManager;
    /**
     * Set only by the builder's xmlMapper(); every parse and write goes through it.
     */
    protected SimpleXmlMapper xmlMapper;
    /**
     * Optional: log() skips logging when no logger was set.
     */
    protected Logger logger;
    /**
     * Encodes outgoing XML and decodes incoming bytes, so both directions use the same charset.
     */
    protected final Charset characterEncoding = StandardCharsets.UTF_8;
    /**
     * Per-machine store read and written by the builder, the device hooks and the final-response
     * steps.
     */
    private final OpiNlStateMachineContext<R> context = new OpiNlStateMachineContext<>();
    /**
     * The last state set through start or nextState; null before start.
     */
    private OpiNlStateMachineStateType state;

    /**
     * Called once in start; the returned request is serialised and written as the flow's first
     * message.
     */
    public abstract AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context);

    public abstract Class<R> getServiceResponseClass();

    /**
     * The result of a flow that returns its result through handleReturningResult: the response's
     * overall result as state. Flows with more to report override it.
     */
    public Result convertServiceResponseToSuccessResult(R serviceResponse) {
        return Result.builder().withState(serviceResponse.overallResultType().value()).build();
    }

    /**
     * A failed response maps like a successful one unless the flow says otherwise: the state
     * taken from the overall result tells them apart.
     */
    public Result convertServiceResponseToFailureResult(R serviceResponse) {
        return convertServiceResponseToSuccessResult(serviceResponse);
    }

    /**
     * Consulted once the final response is parsed: true sends the flow through customer
     * identification before the signatures.
     */
    public abstract boolean requestCustomerIdentification(R serviceResponse);

    /**
     * Only consulted when a Delegate is present, after the merchant signature step.
     */
    public abstract boolean requestCustomerSignature(R serviceResponse);

    /**
     * Only consulted when a Delegate is present; the merchant signature is asked for before the
     * customer's.
     */
    public abstract boolean requestMerchantSignature(R serviceResponse);

    public OpiNlStateMachineContext<R> context() {
        return context;
    }

    public OpiNlStateMachineStateType state() {
        return state;
    }

    /**
     * Listens for the terminal's messages and sends the service request of the flow.
     */
    @Override
    public void start() {
        // The listener is registered before the request is written, so a reply cannot arrive
        // before anything is listening for it.
        state = OpiNlStateMachineStateType.SENDING_REQUEST;
        communicationDelegate.newMessage(this::onTerminalMessage);
        write(xmlMapper.convertToString(getServiceRequest(context)));
        state = OpiNlStateMachineStateType.WAITING_FOR_TERMINAL;
    }

    protected void log(LogLevel logLevel, String message) {
        if (logger != null) {
            logger.log(logLevel, message);
        }
    }

    private void write(String xml) {
        log(LogLevel.TRACE, xml);
        communicationDelegate.write(xml.getBytes(characterEncoding));
    }

    /**
     * A device request is answered through the device hooks, anything else ends the flow as its
     * service response.
     */
    public void onTerminalMessage(byte[] message) {
        // After isStopped() reports true, further messages are dropped without parsing or reply.
        if (isStopped()) {
            return;
        }
        String text = new String(message, characterEncoding);
        log(LogLevel.TRACE, text);
        // Bytes and text are stored first because handleServiceResponse reads the text back from
        // the context, not from a parameter.
        context.newTerminalMessage(message).newTerminalMessageText(text);
        // A plain substring test: any message without this marker, whatever it holds, is parsed as
        // the flow's final response.
        if (text.contains("<DeviceRequest")) {
            state = OpiNlStateMachineStateType.HANDLING_DEVICE_REQUEST;
            DeviceRequest deviceRequest = xmlMapper.convertToInstance(text, DeviceRequest.class);
            context.deviceRequest(deviceRequest);
            handleDeviceRequest(deviceRequest);
        } else {
            handleServiceResponse();
        }
    }

    protected void handleDeviceRequest(DeviceRequest deviceRequest) {
        Output output = deviceRequest.output();
        // A missing output or target is treated as a cashier display.
        // processCashierDisplayOutputDeviceRequest then finds no cashier target and returns empty,
        // so nothing is shown and no device response is sent.
        OutDeviceTargetType target = output != null ? output.outDeviceTarget() : null;
        if (target == null) {
            handleDisplayCashier();
            return;
        }
        switch (target) {
            case CASHIER_DISPLAY -> {
                handleDisplayCashier();
                // A cashier display that asks for input is left pending; the reply comes later
                // from sendInputDeviceResponse with the cashier's value.
                if (deviceRequest.input() == null) {
                    handleSuccessDeviceResponse();
                }
            }
            case CUSTOMER_DISPLAY -> {
                handleCustomerDisplay();
                handleSuccessDeviceResponse();
            }
            case PRINTER -> {
                TicketType ticketType = output.ticketType();
                // The e-receipt hook runs before the lines are stored, whatever the ticket type.
                if (output.eReceipt() != null) {
                    processEReceipt();
                }
                // A null or unlisted ticket type counts as a customer receipt. Each new ticket of
                // a kind replaces the stored one, and printing waits for the final response.
                if (TicketType.MERCHANT_RECEIPT.equals(ticketType)) {
                    context.merchantReceipt(output.textLines());
                } else if (TicketType.DCC_OFFER.equals(ticketType)) {
                    context.dccOffer(output.textLines());
                } else {
                    context.customerReceipt(output.textLines());
                }
                handleSuccessDeviceResponse();
            }
            case JOURNAL_PRINTER -> {
                context.journalReceipt(output.textLines());
                // Unlike other receipts, journal lines are printed at once rather than at the end.
                handleProcessingJournalPrinter();
                handleSuccessDeviceResponse();
            }
            case E_JOURNAL -> {
                // Lines are joined untrimmed with newlines; a null text becomes empty. For
                // example, lines "A", null, "B" give "A\n\nB", and a null list gives "".
                context.eJournal(output.textLines() == null ? "" : output.textLines().stream()
                        .map(line -> line.text() == null ? "" : line.text())
                        .collect(Collectors.joining("\n")));
                handleSuccessDeviceResponse();
            }
            // Answering is left to processDeliveryBoxOutput, so a subclass can hold the reply
            // until a delivery decision.
            case DELIVERY_BOX -> processDeliveryBoxOutput();
        }
    }

    /**
     * Parses the response of the flow, then prints, asks for identification or signatures and
     * returns the result.
     */
    public void handleServiceResponse() {
        // Parses the text stored by onTerminalMessage into the class the flow declares.
        R serviceResponse = xmlMapper.convertToInstance(context.newTerminalMessageText(), getServiceResponseClass());
        context.serviceResponse(serviceResponse);
        // Runs the print and e-journal hooks synchronously before the identification or signature
        // branch.
        nextState(OpiNlStateMachineStateType.PRINTING_RECEIPTS_AND_STORING_E_JOURNAL);
        if (requestCustomerIdentification(serviceResponse)) {
            nextState(OpiNlStateMachineStateType.ASKING_CUSTOMER_IDENTIFICATION);
        } else {
            nextState(OpiNlStateMachineStateType.ASKING_SIGNATURE);
        }
    }

    @Override
    public void nextState(OpiNlStateMachineStateType stateType) {
        // The state is set before its action runs, so state() already reports it inside the hooks
        // and callbacks.
        state = stateType;
        switch (stateType) {
            // Sends an abort on the open connection with the flow's workstation id and POS data;
            // it neither waits nor stops the machine.
            case ABORT_REQUEST -> write(xmlMapper.convertToString(CardServiceRequest.builder()
                    .requestType(RequestType.ABORT_REQUEST.value())
                    .workstationId(context.workstationId())
                    .posData(context.posData())
                    .build()));
            case PRINTING_RECEIPTS_AND_STORING_E_JOURNAL -> {
                // Each kind is handed over only if a device request stored it, in the order
                // customer, merchant, e-journal.
                if (context.customerReceipt() != null) {
                    handlePrintCustomerReceipt();
                }
                if (context.merchantReceipt() != null) {
                    handlePrintMerchantReceipt();
                }
                if (context.eJournal() != null) {
                    handleStoreEJournal();
                }
            }
            case ASKING_CUSTOMER_IDENTIFICATION -> {
                if (context.delegate() != null) {
                    // The next step runs only when the delegate invokes the callback; without a
                    // delegate the flow goes straight on.
                    context.delegate().askCustomerIdentification(() -> nextState(OpiNlStateMachineStateType.ASKING_SIGNATURE));
                } else {
                    nextState(OpiNlStateMachineStateType.ASKING_SIGNATURE);
                }
            }
            case ASKING_SIGNATURE -> askSignatures();
            case RETURNING_RESULT -> handleReturningResult();
            case STOPPING_STATE_MACHINE -> stop();
            // The remaining states only record themselves.
            default -> {
            }
        }
    }

    private void askSignatures() {
        R serviceResponse = context.serviceResponse();
        // The delegate is checked first, so without one the signature hooks are never called. The
        // merchant callback leads on to the customer step.
        if (context.delegate() != null && requestMerchantSignature(serviceResponse)) {
            context.delegate().askMerchantSignature(() -> askCustomerSignature(serviceResponse));
        } else {
            askCustomerSignature(serviceResponse);
        }
    }

    private void askCustomerSignature(R serviceResponse) {
        // Same pattern: the customer callback, or its absence, leads to RETURNING_RESULT.
        if (context.delegate() != null && requestCustomerSignature(serviceResponse)) {
            context.delegate().askCustomerSignature(() -> nextState(OpiNlStateMachineStateType.RETURNING_RESULT));
        } else {
            nextState(OpiNlStateMachineStateType.RETURNING_RESULT);
        }
    }

    /**
     * A SUCCESS response gives the success result, any other the failure result.
     */
    public void handleReturningResult() {
        R serviceResponse = context.serviceResponse();
        // SUCCESS.equals means a null overall result also takes the failure conversion.
        Result result = OverallResultType.SUCCESS.equals(serviceResponse.overallResultType())
                ? convertServiceResponseToSuccessResult(serviceResponse)
                : convertServiceResponseToFailureResult(serviceResponse);
        // Without a Delegate the result is not delivered here, but the machine still stops.
        if (context.delegate() != null) {
            context.delegate().onResult(result);
        }
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    public void handleSuccessDeviceResponse() {
        sendOutputDeviceResponse(OutResultType.SUCCESS);
    }

    public void handleFailureDeviceResponse() {
        sendOutputDeviceResponse(OutResultType.FAILURE);
    }

    private void sendOutputDeviceResponse(OutResultType outResultType) {
        DeviceRequest deviceRequest = context.deviceRequest();
        // With no pending request nothing is written. Because the request is cleared after each
        // answer, a second call for the same request sends nothing.
        if (deviceRequest == null) {
            return;
        }
        DeviceResponse deviceResponse = DeviceResponse.builder()
                .requestType(deviceRequest.requestType().value())
                .requestId(deviceRequest.requestId())
                .workstationId(context.workstationId())
                .overallResult(OutResultType.SUCCESS.equals(outResultType) ? OverallResultType.SUCCESS.value() : OverallResultType.FAILURE.value())
                .output(deviceRequest.output() != null ? DeviceResponse.buildOutput(deviceRequest.output().outDeviceTarget(), outResultType) : null)
                .build();
        write(xmlMapper.convertToString(deviceResponse));
        context.deviceResponse(deviceResponse);
        // Clearing marks the request as answered; later calls find it null.
        context.deviceRequest(null);
    }

    /**
     * Answers the pending input request with the cashier's value.
     */
    protected <T> void sendInputDeviceResponse(T value) {
        DeviceRequest deviceRequest = context.deviceRequest();
        // Precondition: a device request with input is pending, because neither it nor its input
        // is checked for null. The reply is always SUCCESS.
        Input input = DeviceResponse.buildInput(value, deviceRequest.input().command().command());
        DeviceResponse deviceResponse = DeviceResponse.builder()
                .requestType(deviceRequest.requestType().value())
                .requestId(deviceRequest.requestId())
                .workstationId(context.workstationId())
                .overallResult(OverallResultType.SUCCESS.value())
                .input(input)
                .build();
        write(xmlMapper.convertToString(deviceResponse));
        context.deviceResponse(deviceResponse);
        context.deviceRequest(null);
    }

    public void handleDisplayCashier() {
        if (context.delegate() != null) {
            // The joined cashier text reaches the delegate as a single-element list.
            processCashierDisplayOutputDeviceRequest().ifPresent(text -> context.delegate().showTerminalOutput(Collections.singletonList(text)));
        }
    }

    public void handleCustomerDisplay() {
        // Needs a pending device request whenever a delegate is set, because it is dereferenced
        // without a check.
        if (context.delegate() != null && context.deviceRequest().hasCustomerDisplayOutput()) {
            context.delegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    public void handlePrintCustomerReceipt() {
        if (context.delegate() != null) {
            // Only reached with stored lines; the lines are converted into a PaymentReceipt with
            // formatted text.
            context.delegate().printCustomerReceiptAndSignature(receipt(context.customerReceipt()));
        }
    }

    public void handlePrintMerchantReceipt() {
        if (context.delegate() != null) {
            context.delegate().printMerchantReceiptAndSignature(receipt(context.merchantReceipt()));
        }
    }

    public void handlePrintJournalReceipt() {
        if (context.delegate() != null) {
            context.delegate().printJournalReceipt(receipt(context.journalReceipt()));
        }
    }

    public void handleProcessingJournalPrinter() {
        handlePrintJournalReceipt();
    }

    public void handleStoreEJournal() {
        if (context.delegate() != null) {
            context.delegate().storeEJournal(context.eJournal());
        }
    }

    /**
     * Empty hook that flows with electronic receipts override.
     */
    public void processEReceipt() {
    }

    /**
     * Without a delivery decision of the merchant the goods count as delivered.
     */
    public void processDeliveryBoxOutput() {
        handleSuccessDeviceResponse();
    }

    /**
     * The cashier display lines of the pending device request as one text.
     */
    protected Optional<String> processCashierDisplayOutputDeviceRequest() {
        DeviceRequest deviceRequest = context.deviceRequest();
        // Empty unless the pending request targets the cashier display with at least one line.
        if (deviceRequest == null || deviceRequest.output() == null || deviceRequest.output().textLines() == null
                || deviceRequest.output().textLines().isEmpty()
                || !OutDeviceTargetType.CASHIER_DISPLAY.equals(deviceRequest.output().outDeviceTarget())) {
            return Optional.empty();
        }
        // Each line is trimmed, null becomes empty, and lines are joined with newlines. For
        // example, "  Insert card " and null give "Insert card\n".
        return Optional.of(deviceRequest.output().textLines().stream()
                .map(line -> line.text() == null ? "" : line.text().trim())
                .collect(Collectors.joining("\n")));
    }

    protected MainTextRequest customerDisplayMainText() {
        MainText mainText = context.deviceRequest().output().mainText();
        // Copies text, text id and language into the core request; null when the terminal sent no
        // main text.
        return mainText == null ? null : new MainTextRequest(mainText.text(), mainText.textID(), mainText.languageCode());
    }

    protected DisplayTextRequest customerDisplaySubText() {
        var subText = context.deviceRequest().output().subText();
        return subText == null ? null : new DisplayTextRequest(subText.text());
    }

    protected List<eu.elnerex.mapi.core.payment.TextLine> convertTextlines(List<TextLine> textLines) {
        // Null gives an empty list, so a receipt is built even without lines.
        return textLines == null ? Collections.emptyList() : textLines.stream().map(TextLine::toCoreTextLine).collect(Collectors.toList());
    }

    private PaymentReceipt receipt(List<TextLine> textLines) {
        return PaymentReceipt.builder().formattedTextLines(convertTextlines(textLines)).build();
    }

    public String getCardUIDFromCardServiceResponse(CardServiceResponse cardServiceResponse) {
        // Null on any missing link, including a null response.
        return PropertyResolver.resolve(() -> cardServiceResponse.flexo().param().cardUID()).orElse(null);
    }

    /**
     * Fills a state machine before it starts. The flow kind decides which delegate gets the
     * outcome.
     */
    public abstract static class AbstractFlowBuilder<S extends AbstractOpiNlStateMachine<S, R>, B extends AbstractFlowBuilder<S, B, R>, R extends AbstractResponse> {

        /**
         * Created while the builder itself is being constructed, before any subclass builder field
         * is initialised, so createConstruction must not read such fields.
         */
        protected final S construction = createConstruction();

        public abstract S createConstruction();

        /**
         * The cast holds as long as each concrete builder passes its own type as B.
         */
        @SuppressWarnings("unchecked")
        protected B self() {
            return (B) this;
        }

        public B opiCommunicationDelegate(OpiCommunicationDelegate communicationDelegate) {
            // Setters write straight into the machine under construction; no copy is kept in the
            // builder.
            construction.communicationDelegate = communicationDelegate;
            return self();
        }

        public B socketManager(OpiConnectionManager socketManager) {
            construction.socketManager = socketManager;
            return self();
        }

        public B workstationId(String workstationId) {
            construction.context().workstationId(workstationId);
            return self();
        }

        public B logger(Logger logger) {
            construction.logger = logger;
            return self();
        }

        public B xmlMapper() {
            construction.xmlMapper = SimpleXmlMapper.instance();
            return self();
        }

        public B languageCode(LanguageCode languageCode) {
            construction.context().languageCode(languageCode);
            return self();
        }

        public B terminal(ExternalTerminal terminal) {
            construction.context().terminal(terminal);
            return self();
        }

        /**
         * Returns the same instance on every call, without checking which fields were set.
         */
        public S build() {
            return construction;
        }
    }

    public abstract static class AbstractPaymentFlowBuilder<S extends AbstractOpiNlStateMachine<S, R>, B extends AbstractPaymentFlowBuilder<S, B, R>, R extends AbstractResponse>
            extends AbstractFlowBuilder<S, B, R> {

        /**
         * A payment flow stores both the payment and the Delegate that receives the outcome.
         */
        public B initialiseAsPaymentFlow(Payment payment, Delegate delegate) {
            construction.context().payment(payment);
            construction.context().delegate(delegate);
            return self();
        }
    }

    public abstract static class AbstractAdministrationFlowBuilder<S extends AbstractOpiNlStateMachine<S, R>, B extends AbstractAdministrationFlowBuilder<S, B, R>, R extends AbstractResponse>
            extends AbstractFlowBuilder<S, B, R> {

        /**
         * Sets only the Delegate; administration flows carry no payment.
         */
        public B initialiseAsAdministrationFlow(Delegate delegate) {
            construction.context().delegate(delegate);
            return self();
        }
    }

    public abstract static class AbstractTokenFlowBuilder<S extends AbstractOpiNlStateMachine<S, R>, B extends AbstractTokenFlowBuilder<S, B, R>, R extends AbstractResponse>
            extends AbstractFlowBuilder<S, B, R> {

        /**
         * Sets only the token delegate and no Delegate, so the Delegate-based steps above have no
         * delegate unless one is set elsewhere.
         */
        public B initialiseAsTokenFlow(TokenDelegate tokenDelegate) {
            construction.context().tokenServiceDelegate(tokenDelegate);
            return self();
        }
    }
}
