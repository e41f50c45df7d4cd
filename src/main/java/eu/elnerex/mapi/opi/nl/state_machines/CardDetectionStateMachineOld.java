/*
 * Builds a card-detection service request for a token flow and reports the response to a token
 * service delegate. Token purpose and total amount come from the nested Builder; the environment
 * is fixed to EVCHARGING, and a missing or incomplete amount is replaced by EUR 0.00 in the field
 * itself. The display hooks forward device-request output through the token service delegate.
 * handleReturningResult logs the response, sends a TokenResult to onTokenSuccess on SUCCESS or
 * error callbacks otherwise, and in both cases moves the machine to STOPPING_STATE_MACHINE.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.payment.preAuthorisation.Environment;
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
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;
import eu.elnerex.mapi.opi.nl.transfer_objects.Window;

import static hidden.org.apache.commons.lang3.ObjectUtils.isEmpty;
import static hidden.org.apache.commons.lang3.ObjectUtils.isNotEmpty;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.stream.Collectors;

@Deprecated
public class CardDetectionStateMachineOld extends AbstractOpiNlStateMachine<CardDetectionStateMachineOld, CardServiceResponse> {

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext opiNlStateMachineContext) {
        PrivateData.PrivateDataBuilder privateData = PrivateData.builder();
        // A token item, with secret id "Default", is added only when the builder set a token
        // purpose.
        if (tokenPurpose != null) {
            privateData.tokenItem(TokenItem.builder().tokenPurpose(tokenPurpose.getValue()).secretID("Default").build());
        }

        // Each TerminalDisplayText becomes one Window; a null list leaves the window field unset.
        if (context().terminal().terminalDisplayText() != null) {
            privateData.window(context().terminal().terminalDisplayText().stream()
                    .map(CardDetectionStateMachineOld::buildWindow)
                    .collect(Collectors.toList()));
        }


        // The replacement is stored back into the field, so a later call sees EUR 0.00; for
        // example an amount without currency is sent as EUR 0.00.
        if (isEmpty(totalAmount) || isEmpty(totalAmount.amount()) || isEmpty(totalAmount.currency())) {
            totalAmount = new TotalAmount("EUR", new BigDecimal("0.00"));
        }

        // The environment is always EVCHARGING, whatever the caller supplied.
        return CardServiceRequest.builder()
                .requestType(RequestType.CARD_DETECTION.value())
                .totalAmount(totalAmount)
                .workstationId(context().workstationId())
                .posData(opiNlStateMachineContext.posData())
                .privateData(privateData
                    .environment(Environment.EVCHARGING.value)
                    .build())
                .build();
    }

    public static Window toWindow(TerminalDisplayText terminalDisplayText) {
        return buildWindow(terminalDisplayText);
    }

    /**
     * The target window is the description of the display-text window; the lines are passed
     * through unchanged.
     */
    private static Window buildWindow(TerminalDisplayText terminalDisplayText) {
        return Window.builder()
                .targetWindow(terminalDisplayText.terminalDisplayTextWindow().description())
                .displayLines(terminalDisplayText.displayLines())
                .build();
    }

    /**
     * The delegate takes a list, so the single line is wrapped in a one-element list.
     */
    private void showCashierOutput(String outputLine) {
        context().tokenServiceDelegate().showTerminalOutput(Collections.singletonList(outputLine));
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    @Override
    public void handleCustomerDisplay() {
        if (context().deviceRequest().hasCustomerDisplayOutput()) {
            // Main and sub texts come from the base class and are shown only when the device
            // request asks for customer-display output.
            context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Lines without a target window go out as unspecified; the rest keep their window, and any
        // single cashier line is sent afterwards.
        if (isNotEmpty(context().deviceRequest().output()) && isNotEmpty(context().deviceRequest().output().textLines())) {
            context().tokenServiceDelegate().showTerminalOutputLines(
                    context().deviceRequest().output().textLines().stream()
                            .map(text -> Id.isNull(text.targetWindow())
                                    ? WindowOutput.unspecified(text.qualifier(), text.text())
                                    : WindowOutput.of(text.qualifier(), text.text(), text.targetWindow())
                            ).collect(Collectors.toList()));
        }
        processCashierDisplayOutputDeviceRequest().ifPresent(this::showCashierOutput);
    }

    @Override
    public void handleReturningResult() {
        // Reads the response stored in the context; the flow relies on it having been set before
        // this hook runs.
        CardServiceResponse serviceResponse = context().serviceResponse();
        
        ElkLogger logger = ElkLogger.instance();
        
        // Logged with action type "token" before either branch runs, so failures are logged too.
        LogRequest.LogRequestBuilder logBuilder = LogRequest.builder().terminal_action_type("token");
        logger.log(TerminalActionLogHelper.withContext(context(), logBuilder)
                .terminal_action_result(serviceResponse.overallResultType().value())
                .terminal_action_status(LogStatus.COMPLETED).type(LogType.TERMINAL_ACTION).build());
        
        // State and request id are set once here, and the builder is finished only in the success
        // branch.
        final Result.ResultBuilder tokenResultBuilder = TokenResult.builder()
                .state(ResultState.from(serviceResponse.overallResultType().value()))
                .requestId(serviceResponse.requestId());
        TokenResult tokenResult;
        // Only SUCCESS counts as success; every other overall result goes to the error branch.
        if (OverallResultType.SUCCESS.equals(serviceResponse.overallResultType())) {
            Tender tender = serviceResponse.tender();

            // Stays null when private data or its token item is missing, and the result then
            // carries no tracking token.
            TrackingToken trackingToken = null;
            // A tracking token exists only when private data came back holding a token item.
            if (serviceResponse.privateData() != null && serviceResponse.privateData().tokenItem() != null) {
                TokenItem tokenItem = serviceResponse.privateData().tokenItem();
                trackingToken = TrackingToken.builder()
                        .token(tokenItem.token())
                        .tokenPurpose(tokenItem.tokenPurpose())
                        .build();
            }

            tokenResult = (TokenResult) tokenResultBuilder
                    .authorisationResponse(tender.authorisationResponse())
                    .cardLanguageCode(tender.languageCode())
                    .trackingToken(trackingToken)
                    .build();

            // The card UID is sent before onTokenSuccess, and only when the context's response has
            // a flexo block.
            if (context().serviceResponse().flexo() != null) {
                context().tokenServiceDelegate().cardUID(getCardUIDFromCardServiceResponse(serviceResponse));
            }

            context().tokenServiceDelegate().onTokenSuccess(tokenResult);
        } else {

            // A separate TokenResult type, carrying only the state and request id, is built for
            // the error callback.
            eu.elnerex.mapi.opi.core.token.TokenResult error = eu.elnerex.mapi.opi.core.token.TokenResult.builder()
                    .state(ResultState.from(serviceResponse.overallResultType().value()))
                    .requestId(serviceResponse.requestId())
                    .build();
            // onTokenError reaches only delegates of type TokenServiceDelegate, while onError with
            // TOKEN_ERROR is called for every delegate.
            if (context().tokenServiceDelegate() instanceof TokenServiceDelegate) {
                ((TokenServiceDelegate)context().tokenServiceDelegate()).onTokenError(error);
            }
            context().tokenServiceDelegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.TOKEN_ERROR));
        }
        // Runs after both branches, so the machine stops after success and failure alike.
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    @Override
    public boolean requestCustomerIdentification(final CardServiceResponse serviceResponse) {
        // Resolves tender, authorisation response and flag through PropertyResolver; no resolved
        // value means false.
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
            }
        }).orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestCustomerSignature(final CardServiceResponse serviceResponse) {
        // Same resolver pattern, falling back to false.
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
        // Same resolver pattern, falling back to false.
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    /**
     * Builder for the token flow; both setters are optional, and unset values take the defaults
     * applied in getServiceRequest.
     */
    public static class Builder extends AbstractTokenFlowBuilder<CardDetectionStateMachineOld, Builder, CardServiceResponse> {
        @Override
        public CardDetectionStateMachineOld createConstruction() {
            return new CardDetectionStateMachineOld();
        }

        public Builder tokenPurpose(TokenPurpose tokenPurpose) {
            construction.tokenPurpose = tokenPurpose;
            return this;
        }


        public Builder totalAmount(TotalAmount totalAmount) {
            construction.totalAmount = totalAmount;
            return this;
        }
    }

    /**
     * Null unless set by the builder, in which case no token item is sent.
     */
    private TokenPurpose tokenPurpose;
    /**
     * Either supplied by the builder or filled with EUR 0.00 the first time getServiceRequest
     * runs.
     */
    private TotalAmount totalAmount;
}
