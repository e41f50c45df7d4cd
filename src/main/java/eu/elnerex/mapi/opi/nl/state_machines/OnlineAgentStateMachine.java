/*
 * Drives an OPI NL online-agent exchange, where a terminal may show a window with buttons, tunnel
 * a card command, or carry a flexo payload. getServiceRequest reads the optional
 * OnlineAgentRequest set through the Builder and writes window and tunnel entries into the
 * context's shared PrivateData builder. The request goes out with the chosen application ID. The
 * terminal's ServiceResponse is then logged and mapped into a Result; the success path also
 * extracts the pressed button, window name and window result. The failure path keeps only the
 * state and the tunnel data.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import logging.TerminalActionLogHelper;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.request.DisplayRequest;
import eu.elnerex.mapi.core.api.request.OnlineAgentRequest;
import eu.elnerex.mapi.core.api.request.TunnelRequest;
import eu.elnerex.mapi.core.api.response.CardSlotNo;
import eu.elnerex.mapi.core.api.response.CardStatus;
import eu.elnerex.mapi.core.api.response.result.DisplayResponse;
import eu.elnerex.mapi.core.api.response.result.TunnelResponse;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.nl.transfer_objects.Button;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.BottomLineButton;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tunnel;
import eu.elnerex.mapi.opi.nl.transfer_objects.Window;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Class is responsible for the creation of the state machine,
 * which hold the messages for the {@link RequestType#ONLINE_AGENT} message type
 */
public class OnlineAgentStateMachine extends AbstractOpiNlStateMachine<OnlineAgentStateMachine, ServiceResponse> {

    /**
     * Set only through Builder.onlineAgentRequest and may stay null, in which case a bare request
     * with default application ID is sent.
     */
    private OnlineAgentRequest onlineAgentRequest;

