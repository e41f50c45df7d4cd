/*
 * Carries out a card financial advice through the OPI state machine inherited from
 * AbstractOpiNlStateMachine. The Builder stores a FinancialAdviceRequest, and getServiceRequest
 * turns it into a CardServiceRequest. handleServiceResponse parses the terminal's XML reply into a
 * CardServiceResponse and stores it in the context. The receipt, display and result handlers then
 * read that stored response. handleReturningResult logs the outcome, reports success or error to
 * the token service delegate and moves to the stopping state. The request must be set before
 * getServiceRequest runs, because that method dereferences it and its preAuth, environment and
 * amount parts without null checks.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.request.FinancialAdviceRequest;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.Id;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.preAuthorisation.PreAuthReference;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.core.util.ResponseMapper;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyExpression;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.EReceipt;
import eu.elnerex.mapi.opi.nl.transfer_objects.EReceiptAdditionalText;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.TextLine;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import logging.TerminalActionLogHelper;

import static java.util.Objects.nonNull;

/**
 * State machine for one financial advice; each instance holds the request it was built with and
 * reads everything else from the shared context().
 */
public class CardFinancialAdviceStateMachine extends AbstractOpiNlStateMachine<CardFinancialAdviceStateMachine, CardServiceResponse> {

    /**
     * Written only through the static setFinancialAdviceRequest, which the Builder calls, and read
     * only in getServiceRequest.
     */
    private FinancialAdviceRequest financialAdviceRequest;
    private final List<EReceiptAdditionalText> additionalTextList;

    public CardFinancialAdviceStateMachine() {
        this.additionalTextList = new ArrayList<>();
    }

    /**
     * Static entry point to the private displayCashierOutput, for callers that hold the machine
     * but cannot reach its private members.
     */
    public static void showCashierOutput(CardFinancialAdviceStateMachine cardTokenFlow, String cardOutput) {
        cardTokenFlow.displayCashierOutput(cardOutput);
    }
    /**
     * Writes the private field directly, so the Builder can attach the request to its construction
     * before the machine runs.
     */
    public static void setFinancialAdviceRequest(CardFinancialAdviceStateMachine cardFinancialAdviceStateMachine, FinancialAdviceRequest financialAdviceRequest) {
        cardFinancialAdviceStateMachine.financialAdviceRequest = financialAdviceRequest;
    }

