/*
 * Carries out a card validation through the OPI state machine: getServiceRequest sends a
 * CARD_VALIDATION request for 0.00 EUR, with a token item when a token purpose was set.
 * handleReturningResult turns the stored CardServiceResponse into a TokenResult. It posts the
 * success or error callback to AndroidMainLoopScheduler and then moves to the stopping state. A
 * FAILURE that carries flexo data is reported as success, along with the card UID. The static
 * wrappers give the Builder and the posted lambdas access to private members.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.core.util.ResponseMapper;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.TextLine;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import logging.TerminalActionLogHelper;

import static java.util.Objects.nonNull;

/**
 * State machine for a zero-amount card check; apart from the optional token purpose, all data
 * comes from the shared context().
 */
public class CardValidationStateMachine extends AbstractOpiNlStateMachine<CardValidationStateMachine, CardServiceResponse> {
    /**
     * Set by the Builder through setTokenPurpose; when it is null, the request carries no token
     * item.
     */
    private TokenPurpose tokenPurpose;

    /**
     * These public static resolvers delegate to the private readers. The readers dereference
     * tender and authorisationResponse directly, so the instance methods call them inside
     * PropertyResolver.
     */
    public static Boolean resolveCustomerIdentification(CardServiceResponse cardServiceResponse) {
        return readCustomerIdentification(cardServiceResponse);
    }

    public static Boolean resolveMerchantSignature(CardServiceResponse cardServiceResponse) {
        return readMerchantSignature(cardServiceResponse);
    }

    public static Boolean resolveCustomerSignature(CardServiceResponse cardServiceResponse) {
        return readCustomerSignature(cardServiceResponse);
    }

    /**
     * This wrapper and the two below give lambdas and outside callers access to the private
     * display, success and error senders.
     */
    public static void showCashierOutput(CardValidationStateMachine cardValidationTokenFlow, String cardOutput) {
        cardValidationTokenFlow.displayCashierOutput(cardOutput);
    }

    public static void notifyTokenSuccess(CardValidationStateMachine cardTokenFlow, TokenResult tokenResult) {
        cardTokenFlow.sendTokenSuccess(tokenResult);
    }

    public static void reportTokenError(CardValidationStateMachine cardTokenFlow, TokenResult.TokenResultBuilder<?, ?> tokenResultBuilder) {
        cardTokenFlow.sendTokenError(tokenResultBuilder);
    }

    public static void setTokenPurpose(CardValidationStateMachine cardValidationStateMachine, TokenPurpose tokenPurpose) {
        cardValidationStateMachine.tokenPurpose = tokenPurpose;
    }

