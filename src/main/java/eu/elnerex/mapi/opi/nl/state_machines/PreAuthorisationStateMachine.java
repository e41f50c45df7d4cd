/*
 * Drives a card pre-authorisation through the OPI NL state machine. getServiceRequest turns the
 * PreAuthorisationRequest set by the Builder into a CardServiceRequest. handleServiceResponse
 * parses the terminal reply into the context and picks the next state. handleReturningResult
 * reports the outcome to the token service delegate and then stops the machine. The customer
 * identification and signature flags come from the response's authorisation response, and are
 * false when the resolver yields no value. The display, receipt and journal handlers pass context
 * data on to the delegate.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.request.PreAuthorisationRequest;
import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.TerminalDisplayText;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.Id;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyExpression;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tender;
import eu.elnerex.mapi.opi.nl.transfer_objects.TextLine;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;
import eu.elnerex.mapi.opi.nl.transfer_objects.Window;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;

import logging.TerminalActionLogHelper;

import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.stream.Collectors;

public class PreAuthorisationStateMachine extends AbstractOpiNlStateMachine<PreAuthorisationStateMachine, CardServiceResponse> {

    /**
     * Written only through setPreAuthorisationRequest, which the Builder calls. getServiceRequest
     * dereferences it without a null check, so it must be set before the request is built.
     */
    private PreAuthorisationRequest preAuthorisationRequest;

    @Override
    public boolean requestCustomerIdentification(final CardServiceResponse serviceResponse) {
        // The chain tender().authorisationResponse() is wrapped in a PropertyExpression so that
        // PropertyResolver evaluates it. When the resolver yields no value, orElse turns that into
        // false, and no identification is requested.
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
            }
        }).orElse(Boolean.FALSE).booleanValue();
    }

    @Override
    public boolean requestCustomerSignature(final CardServiceResponse serviceResponse) {
        // Resolved the same way as the identification flag, so a response without an authorisation
        // response means no customer signature.
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
            }
        }).orElse(Boolean.FALSE).booleanValue();
    }

    @Override
    public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
        // Same resolution as the other flags; false unless the authorisation response explicitly
        // asks for a merchant signature.
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
            }
        }).orElse(Boolean.FALSE).booleanValue();
    }

    /**
     * Static so the nested Builder can write the private field of the instance it is constructing.
     */
    public static void setPreAuthorisationRequest(PreAuthorisationStateMachine stateMachine, PreAuthorisationRequest preAuthorisationRequest) {
        stateMachine.preAuthorisationRequest = preAuthorisationRequest;
    }

    /**
     * The window's description becomes the target window, and the display lines are passed through
     * unchanged.
     */
    private static Window buildDisplayWindow(TerminalDisplayText terminalDisplayText) {
        return Window.builder().targetWindow(terminalDisplayText.terminalDisplayTextWindow().description())
                .displayLines(terminalDisplayText.displayLines()).build();
    }

    /**
     * The delegate takes a list, so the single status line is wrapped in a one-element list.
     */
    private void showCashierText(String line) {
        context().tokenServiceDelegate().showTerminalOutput(Collections.singletonList(line));
    }

    /**
     * Text lines are turned into the receipt's formatted lines by the inherited convertTextlines.
     */
    private PaymentReceipt paymentReceipt(List<TextLine> textLines) {
        return PaymentReceipt.builder()
                .formattedTextLines(convertTextlines(textLines))
                .build();
    }
    /**
     * Adds token, display window, minimum amount and environment data to the shared privateData
     * builder from context(). It also puts the merchant reference on the parameter context's
     * posData, and then builds one CardServiceRequest from all of these.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {

        final PrivateData.PrivateDataBuilder privateDataBuilder = context().privateData();
        // A token item is added only when a purpose is given, and its secret ID is always the
        // literal "Default".
        if (preAuthorisationRequest.tokenPurpose() != null) {
            privateDataBuilder.tokenItem(TokenItem.builder()
                    .tokenPurpose(preAuthorisationRequest.tokenPurpose().getValue())
                    .secretID("Default")
                    .build());
        }

        // Produces one Window per terminal display text, in list order.
        if (context().terminal().terminalDisplayText() != null) {
            privateDataBuilder.window(context().terminal().terminalDisplayText()
                    .stream()
                    .map(PreAuthorisationStateMachine::buildDisplayWindow)
                    .collect(Collectors.toList()));
        }

        // The minimum amount is passed as its ISO currency code plus its value; for example, euros
        // give the code "EUR".
        if (preAuthorisationRequest.minimumAmount() != null) {
            privateDataBuilder.minimumDeliveryAmount(preAuthorisationRequest.minimumAmount().currency().getCurrencyCode(), preAuthorisationRequest.minimumAmount().value());
        }

        // An empty or null merchant reference leaves posData unchanged.
        if (StringUtils.isNotEmpty(preAuthorisationRequest.merchantReference())) {
            context.posData().merchantReference(preAuthorisationRequest.merchantReference());
        }


        // The caller's request ID is used when it is not empty; otherwise Id.generate() supplies
        // one. totalAmount and environment are dereferenced directly, so the request must carry
        // both.
        return CardServiceRequest.builder()
                .requestId(ObjectUtils.isNotEmpty(preAuthorisationRequest.requestId())? preAuthorisationRequest.requestId() : Id.generate())
                .requestType(RequestType.CARD_PRE_AUTHORISATION.value())
                .totalAmount(new TotalAmount(preAuthorisationRequest.totalAmount().currency().getCurrencyCode(), preAuthorisationRequest.totalAmount().value()))
                .workstationId(context().workstationId())
                .referenceNumber(preAuthorisationRequest.referenceNumber())
                .privateData(privateDataBuilder.environment(preAuthorisationRequest.environment().value).build())
                .posData(context.posData())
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
        if(context().deviceRequest().hasCustomerDisplayOutput()) {
            context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Output lines are shown only when the output and its text lines are both non-empty.
        // Either delegate() or tokenServiceDelegate() must also be non-empty. Each line is
        // converted by OpiNlStateMachine::convertTextLiene.
        if(ObjectUtils.isNotEmpty(context().deviceRequest().output()) &&
                ObjectUtils.isNotEmpty(context().deviceRequest().output().textLines())) {
            if(ObjectUtils.isNotEmpty(context().delegate())) {
                context().tokenServiceDelegate().showTerminalOutputLines(context().deviceRequest().output().textLines().stream().map(OpiNlStateMachine::convertTextLiene).collect(Collectors.toList()));
            } else if(ObjectUtils.isNotEmpty(context().tokenServiceDelegate())) {
                context().tokenServiceDelegate().showTerminalOutputLines(context().deviceRequest().output().textLines().stream().map(OpiNlStateMachine::convertTextLiene).collect(Collectors.toList()));
            }
        }
            // Runs whether or not the lines above were shown. A present status is cast to String
            // and shown as a single cashier line.
            processCashierDisplayOutputDeviceRequest()
                    .ifPresent(status -> showCashierText((String) status));
    }

    @Override
    public void handlePrintCustomerReceipt() {
        // The customer receipt lines are taken from the context and printed together with the
        // signature.
        context().tokenServiceDelegate().printCustomerReceiptAndSignature(paymentReceipt(context().customerReceipt()));
    }

    @Override
    public void handlePrintJournalReceipt() {
        // Journal receipt lines come from the context, with no signature.
        context().tokenServiceDelegate().printJournalReceipt(paymentReceipt(context().journalReceipt()));

    }

    @Override
    public void handlePrintMerchantReceipt() {
        // The merchant receipt is printed with the signature, built from the context's merchant
        // receipt lines.
        context().tokenServiceDelegate().printMerchantReceiptAndSignature(paymentReceipt(context().merchantReceipt()));
    }

    @Override
    public void handleReturningResult() {
        // handleServiceResponse stored this response earlier, so this handler must run after it.
        final CardServiceResponse cardServiceResponse = context().serviceResponse();


        // The transaction is logged as completed, whatever its outcome; the overall result value
        // is recorded as the transaction result.
        ElkLogger.instance().log(
                TerminalActionLogHelper.withContextInfo(context(), LogRequest.builder().transaction_type("pre authorisation")).transaction_result(
                        cardServiceResponse.overallResultType().value()).transaction_status(LogStatus.COMPLETED).type(LogType.TRANSACTION).build());

        // Both branches share this builder, which holds the state, the request ID and the decline
        // information. The decline information is built only when the response has a diagnosis.
        final TokenResult.TokenResultBuilder<?, ?> tokenResultBuilder = TokenResult
                .builder()
                .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                .requestId(cardServiceResponse.requestId())
                .transactionDeclineInformation(cardServiceResponse.diagnosis() != null ? new TransactionDeclineInformation(cardServiceResponse.diagnosis().module(),
                       cardServiceResponse.diagnosis().hostDeclineReason(), cardServiceResponse.diagnosis().terminalDeclineReason()): null);

        // Only the SUCCESS result type takes this branch; every other overall result goes to the
        // error path.
        if (OverallResultType.SUCCESS.equals(cardServiceResponse.overallResultType())) {
            TokenItem returnedTokenItem = cardServiceResponse.privateData().tokenItem();
            Tender tender = cardServiceResponse.tender();
            TrackingToken trackingToken = null;
            // A tracking token exists only when the response returns a token item. Otherwise it
            // stays null, and null is also handed to the second result form.
            if(returnedTokenItem != null) {
                trackingToken = TrackingToken.builder().tokenPurpose(returnedTokenItem.tokenPurpose()).token(returnedTokenItem.token()).build();
                tokenResultBuilder.trackingToken(trackingToken);
            }

            // The total is set only when the tender's total amount exists and its currency is
            // non-empty. Currency.getInstance throws for a code it does not know.
            TokenResult tokenResult = tokenResultBuilder
                    .totalAmount(tender.totalAmount() != null && !StringUtils.isEmpty(tender.totalAmount().currency()) ? new Money(tender.totalAmount().amount(), Currency.getInstance(tender.totalAmount().currency())) : null)
                    .preAuthReference(cardServiceResponse.privateData().preAuthReferenceRequest().orElse(null))
                    .authorisationResponse(tender.authorisationResponse())
                    .cardLanguageCode(tender.languageCode()).build();

            // A TokenServiceDelegate first receives a second-form result. That result holds the
            // same success data except the total amount, and it arrives before the general
            // onTokenSuccess call below.
            if(context().tokenServiceDelegate() instanceof TokenServiceDelegate) {
                final eu.elnerex.mapi.opi.core.token.TokenResult tokenResultV2 = eu.elnerex.mapi.opi.core.token.TokenResult.builder()
                        .requestId(cardServiceResponse.requestId())
                        .authorisationResponse(tender.authorisationResponse())
                        .cardLanguageCode(tender.languageCode())
                        .preAuthReference(cardServiceResponse.privateData().preAuthReferenceRequest().orElse(null))
                        .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                        .trackingToken(trackingToken)
                        .build();
                ((TokenServiceDelegate)context().tokenServiceDelegate()).onTokenSuccess(tokenResultV2);
            }

            // Called for every delegate, including one that already received the second-form
            // result.
            context().tokenServiceDelegate().onTokenSuccess(tokenResult);
        } else {
            final TokenResult tokenResult = tokenResultBuilder.build();
            // A TokenServiceDelegate is told of the failure through onTokenError with the state,
            // request ID and decline information. It then also receives onError below.
            if(context().tokenServiceDelegate() instanceof TokenServiceDelegate) {
                final eu.elnerex.mapi.opi.core.token.TokenResult tokenResultV2 = eu.elnerex.mapi.opi.core.token.TokenResult.builder()
                        .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                        .requestId(cardServiceResponse.requestId())
                        .transactionDeclineInformation( cardServiceResponse.diagnosis() != null ? new TransactionDeclineInformation(cardServiceResponse.diagnosis().module(),
                                cardServiceResponse.diagnosis().hostDeclineReason(), cardServiceResponse.diagnosis().terminalDeclineReason()): null)
                        .build();

                ((TokenServiceDelegate)context().tokenServiceDelegate()).onTokenError(tokenResultV2);
            }

            // The card UID is reported only when the response has flexo data, and this happens
            // before onError.
            if(context().serviceResponse().flexo() != null) {
                context().tokenServiceDelegate().cardUID(getCardUIDFromCardServiceResponse(cardServiceResponse));
            }
            // The failed result is wrapped in an Error tagged PRE_AUTHENTICATION_FAILED.
            context().tokenServiceDelegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.PRE_AUTHENTICATION_FAILED, tokenResult));

        }
        // Both branches end by requesting the stopping state.
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    @Override
    public void handleServiceResponse() {
        // The raw terminal message text is parsed into the response class. Storing it in the
        // context lets the later handlers read it.
        CardServiceResponse cardServiceResponse = xmlMapper.convertToInstance(context().newTerminalMessageText(), getServiceResponseClass());
        context().serviceResponse(cardServiceResponse);

        // The printing state is requested first. After that, the identification check requests
        // either customer identification or signature.
        nextState(OpiNlStateMachineStateType.PRINTING_RECEIPTS_AND_STORING_E_JOURNAL);

        if (requestCustomerIdentification(cardServiceResponse)) {
            nextState(OpiNlStateMachineStateType.ASKING_CUSTOMER_IDENTIFICATION);
        } else {
            nextState(OpiNlStateMachineStateType.ASKING_SIGNATURE);
        }
    }

    @Override
    public void handleStoreEJournal() {
        context().tokenServiceDelegate().storeEJournal(context().eJournal());
    }

    /**
     * createConstruction gives a fresh instance, and preAuthorisationRequest writes into that
     * construction through the static setter.
     */
    public static class Builder extends AbstractTokenFlowBuilder<PreAuthorisationStateMachine, Builder, CardServiceResponse> {

        @Override
        public PreAuthorisationStateMachine createConstruction() {
            return new PreAuthorisationStateMachine();
        }

        public Builder preAuthorisationRequest(PreAuthorisationRequest preAuthorisationRequest) {
            setPreAuthorisationRequest(construction, preAuthorisationRequest);
            return this;

        }
    }



}