    @Override
    public boolean requestCustomerIdentification(final CardServiceResponse serviceResponse) {
       // The chained getter runs inside PropertyResolver, which returns an Optional; an empty
       // result becomes false, so no identification is requested.
       final Optional<Boolean> requestCustomerIdentification = PropertyResolver.resolve(new PropertyExpression<Boolean>() {
           @Override
           public Boolean execute() {
               return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
           }
       });
       return requestCustomerIdentification.orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestCustomerSignature(final CardServiceResponse serviceResponse) {
        // Same pattern as for identification: an empty resolver result means no customer signature
        // is requested.
        final Optional<Boolean> requestCustomerSignature = PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
            }
        });
        return requestCustomerSignature.orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
        // The Optional is unwrapped inline; an empty result again yields false.
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    private void displayCashierOutput(String cardOutput) {
        // The delegate takes a list, so the single cashier line is wrapped in a one-element list.
        context().tokenServiceDelegate().showTerminalOutput(Collections.singletonList(cardOutput));
    }

    private PaymentReceipt paymentReceipt(List<TextLine> textLines) {
        // The receipt carries only the formatted text lines that the inherited convertTextlines
        // produces from the context's lines.
        return PaymentReceipt.builder().formattedTextLines(convertTextlines(textLines)).build();
    }

    private void startStateMachine() {
        start();
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // Starts from the context's private data builder and adds the environment value and a
        // PreAuthReference built from the request's version and auth reference.
        PrivateData.PrivateDataBuilder privateDataBuilder = context.privateData()
                .environment(financialAdviceRequest.environment().value)
                .preAuthReference(new PreAuthReference(financialAdviceRequest.preAuthReferenceRequest().version(),financialAdviceRequest.preAuthReferenceRequest().authReference() ));
        // Optional parts are copied only when present, so an empty e-receipt text list or an empty
        // Eichrecht value leaves that field of the builder unset.
        if (ObjectUtils.isNotEmpty(financialAdviceRequest.eReceiptAdditionalTextRequestList())) {
            privateDataBuilder.eReceiptAdditionalText(financialAdviceRequest.eReceiptAdditionalTextRequestList());
        }
        if (ObjectUtils.isNotEmpty(financialAdviceRequest.germanEichrecht())) {
            privateDataBuilder.germanEichreicht(financialAdviceRequest.germanEichrecht());
        }
        // The reason code is sent only for a cancellation, that is, when a cancellation reason
        // code object exists.
        if (financialAdviceRequest.financialAdviceCancellationReasonCode() != null) {
            privateDataBuilder.reasonCode(financialAdviceRequest.financialAdviceCancellationReasonCode().reasonCode());
        }

        // This writes into the context's posData, the same object that is placed in the request
        // below, so the merchant reference travels with it.
        if (StringUtils.isNotEmpty(financialAdviceRequest.merchantReference())) {
            context.posData().merchantReference(financialAdviceRequest.merchantReference());
        }
        // The request's own id is used when it has one; otherwise Id.generate() supplies one. The
        // amount is split into its ISO currency code and value, for example EUR and 12.50.
        return CardServiceRequest.builder()
                .requestId(ObjectUtils.isNotEmpty(financialAdviceRequest.requestId()) ? financialAdviceRequest.requestId() : Id.generate())
                .requestType(RequestType.CARD_FINANCIAL_ADVICE.value())
                .totalAmount(new TotalAmount(financialAdviceRequest.totalAmount().currency().getCurrencyCode(), financialAdviceRequest.totalAmount().value()))
                .workstationId(context().workstationId())
                .posData(context.posData())
                .privateData(privateDataBuilder.build())
                .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    @Override
    public void handleCustomerDisplay() {
        // The customer display is updated only when the device request carries customer display
        // output.
        if (context().deviceRequest().hasCustomerDisplayOutput()) {
            context().tokenServiceDelegate().showOnCustomerDisplay(
                    customerDisplayMainText(),
                    customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Text lines are forwarded only when the output and its lines are non-empty.
        // context().delegate() is preferred, so the token service delegate gets them only when no
        // general delegate exists.
        if(ObjectUtils.isNotEmpty(context().deviceRequest().output()) && ObjectUtils.isNotEmpty(context().deviceRequest().output().textLines())) {
            if (ObjectUtils.isNotEmpty(context().delegate())) {
                context().delegate().showTerminalOutputLines(context().deviceRequest()
                        .output()
                        .textLines()
                        .stream()
                        .map(ResponseMapper.mapTextLineToString)
                        .collect(Collectors.toList()));
            } else if (ObjectUtils.isNotEmpty(context().tokenServiceDelegate())) {
                context().tokenServiceDelegate().showTerminalOutputLines(context().deviceRequest()
                        .output()
                        .textLines()
                        .stream()
                        .map(ResponseMapper.mapTextLineToString)
                        .collect(Collectors.toList()));
            }
        }
        // This runs regardless of the branch above, so a separate cashier line from the device
        // request can also be shown.
        processCashierDisplayOutputDeviceRequest().ifPresent(this::displayCashierOutput);
    }

    @Override
    public void handlePrintCustomerReceipt() {
        // Each receipt handler builds a PaymentReceipt from the matching text lines stored in the
        // context and hands it to the token service delegate.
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
        // Set earlier by handleServiceResponse; this method relies on that response being present.
        var cardServiceResponse = context().serviceResponse();

        // Records a completed transaction log entry tagged "financial advice" with the overall
        // result value.
        ElkLogger.instance()
                .log(TerminalActionLogHelper.applyContext(context(), LogRequest.builder()
                        .transaction_type("financial advice"))
                                .transaction_result(cardServiceResponse.overallResultType().value())
                        .transaction_status(LogStatus.COMPLETED)
                        .type(LogType.TRANSACTION)
                        .build());

        // This builder feeds both branches. Decline information is added only when the response
        // has a diagnosis, built from its module and host and terminal decline reasons.
        var transactionResult = TokenResult.builder()
                .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                .requestId(cardServiceResponse.requestId())
                .transactionDeclineInformation(nonNull(cardServiceResponse.diagnosis())
                        ? new TransactionDeclineInformation(cardServiceResponse.diagnosis().module(),
                        cardServiceResponse.diagnosis().hostDeclineReason(),
                        cardServiceResponse.diagnosis().terminalDeclineReason())
                        : null);

        // Only a SUCCESS result carries the tender's authorisation data, VAT and amount
        // suppression flags and card language into the result.
        if (OverallResultType.SUCCESS.equals(cardServiceResponse.overallResultType())) {
            var tender = cardServiceResponse.tender();
            transactionResult.suppressPrintVat(tender.authorisationResponse().suppressPrintVat())
                    .suppressPrintAmount(tender.authorisationResponse().suppressPrintAmount())
                    .authorisationResponse(tender.authorisationResponse())
                    .cardLanguageCode(tender.languageCode());
            var build = transactionResult.build();
            context().tokenServiceDelegate().onTokenSuccess(build);
        } else {
            var result = transactionResult.build();
            // On any other result, a delegate that is a TokenServiceDelegate first gets
            // onTokenError with a core TokenResult built from the same fields. Every delegate then
            // gets onError with FINANCIAL_ADVICE_MESSAGES_FAILED wrapping the result.
            if (context().tokenServiceDelegate() instanceof TokenServiceDelegate) {
                ((TokenServiceDelegate) context().tokenServiceDelegate()).onTokenError(eu.elnerex.mapi.opi.core.token.TokenResult.builder()
                        .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                        .requestId(cardServiceResponse.requestId())
                        .transactionDeclineInformation(nonNull(cardServiceResponse.diagnosis())
                                ? new TransactionDeclineInformation(cardServiceResponse.diagnosis().module(),
                                cardServiceResponse.diagnosis().hostDeclineReason(),
                                cardServiceResponse.diagnosis().terminalDeclineReason())
                                : null)
                        .build());
            }
            context().tokenServiceDelegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.FINANCIAL_ADVICE_MESSAGES_FAILED, result));
        }
        // Both branches end by moving to the stopping state.
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    @Override
    public void handleServiceResponse() {
        // The terminal's new message text is parsed as XML into the class given by
        // getServiceResponseClass and kept in the context for the later handlers.
        var cardServiceResponse = xmlMapper.convertToInstance(context().newTerminalMessageText(), getServiceResponseClass());
        context().serviceResponse(cardServiceResponse);
        nextState(OpiNlStateMachineStateType.PRINTING_RECEIPTS_AND_STORING_E_JOURNAL);
        // The identification flag picks the next step. When the resolver yields false or no value,
        // the flow goes straight to asking for a signature.
        if (requestCustomerIdentification(cardServiceResponse)) {
            nextState(OpiNlStateMachineStateType.ASKING_CUSTOMER_IDENTIFICATION);
        } else {
            nextState(OpiNlStateMachineStateType.ASKING_SIGNATURE);
        }
    }

    @Override
    public void handleStoreEJournal() {
        // Passes the context's e-journal to the delegate unchanged.
        context().tokenServiceDelegate().storeEJournal(context().eJournal());
    }

    @Override
    public void processEReceipt() {
        // Expects the device request's output to contain an e-receipt; only its URL and status are
        // forwarded, and the third argument is null.
        EReceipt eReceipt = context().deviceRequest().output().eReceipt();
        context().tokenServiceDelegate().eReceipt(new EReceiptRequest(eReceipt.url(),eReceipt.status(),null));
    }


    /**
     * Builder that supplies a fresh machine through createConstruction and attaches the financial
     * advice request to it.
     */
    public static class Builder extends AbstractTokenFlowBuilder<CardFinancialAdviceStateMachine, Builder, CardServiceResponse> {
        @Override
        public CardFinancialAdviceStateMachine createConstruction() {
            return new CardFinancialAdviceStateMachine();
        }

        public Builder financialAdviceRequest(FinancialAdviceRequest financialAdviceRequest) {
            setFinancialAdviceRequest(construction, financialAdviceRequest);
            return this;
        }
    }
}
