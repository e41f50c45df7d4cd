/*
 * Queries the terminal's status with a GET_STATUS request carrying the workstation id and POS
 * data, then turns the ServiceResponse into a Result. Both outcomes log a completed "status"
 * terminal action with context and response details. Only the success path also fills a
 * TerminalConfiguration and the terminal id from the overall status. The configuration combines
 * identification data, per-reader statuses matched by reader name, and configuration, state,
 * action and printer fields. No customer or merchant prompt is ever requested.
 */
package eu.elnerex.mapi.opi.ch;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.PrinterStatusType;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ReaderStatus;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;

public class StatusStateMachine extends AbstractOpiNlStateMachine<StatusStateMachine, ServiceResponse> {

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
     * On failure only the overall result type is carried as the state. No configuration or
     * terminal id is read from the response.
     */
    @Override
    public Result convertServiceResponseToFailureResult(final ServiceResponse serviceResponse) {
        final ElkLogger elk = ElkLogger.instance();
        var logRequestBuilder = LogRequest.builder().terminal_action_type("status");
        logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
        logRequestBuilder = TerminalActionLogHelper.addResponse(serviceResponse, logRequestBuilder);
        logRequestBuilder = logRequestBuilder.terminal_action_status(LogStatus.COMPLETED);
        
        return TerminalActionLogHelper.log(logRequestBuilder, LogType.TERMINAL_ACTION, elk).withState(serviceResponse.overallResultType().value()).build();
    }

    /**
     * Writes the same log entry as the failure path, then adds the terminal configuration and
     * terminal id to the result.
     */
    @Override
    public Result convertServiceResponseToSuccessResult(final ServiceResponse serviceResponse) {
        final ElkLogger elk = ElkLogger.instance();
        var logRequestBuilder = LogRequest.builder().terminal_action_type("status");
        logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
        logRequestBuilder = TerminalActionLogHelper.addResponse(serviceResponse, logRequestBuilder);
        logRequestBuilder = logRequestBuilder.terminal_action_status(LogStatus.COMPLETED);
        
        // terminalId is null when the overall status has no identification block; otherwise it is
        // that block's identification value.
        return TerminalActionLogHelper.log(logRequestBuilder, LogType.TERMINAL_ACTION, elk).withState(serviceResponse.overallResultType().value())
            .terminalConfiguration(terminalConfiguration(serviceResponse))
            .terminalId(serviceResponse.overallStatus().identification() != null ? serviceResponse.overallStatus().identification().identification() : null)
            .build();
    }

    /**
     * Copies the overall status into a TerminalConfiguration. Hardware and serial number are set
     * only when identification is present; otherwise they stay unset.
     */
    private TerminalConfiguration terminalConfiguration(ServiceResponse response) {
        TerminalConfiguration.TerminalConfigurationBuilder builder = TerminalConfiguration.builder();
        if(response.overallStatus().identification() != null){
            builder.hardware(response.overallStatus().identification().hardware())
                    .serialNumber(response.overallStatus().identification().serialNumber());
        }
        // A null or empty reader list leaves all three reader statuses unset.
        if(response.overallStatus().readerStatusList() != null && response.overallStatus().readerStatusList().size() != 0) {
            for (ReaderStatus readerStatus : response.overallStatus().readerStatusList()) {
                // Reader names are lower-cased before matching, so "ICC" and "icc" both set the
                // ICC status. Names other than magstripe, icc and ctls match no case and are
                // skipped.
                switch (readerStatus.getReader().toLowerCase()) {
                    // The fully qualified name picks the core result ReaderStatus, which is
                    // distinct from the transfer-object ReaderStatus imported above. findByValue
                    // maps the raw reader value onto it.
                    case "magstripe" -> builder.magstripeReaderStatus(
                            eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(readerStatus.getValue()));
                    case "icc" -> builder.iccReaderStatus(
                            eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(readerStatus.getValue()));
                    case "ctls" -> builder.ctlsReaderStatus(
                            eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(readerStatus.getValue()));
                }

            }
        }
        // A missing or unknown local printer status leaves the printer status null.
        return builder.configurationName(response.overallStatus().configurationName())
                .configurationVersion(response.overallStatus().configurationVersion())
                .terminalState(response.overallStatus().terminalState())
                .terminalAction(response.overallStatus().terminalAction())
                .localPrinterStatus(PrinterStatusType.findByValue(response.overallStatus().localPrinterStatus()).orElse(null))
                .build();
    }

    /**
     * Unlike startup, the status request carries no private data.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(final OpiNlStateMachineContext context) {
        return ServiceRequest.builder()
                .requestType(RequestType.GET_STATUS.value())
                .workstationId(context.workstationId())
                .posData(context.posData())
                .build();
    }

    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }

    /**
     * Used by the administration flow to create status machines through createConstruction.
     */
    public static class Builder extends AbstractAdministrationFlowBuilder<StatusStateMachine, Builder, ServiceResponse> {
        @Override
        public StatusStateMachine createConstruction() {
            return new StatusStateMachine();
        }
    }
}
