/*
 * Sends an ADMINISTRATION service request that writes terminal configuration taken from the
 * TerminalAdministrationRequest handed to the Builder. Builder.administrationRequest stores that
 * request on the machine under construction through the static assignAdministrationRequest.
 * getServiceRequest later copies the request's filled fields into the context's private data
 * builder, marks it SET_CONFIG_DATA, and sends it with the workstation ID and POS data. The
 * request must be supplied before getServiceRequest runs, because it is read there without a null
 * check.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationRequest;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.LocalNetworkData;
import eu.elnerex.mapi.opi.nl.transfer_objects.PrivateDataType;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;

import hidden.org.apache.commons.lang3.ObjectUtils;

/**
 * State Machine to send the TerminalAdministrationRequest to the terminal.
 */
public class TerminalAdministrationStateMachine extends AbstractOpiNlStateMachine<TerminalAdministrationStateMachine, ServiceResponse> {
    public static class Builder extends AbstractAdministrationFlowBuilder<TerminalAdministrationStateMachine, Builder, ServiceResponse> {

        @Override
        public TerminalAdministrationStateMachine createConstruction() {
            return new TerminalAdministrationStateMachine();
        }

        /**
         * Returns the builder itself so the call can be chained.
         */
        public Builder administrationRequest(final TerminalAdministrationRequest terminalAdministrationRequest) {
            assignAdministrationRequest(construction, terminalAdministrationRequest);
            return this;
        }
    }

    /**
     * Configuration to apply; it is written only through assignAdministrationRequest.
     */
    private TerminalAdministrationRequest terminalAdministrationRequest;

    /**
     * Administration never asks for customer identification or signatures.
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
     * Failure and success are converted the same way. Both log a completed "terminal
     * administration" terminal action with the response and context, and use the overall result
     * value as the result state.
     */
    @Override
    public Result convertServiceResponseToFailureResult(ServiceResponse response) {
        ElkLogger elkLogger = ElkLogger.instance();
        return logging.ElkLogging.logResult(logging.ElkLogging.withResponse(response, logging.ElkLogging.withContext(context(),
                LogRequest.builder()
                        .terminal_action_type("terminal administration"))).terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger).withState(response.overallResultType().value()).build();
    }

    @Override
    public Result convertServiceResponseToSuccessResult(ServiceResponse response) {
        ElkLogger elkLogger = ElkLogger.instance();
        return logging.ElkLogging.logResult(logging.ElkLogging.withResponse(response, logging.ElkLogging.withContext(context(),
                LogRequest.builder()
                        .terminal_action_type("terminal administration"))).terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger).withState(response.overallResultType().value()).build();
    }

    /**
     * Static so that the nested Builder can set the private field on its construction.
     */
    public static void assignAdministrationRequest(TerminalAdministrationStateMachine terminalAdministrationStateMachine, TerminalAdministrationRequest terminalAdministrationRequest) {
        terminalAdministrationStateMachine.terminalAdministrationRequest = terminalAdministrationRequest;
    }

    /**
     * ObjectUtils.isNotEmpty skips null and empty values, so any field the request leaves out
     * keeps whatever the context's private data already holds.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {

        // TerminalID
        if (ObjectUtils.isNotEmpty(terminalAdministrationRequest.terminalID())) {
            context.privateData().terminalID(terminalAdministrationRequest.terminalID());
        }

        // Display orientation
        if (ObjectUtils.isNotEmpty(terminalAdministrationRequest.displayOrientation())) {
            context.privateData().displayOrientation(terminalAdministrationRequest.displayOrientation().value());
        }

        // Local network settings
        if (ObjectUtils.isNotEmpty(terminalAdministrationRequest.terminalLocalNetworkSettings())) {
            // The six network settings are copied together as one LocalNetworkData, in the order
            // dhcp, IP address, subnet mask, gateway, first DNS, second DNS.
            context.privateData().localNetworkData(new LocalNetworkData(
                    terminalAdministrationRequest.terminalLocalNetworkSettings().dhcp(),
                    terminalAdministrationRequest.terminalLocalNetworkSettings().ipAddress(),
                    terminalAdministrationRequest.terminalLocalNetworkSettings().subnetMask(),
                    terminalAdministrationRequest.terminalLocalNetworkSettings().gateway(),
                    terminalAdministrationRequest.terminalLocalNetworkSettings().dns1(),
                    terminalAdministrationRequest.terminalLocalNetworkSettings().dns2()));
        }


        // The private data builder belongs to the context, so the type is set on that shared
        // builder before it is built, and any values placed there earlier are sent as well.
        return ServiceRequest
                .builder()
                .requestType(RequestType.ADMINISTRATION.value())
                .workstationId(context.workstationId())
                .posData(context.posData())
                .privateData(context.privateData().type(PrivateDataType.SET_CONFIG_DATA.value()).build())
                .build();
    }

    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }
}
