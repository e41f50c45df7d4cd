/*
 * Builds a card-detection service request from an optional CardDetectionRequest and the terminal
 * context, and converts the returned CardServiceResponse into a Result. getServiceRequest fills
 * private data (display windows, environment, token item), switches pos-data flags and stores the
 * total amount in a field. The display hooks forward device-request output to the delegate. On
 * success the response is logged and mined for a tracking token, card UID and flexo parameters; on
 * failure it is logged and turned into a result carrying TOKEN_ERROR. The nested Builder must set
 * the request before getServiceRequest runs, or only defaults are sent.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.request.CardDetectionRequest;
import eu.elnerex.mapi.core.api.request.Param;
import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.payment.FlexoParameter;
import eu.elnerex.mapi.core.payment.preAuthorisation.Environment;
import eu.elnerex.mapi.core.terminal.TerminalDisplayText;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.Id;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyExpression;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tender;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;
import eu.elnerex.mapi.opi.nl.transfer_objects.Window;

import hidden.org.apache.commons.lang3.ObjectUtils;

import static hidden.org.apache.commons.lang3.ObjectUtils.isEmpty;
import static hidden.org.apache.commons.lang3.ObjectUtils.isNotEmpty;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CardDetectionStateMachine extends AbstractOpiNlStateMachine<CardDetectionStateMachine, CardServiceResponse> {

    /**
     * Set only through Builder.cardDetectionRequest and may stay null; then getServiceRequest
     * skips environment, token, amount and flag handling and generates its own request id.
     */
    private CardDetectionRequest cardDetectionRequest;

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext opiNlStateMachineContext) {
        // Collects private data across the steps below and is built once, when the request is
        // assembled.
        PrivateData.PrivateDataBuilder privateData = PrivateData.builder();

        // Each TerminalDisplayText becomes one Window; a null list leaves the window field unset
        // rather than empty.
        if (context().terminal().terminalDisplayText() != null) {
            privateData.window(context().terminal().terminalDisplayText().stream()
                .map(CardDetectionStateMachine::buildWindow)
                .collect(Collectors.toList()));
        }

        // Only an explicit true sets requestToken on the pos data; an empty or false flag leaves
        // the pos data as it was.
        if (isNotEmpty(context().terminal()) && isNotEmpty(context().terminal().requestToken()) && context().terminal().requestToken()) {
            context().posData().requestToken(true);
        }

        if (isNotEmpty(cardDetectionRequest)) {

            // With no environment on the request, EVCHARGING is used, and only its value string
            // goes into private data.
            Environment environment = isNotEmpty(cardDetectionRequest.environment()) ? cardDetectionRequest.environment() : Environment.EVCHARGING;
            privateData.environment(environment.value);

            // The token item built here has secret id "Default"; a tokenItem supplied on the
            // request is passed to the builder later, so it is the last value set.
            if (isNotEmpty(cardDetectionRequest.tokenPurpose())) {
                privateData.tokenItem(TokenItem.builder().tokenPurpose(cardDetectionRequest.tokenPurpose().getValue()).secretID("Default").build());
            }

            // Any missing part falls back to EUR 0.00; for example amount 12.50 with no currency
            // still sends EUR 0.00.
            if (isEmpty(cardDetectionRequest.amount()) || isEmpty(cardDetectionRequest.amount().value()) || isEmpty(cardDetectionRequest.amount().currency())) {
                totalAmount = new TotalAmount("EUR", new BigDecimal("0.00"));
            } else {
                totalAmount = new TotalAmount(cardDetectionRequest.amount().currency().getCurrencyCode(), cardDetectionRequest.amount().value());
            }

            // Flexo and card tunnel each also turn on requestTransactionInformation, so either one
            // is enough to request it.
            if (cardDetectionRequest.includeFlexo()) {
                context().posData().includeFlexo(true)
                        .requestTransactionInformation(true);
            }

            if (cardDetectionRequest.includeCardTunnel()) {
                context().posData().includeCardTunnel(true)
                        .requestTransactionInformation(true);
            }

            if (cardDetectionRequest.tokenItem() != null) {
                privateData.tokenItem(cardDetectionRequest.tokenItem());
            }
        }

        // The caller's request id is reused when present, otherwise Id.generate() supplies a new
        // one.
        return CardServiceRequest.builder()
            .requestId(cardDetectionRequest != null && isNotEmpty(cardDetectionRequest.requestId()) ? cardDetectionRequest.requestId() : Id.generate())
            .requestType(RequestType.CARD_DETECTION.value())
            .totalAmount(totalAmount)
            .workstationId(context().workstationId())
            .posData(opiNlStateMachineContext.posData())
            .privateData(privateData.build())
            .build();
    }

    /**
     * Public entry point to the private window mapping, so other classes build windows the same
     * way.
     */
    public static Window toWindow(TerminalDisplayText terminalDisplayText) {
        return buildWindow(terminalDisplayText);
    }

    /**
     * The target window is the description of the display-text window, and the display lines are
     * passed through as given.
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
        context().delegate().showTerminalOutput(Collections.singletonList(outputLine));
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    @Override
    public void handleCustomerDisplay() {
        // The main and sub texts come from the base class and are shown only when the device
        // request carries customer-display output.
        if (context().deviceRequest().hasCustomerDisplayOutput()) {
            context().delegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Lines whose target window is null go out as unspecified window output; the rest stay
        // bound to their window.
        if (isNotEmpty(context().deviceRequest().output()) && isNotEmpty(context().deviceRequest().output().textLines())) {
            context().delegate().showTerminalOutputLines(
                context().deviceRequest().output().textLines().stream()
                    .map(text -> Id.isNull(text.targetWindow())
                        ? WindowOutput.unspecified(text.qualifier(), text.text())
                        : WindowOutput.of(text.qualifier(), text.text(), text.targetWindow())
                    ).collect(Collectors.toList()));
        }
        // Runs whether or not text lines were shown; any single cashier line from the device
        // request is sent separately.
        processCashierDisplayOutputDeviceRequest().ifPresent(this::showCashierOutput);
    }

    /**
     * Logs the terminal action as COMPLETED with the overall result, then builds a result whose
     * state is that overall result value and whose error is TOKEN_ERROR.
     */
    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse event) {
        ElkLogger logger = ElkLogger.instance();
        
        LogRequest.LogRequestBuilder logBuilder = LogRequest.builder().terminal_action_type("card detection");
        
        // logs the terminal action and starts the failure result
        return TerminalActionLogHelper.logAndStartResult(TerminalActionLogHelper.withContext(context(), logBuilder)
                .terminal_action_result(event.overallResultType().value())
                .terminal_action_status(LogStatus.COMPLETED), 
                LogType.TERMINAL_ACTION, logger).withState(event.overallResultType().value())
                .error(MAPIError.TOKEN_ERROR).build();
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {
        ElkLogger logger = ElkLogger.instance();
        
        LogRequest.LogRequestBuilder logBuilder = LogRequest.builder().terminal_action_type("card detection");
        // Logged before the result is built, with status COMPLETED and the overall result value as
        // action result.
        logger.log(TerminalActionLogHelper.withContext(context(), logBuilder)
                .terminal_action_result(serviceResponse.overallResultType().value())
                .terminal_action_status(LogStatus.COMPLETED).type(LogType.TERMINAL_ACTION).build());
        
        Tender tender = serviceResponse.tender();
        TokenItem tokenItem;
        TrackingToken trackingToken;
        
        // A tracking token exists only when private data came back holding a token item.
        if (serviceResponse.privateData() != null && serviceResponse.privateData().tokenItem() != null) {
            tokenItem = serviceResponse.privateData().tokenItem();
            trackingToken = TrackingToken.builder()
                    .token(tokenItem.token())
                    .tokenPurpose(tokenItem.tokenPurpose())
                    .build();
        } else {
            tokenItem = null;
            trackingToken = null;
        }

        // The card UID goes to the delegate only when the response held in the context has a flexo
        // block.
        if (context().serviceResponse().flexo() != null) {
            context().delegate().cardUID(getCardUIDFromCardServiceResponse(serviceResponse));
        }

        // The tracking token and token item are null when no token item came back; flexo
        // parameters are null when there are none.
        return Result.builder()
            .requestId(serviceResponse.requestId())
            .initialiseAsAdministrationResult()
            .trackingToken(trackingToken)
            .authorisationResponse(tender.authorisationResponse())
            .cardLanguageCode(tender.languageCode())
            .flexoParameters(getFlexoParameters())
            .withState(serviceResponse.overallResultType().value())
            .tokenItem(tokenItem)
            .build();
    }

    /**
     * Reads flexo from the context's response, not from a parameter; returns null rather than an
     * empty list when flexo or its params are empty.
     */
    private List<FlexoParameter> getFlexoParameters() {
        if (ObjectUtils.isNotEmpty(context().serviceResponse().flexo())) {
            if (ObjectUtils.isNotEmpty(context().serviceResponse().flexo().param())) {
                return context().serviceResponse().flexo().param().stream()
                        .map(CardDetectionStateMachine::toFlexoParameter)
                        .collect(Collectors.toList());
            }
        }
        return null;
    }

    /**
     * Copies name and value from the param one to one.
     */
    public static FlexoParameter toFlexoParameter(Param param) {
        return new FlexoParameter(param.name(), param.value());
    }

    

    /**
     * Resolves tender, authorisation response and flag through PropertyResolver; when it yields no
     * value the answer is false.
     */
    @Override
    public boolean requestCustomerIdentification(final CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
            }
        }).orElse(Boolean.FALSE);
    }

    /**
     * Same resolver pattern as customer identification, falling back to false.
     */
    @Override
    public boolean requestCustomerSignature(final CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    /**
     * Same resolver pattern, falling back to false when no value resolves.
     */
    @Override
    public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    /**
     * Builder for the administration flow; createConstruction supplies the instance that the
     * setters below write into.
     */
    public static class Builder extends AbstractAdministrationFlowBuilder<CardDetectionStateMachine, Builder, CardServiceResponse> {
        @Override
        public CardDetectionStateMachine createConstruction() {
            return new CardDetectionStateMachine();
        }

        /**
         * Stores the caller's request directly in the state machine under construction, for
         * getServiceRequest to read later.
         */
        public Builder cardDetectionRequest(CardDetectionRequest cardDetectionRequest) {
            construction.cardDetectionRequest = cardDetectionRequest;
            return this;
        }
    }

    /**
     * Written by getServiceRequest only when a card detection request is present, then passed to
     * the request builder.
     */
    private TotalAmount totalAmount;
}