    /**
     * The three overrides below all return false, so this flow never asks for identification or
     * signatures.
     */
    @Override
    public boolean requestCustomerIdentification(ServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(ServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestMerchantSignature(ServiceResponse serviceResponse) {
        return false;
    }

    /**
     * On failure only the state and any tunnel reply are returned; display and flexo data are not
     * copied.
     */
    @Override
    public Result convertServiceResponseToFailureResult(ServiceResponse serviceResponse) {
        ElkLogger elkLogger = ElkLogger.instance();
        LogRequest.LogRequestBuilder log = TerminalActionLogHelper.addContext(
                context(),
                LogRequest.builder().terminal_action_type("OnlineAgent")
        );
        log = TerminalActionLogHelper.addResponse(serviceResponse, log);
        log = log.terminal_action_status(LogStatus.COMPLETED);

        return TerminalActionLogHelper.log(log, LogType.TERMINAL_ACTION, elkLogger)
                .withState(serviceResponse.overallResultType().value())
                .withTunnel(getTunnelResponse(serviceResponse))
                .build();
    }

    /**
     * The success result gathers display, flexo and tunnel data; either helper may yield null when
     * the matching private data is absent.
     */
    @Override
    public Result convertServiceResponseToSuccessResult(ServiceResponse serviceResponse) {
        ElkLogger elkLogger = ElkLogger.instance();
        LogRequest.LogRequestBuilder log = TerminalActionLogHelper.addContext(
                context(),
                LogRequest.builder().terminal_action_type("OnlineAgent")
        );
        log = TerminalActionLogHelper.addResponse(serviceResponse, log);
        log = log.terminal_action_status(LogStatus.COMPLETED);

        return TerminalActionLogHelper.log(log, LogType.TERMINAL_ACTION, elkLogger)
                .withDisplayResponse(getDisplayResponse(serviceResponse))
                .withFlexoResponse(serviceResponse.flexo())
                .withTunnel(getTunnelResponse(serviceResponse))
                .withState(serviceResponse.overallResultType().value())
                .build();    }

    /**
     * A DisplayResponse is built only when the response holds a window response, otherwise null is
     * returned.
     */
    private DisplayResponse getDisplayResponse(ServiceResponse serviceResponse) {
        if (serviceResponse.privateData() != null && serviceResponse.privateData().windowResponse() != null) {
            // The pressed-button name prefers the regular button and falls back to the bottom-line
            // button, e.g. no regular button but a bottom-line "Cancel" gives "Cancel". A missing
            // window result is passed to ResultState.from as "Unknown".
            return DisplayResponse.builder()
                    .nameOfPressedButton(nameOfButtonPressed(serviceResponse).orElse(nameOfBottomLineButtonPressed(serviceResponse).orElse(null)))
                    .name(nameOfWindow(serviceResponse).orElse(null))
                    .result(ResultState.from(windowResult(serviceResponse).orElse("Unknown")))
                    .build();
        }
        return null;
    }

    /**
     * Card slot and card status are mapped from their raw values through the enums' findByValue
     * lookups.
     */
    private TunnelResponse getTunnelResponse(ServiceResponse serviceResponse) {
        if (ObjectUtils.isNotEmpty(serviceResponse.privateData()) && ObjectUtils.isNotEmpty(serviceResponse.privateData().tunnel())) {
            return TunnelResponse.builder()
                    .cardSlotNo(CardSlotNo.findByValue(serviceResponse.privateData().tunnel().cardSlotNo()))
                    .response(serviceResponse.privateData().tunnel().response())
                    .cardStatus(CardStatus.findByValue(serviceResponse.privateData().tunnel().cardStatus()))
                    .build();
        }
        return null;
    }

    /**
     * Each Optional step below turns a missing link in privateData → windowResponse → field into
     * an empty result instead of a NullPointerException.
     */
    private Optional<String> nameOfBottomLineButtonPressed(ServiceResponse serviceResponse) {
        return Optional.ofNullable(serviceResponse)
                .map(ServiceResponse::privateData)
                .map(PrivateData::windowResponse)
                .map(windowResponse -> windowResponse.bottomLineButtonPressed())
                .map(button -> button.name());
    }

    private Optional<String> nameOfButtonPressed(ServiceResponse serviceResponse) {
        return Optional.ofNullable(serviceResponse)
                .map(ServiceResponse::privateData)
                .map(PrivateData::windowResponse)
                .map(windowResponse -> windowResponse.buttonPressed())
                .map(button -> button.name());
    }

    private Optional<String> nameOfWindow(ServiceResponse serviceResponse) {
        return Optional.ofNullable(serviceResponse)
                .map(ServiceResponse::privateData)
                .map(PrivateData::windowResponse)
                .map(windowResponse -> windowResponse.name());
    }

    private Optional<String> windowResult(ServiceResponse serviceResponse) {
        return Optional.ofNullable(serviceResponse)
                .map(ServiceResponse::privateData)
                .map(PrivateData::windowResponse)
                .map(windowResponse -> windowResponse.result());
    }

    /**
     * Uses context().privateData(), which hands back the context's cached builder, so the window
     * and tunnel set here stay on that shared builder alongside the email addresses it already
     * holds.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        PrivateData.PrivateDataBuilder privateDataBuilder = context().privateData();
        String applicationId = "OnlineAgent";
        if (ObjectUtils.isNotEmpty(this.onlineAgentRequest)) {
            if (ObjectUtils.isNotEmpty(this.onlineAgentRequest.displayRequest())) {
                DisplayRequest displayRequest = this.onlineAgentRequest.displayRequest();
                // Exactly one Window is sent, built from the display request. An empty button list
                // or bottom-line button is sent as null rather than as an empty value.
                privateDataBuilder
                        .window(List.of(Window.builder()
                                .targetWindow(displayRequest.name())
                                .delayedResponse(displayRequest.delayedResponse())
                                .timeout(displayRequest.timeout())
                                .screenBeep(displayRequest.screenBeep())
                                .displayLines(displayRequest.displayLines())
                                .buttons(ObjectUtils.isEmpty(displayRequest.buttons()) ? null : displayRequest.buttons()
                                        .stream().map(Button::new)
                                        .collect(Collectors.toList()))
                                .bottomLineButton(ObjectUtils.isEmpty(displayRequest.bottomLineButton()) ?
                                        null :
                                        new BottomLineButton(displayRequest.bottomLineButton()))
                                .eReceiptUrl(displayRequest.eReceiptUrl())
                                .build()));
            }
            if (ObjectUtils.isNotEmpty(this.onlineAgentRequest.tunnelRequest())) {
                TunnelRequest request = this.onlineAgentRequest.tunnelRequest();
                privateDataBuilder
                        .tunnel(Tunnel.builder()
                                .cardSlotNo(request.cardSlotNo().value())
                                .command(request.command())
                                .build());
            }
            // The request's own application ID wins when non-empty; e.g. null or "" keeps
            // "OnlineAgent".
            applicationId = ObjectUtils.isNotEmpty(this.onlineAgentRequest.applicationId()) ? this.onlineAgentRequest.applicationId() : applicationId;
        }
        return ServiceRequest.builder()
                .requestType(RequestType.ONLINE_AGENT.toString())
                .workstationId(stateMachineContext.workstationId())
                .applicationID(applicationId)
                .privateData(privateDataBuilder.build())
                .flexo(this.onlineAgentRequest != null ? this.onlineAgentRequest.flexoRequest() : null)
                .build();
    }

    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }

    public static class Builder extends AbstractOpiNlStateMachine.AbstractAdministrationFlowBuilder<OnlineAgentStateMachine, OnlineAgentStateMachine.Builder, ServiceResponse> {
        @Override
        public OnlineAgentStateMachine createConstruction() {
            return new OnlineAgentStateMachine();
        }

        /**
         * Fills the instance made by createConstruction, so it must be called on a builder that
         * has already created its construction.
         */
        public OnlineAgentStateMachine.Builder onlineAgentRequest(OnlineAgentRequest onlineAgentRequest) {
            this.construction.onlineAgentRequest = onlineAgentRequest;
            return this;
        }
    }
}