    @Override
    public boolean requestCustomerIdentification(CardServiceResponse cardServiceResponse) {
        // The resolver's Optional is unwrapped with false as the default, so a missing value means
        // no identification, and the same holds for both signature checks.
        return PropertyResolver.resolve(() -> resolveCustomerIdentification(cardServiceResponse)).orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse cardServiceResponse) {
        return PropertyResolver.resolve(() -> resolveCustomerSignature(cardServiceResponse)).orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestMerchantSignature(CardServiceResponse cardServiceResponse) {
        return PropertyResolver.resolve(() -> resolveMerchantSignature(cardServiceResponse)).orElse(Boolean.FALSE);
    }

    private void displayCashierOutput(String cardOutput) {
        context().tokenServiceDelegate().showTerminalOutput(Collections.singletonList(cardOutput));
    }

    private void sendTokenSuccess(TokenResult tokenResult) {
        context().tokenServiceDelegate().onTokenSuccess(tokenResult);
    }

    /**
     * The builder is built here, when the posted task runs, and the result is wrapped in an Error
     * tagged CARD_VALIDATION_FAILED.
     */
    private void sendTokenError(TokenResult.TokenResultBuilder<?, ?> tokenResultBuilder) {
        final TokenResult build = tokenResultBuilder.build();
        context().tokenServiceDelegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.CARD_VALIDATION_FAILED, build));
    }

    /**
     * Returns the Boolean as read, which may be null, so callers go through PropertyResolver with
     * a false default.
     */
    private static Boolean readCustomerIdentification(CardServiceResponse cardServiceResponse) {
        final Boolean requestCustomerIdentification = cardServiceResponse.tender().authorisationResponse().requestCustomerIdentification();
        return requestCustomerIdentification;
    }

    private static Boolean readCustomerSignature(CardServiceResponse cardServiceResponse) {
        final Boolean requestCustomerSignature = cardServiceResponse.tender().authorisationResponse().requestCustomerSignature();
        return requestCustomerSignature;
    }

    private static Boolean readMerchantSignature(CardServiceResponse cardServiceResponse) {
        final Boolean requestMerchantSignature = cardServiceResponse.tender().authorisationResponse().requestMerchantSignature();
        return requestMerchantSignature;
    }

    private PaymentReceipt paymentReceipt(List<TextLine> textLines) {
        final PaymentReceipt build = PaymentReceipt.builder().formattedTextLines(convertTextlines(textLines)).build();
        return build;
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // A fresh PrivateData builder is used here, not the context's own.
        PrivateData.PrivateDataBuilder privateDataBuilder = PrivateData.builder();
        if (tokenPurpose != null) {
            // The token item carries the purpose's value and the fixed secret ID "Default".
            TokenItem tokenItem = TokenItem.builder()
                    .tokenPurpose(tokenPurpose.getValue())
                    .secretID("Default")
                    .build();

            privateDataBuilder.tokenItem(tokenItem);
        }
        // The terminal's flexo setting is copied onto the context's posData, which is sent with
        // the request.
        if (context().terminal().includeFlexo()) {
            context.posData().includeFlexo(true);
        }

        // The amount is fixed at 0.00 EUR, and posData is marked to request transaction
        // information.
        return CardServiceRequest.builder()
                        .requestType(RequestType.CARD_VALIDATION.value())
                        .totalAmount(new TotalAmount("EUR", new BigDecimal("0.00")))
                        .workstationId(context().workstationId())
                        .posData(context.posData().requestTransactionInformation(Boolean.TRUE))
                        .privateData(privateDataBuilder.build())
                        .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    @Override
    public void handleCustomerDisplay() {
        if (context().deviceRequest().hasCustomerDisplayOutput()) {
            context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Lines go only to the token service delegate, and only when the output and its lines are
        // non-empty; any cashier output line is then shown as well.
        if(ObjectUtils.isNotEmpty(context().deviceRequest().output()) && ObjectUtils.isNotEmpty(context().deviceRequest().output().textLines())) {
            context().tokenServiceDelegate().showTerminalOutputLines(context().deviceRequest().output().textLines().stream().map(ResponseMapper.mapTextLineToString).collect(Collectors.toList()));
        }
        processCashierDisplayOutputDeviceRequest().ifPresent(this::displayCashierOutput);
    }

    @Override
    public void handlePrintCustomerReceipt() {
        context().tokenServiceDelegate().printCustomerReceiptAndSignature(paymentReceipt(context().customerReceipt()));
    }

    @Override
    public void handlePrintJournalReceipt() {
        context().tokenServiceDelegate().printJournalReceipt(paymentReceipt(context().journalReceipt()));
    }

    @Override
    public void handlePrintMerchantReceipt() {
        context().tokenServiceDelegate().printMerchantReceiptAndSignature(paymentReceipt(context().merchantReceipt()));
    }

    @Override
    public void handleReturningResult() {
        var cardServiceResponse = context().serviceResponse();

        // Logged as a completed terminal action named "card validation" with the overall result
        // value.
        ElkLogger.instance()
                .log(TerminalActionLogHelper.applyContext(context(), LogRequest.builder()
                        .terminal_action_type("card validation"))
                                .terminal_action_result(cardServiceResponse.overallResultType().value())
                                .terminal_action_status(LogStatus.COMPLETED)
                                .type(LogType.TERMINAL_ACTION)
                                .build());

        // This builder is shared by both outcomes; decline information is set only when a
        // diagnosis exists.
        var transactionResult = TokenResult.builder()
                .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                .requestId(cardServiceResponse.requestId())
                .transactionDeclineInformation(nonNull(cardServiceResponse.diagnosis())
                        ? new TransactionDeclineInformation(cardServiceResponse.diagnosis().module(),
                        cardServiceResponse.diagnosis().hostDeclineReason(),
                        cardServiceResponse.diagnosis().terminalDeclineReason())
                        : null);
        // Trace: SUCCESS goes to the success branch; FAILURE with flexo data also goes there;
        // FAILURE without flexo data, or any other result, goes to the error path. Errors are
        // reported on the main loop scheduler.
        if (!OverallResultType.SUCCESS.equals(cardServiceResponse.overallResultType()) && !(OverallResultType.FAILURE.equals(cardServiceResponse.overallResultType()) && context().serviceResponse().flexo() != null)) {
            AndroidMainLoopScheduler.instance().execute(() -> reportTokenError(this, transactionResult));
        } else {
            var tender = cardServiceResponse.tender();
            TrackingToken trackingToken = null;
            // A tracking token is built only when private data with a token item is present.
            if (cardServiceResponse.privateData() != null && cardServiceResponse.privateData().tokenItem() != null) {
                TokenItem tokenItem = cardServiceResponse.privateData().tokenItem();
                trackingToken = TrackingToken.builder()
                        .tokenPurpose(tokenItem.tokenPurpose())
                        .token(tokenItem.token())
                        .build();
            }

            // Forces SUCCESS so that a FAILURE with flexo data is reported as success.
            transactionResult.state(ResultState.SUCCESS);

            // Tender can be null here, for example on the flexo failure path, so both of its
            // fields fall back to null.
            var build = transactionResult.authorisationResponse(tender != null ? tender.authorisationResponse() : null)
                    .cardLanguageCode(tender != null ? tender.languageCode() : null)
                    .trackingToken(trackingToken)
                    .build();

            // With flexo data, the card UID is passed to the delegate before the success callback
            // is posted.
            if (context().serviceResponse().flexo() != null) {
                context().tokenServiceDelegate().cardUID(getCardUIDFromCardServiceResponse(cardServiceResponse));
            }

            AndroidMainLoopScheduler.instance().execute(() -> notifyTokenSuccess(this, build));
        }

        // Reached right after posting, without waiting for the posted callback to run.
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    @Override
    public void handleStoreEJournal() {
        context().tokenServiceDelegate().storeEJournal(context().eJournal());
    }

    /**
     * Builder that supplies a fresh machine through createConstruction and optionally attaches a
     * token purpose.
     */
    public static class Builder extends AbstractTokenFlowBuilder<CardValidationStateMachine, Builder, CardServiceResponse> {
        @Override
        public CardValidationStateMachine createConstruction() {
            return new CardValidationStateMachine();
        }

        public Builder tokenPurpose(TokenPurpose tokenPurpose) {
            setTokenPurpose(construction, tokenPurpose);
            return this;
        }
    }
}
