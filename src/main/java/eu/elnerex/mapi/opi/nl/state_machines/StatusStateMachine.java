/*
 * Queries the terminal for its status and turns the answer into a Result describing the terminal.
 * A flag set through the nested Builder decides whether getServiceRequest also asks for the list
 * of open pre-authorisations, so it must be set before the request is built. On success the
 * overall status is mapped into a terminal configuration, the pre-authorisation records into open
 * pre-authorisations, and the identification into a terminal id; on failure only the logged action
 * and the state are kept. Both paths log a completed "status" terminal action.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.OpenPreAuthorisation;
import eu.elnerex.mapi.core.api.response.result.PrinterStatusType;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.PreAuthorisationRecord;
import eu.elnerex.mapi.opi.nl.transfer_objects.ReaderStatus;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;

import hidden.org.apache.commons.lang3.ObjectUtils;

import logging.TerminalActionLogHelper;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class StatusStateMachine extends AbstractOpiNlStateMachine<StatusStateMachine, ServiceResponse> {
    /**
     * Defaults to false; only the Builder sets it, through the static setter, and
     * getServiceRequest reads it.
     */
    private boolean requestListOfOpenPreAuthorisations;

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

    @Override
    public Result convertServiceResponseToFailureResult(ServiceResponse serviceResponse) {

        // The failure Result carries only the state, with no configuration, pre-authorisations or
        // terminal id, even though the action is still logged as completed.
        return TerminalActionLogHelper.logAndStartResult(
                    TerminalActionLogHelper.addServiceResponse(
                        serviceResponse,
                        TerminalActionLogHelper.addContext(
                                this.context(),
                                LogRequest.builder()
                                        .terminal_action_type("status")
                        )
                    ).terminal_action_status(LogStatus.COMPLETED),
                LogType.TERMINAL_ACTION,
                ElkLogger.instance()
        ).withState(serviceResponse.overallResultType().value()).build();
    }

    @Override
    public Result convertServiceResponseToSuccessResult(ServiceResponse serviceResponse) {

        // The success Result adds the mapped configuration and pre-authorisation list; the
        // terminal id is null when the overall status has no identification block.
        return TerminalActionLogHelper.logAndStartResult(
                TerminalActionLogHelper.addServiceResponse(
                        serviceResponse,
                        TerminalActionLogHelper.addContext(
                            this.context(),
                            LogRequest.builder()
                                    .terminal_action_type("status")
                        )
                ).terminal_action_status(LogStatus.COMPLETED),
                LogType.TERMINAL_ACTION,
                ElkLogger.instance()
        ).withState(serviceResponse.overallResultType().value())
                .terminalConfiguration(terminalConfiguration(serviceResponse))
                .withOpenPreAuthorisations(openPreAuthorisations(serviceResponse))
                .terminalId(serviceResponse.overallStatus().identification() != null ? serviceResponse.overallStatus().identification().identification() : null)
                .build();
    }

    /**
     * Public entry point that exposes the private record mapping to code outside this class.
     */
    public static OpenPreAuthorisation toOpenPreAuthorisation(PreAuthorisationRecord record) {
        return createOpenPreAuthorisation(record);
    }

    /**
     * Static so the Builder can set the flag on the instance it is constructing without a public
     * instance setter.
     */
    public static void setRequestListOfOpenPreAuthorisations(final StatusStateMachine construction, boolean requestListOfOpenPreAuthorisations) {
        construction.requestListOfOpenPreAuthorisations = requestListOfOpenPreAuthorisations;
    }

    /**
     * Reads privateData and its token item without null checks, so each record is expected to
     * carry both; a missing pre-auth reference becomes null in the OpenPreAuthorisation.
     */
    private static OpenPreAuthorisation createOpenPreAuthorisation(PreAuthorisationRecord preAuthorisationRecord) {
        TrackingToken tokenItem = TrackingToken.builder()
                .tokenPurpose(preAuthorisationRecord.privateData().tokenItem().tokenPurpose())
                .token(preAuthorisationRecord.privateData().tokenItem().token())
                .build();
        return new OpenPreAuthorisation(tokenItem, (PreAuthReferenceRequest) preAuthorisationRecord.privateData().preAuthReferenceRequest().orElse(null));
    }

    @SuppressWarnings("SimplifyStreamApiCallChains")
    private List<OpenPreAuthorisation> openPreAuthorisations(ServiceResponse serviceResponse) {
        // A missing or empty administration block, or an empty record list, gives an empty list
        // instead of null, so callers can always iterate the result.
        return ObjectUtils.isEmpty(serviceResponse.preAuthorisationAdministration())
            || ObjectUtils.isEmpty(serviceResponse.preAuthorisationAdministration().preAuthorisationRecords())
            ? Collections.emptyList()
            : serviceResponse.preAuthorisationAdministration().preAuthorisationRecords().stream()
                .map(StatusStateMachine::createOpenPreAuthorisation)
                .collect(Collectors.toList());
    }

    /**
     * Identification fields are set only when an identification block exists, otherwise hardware
     * and serial number stay unset.
     */
    private TerminalConfiguration terminalConfiguration(ServiceResponse serviceResponse) {
        TerminalConfiguration.TerminalConfigurationBuilder builder = TerminalConfiguration.builder();

        if (serviceResponse.overallStatus().identification() != null) {
            builder
                .hardware(serviceResponse.overallStatus().identification().hardware())
                .serialNumber(serviceResponse.overallStatus().identification().serialNumber());
        }

        // Reader entries are matched by name, case-insensitively; names other than the three
        // handled here are skipped.
        if (serviceResponse.overallStatus().readerStatusList() != null && serviceResponse.overallStatus().readerStatusList().size() != 0) {
            for (final ReaderStatus readerStatus : serviceResponse.overallStatus().readerStatusList()) {
                // Lower-casing lets "ICC" or "Ctls" match the same cases as "icc" or "ctls".
                switch (readerStatus.getReader().toLowerCase()) {
                    case "magstripe":
                        builder.magstripeReaderStatus(eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(readerStatus.getValue()));
                        break;
                    case "icc":
                        builder.iccReaderStatus(eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(readerStatus.getValue()));
                        break;
                    case "ctls":
                        builder.ctlsReaderStatus(eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(readerStatus.getValue()));
                        break;
                }
            }
        }
        // A printer status value with no matching PrinterStatusType becomes null rather than
        // failing the conversion.
        return builder
            .configurationName(serviceResponse.overallStatus().configurationName())
            .configurationVersion(serviceResponse.overallStatus().configurationVersion())
            .terminalState(serviceResponse.overallStatus().terminalState())
            .terminalAction(serviceResponse.overallStatus().terminalAction())
            .localPrinterStatus(PrinterStatusType.findByValue(serviceResponse.overallStatus().localPrinterStatus()).orElse(null))
            .build();
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // The flag is only ever switched on here; when it is false posData keeps whatever value it
        // already had.
        if (requestListOfOpenPreAuthorisations) {
            context.posData().requestListOfOpenPreAuthorisations(Boolean.TRUE);
        }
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
     * Extends the administration flow builder with the one option this machine has.
     */
    public static class Builder extends AbstractOpiNlStateMachine.AbstractAdministrationFlowBuilder<StatusStateMachine, Builder, ServiceResponse> {
        @Override
        public StatusStateMachine createConstruction() {
            return new StatusStateMachine();
        }

        public Builder requestListOfOpenPreAuthorisations(boolean requestListOfOpenPreAuthorisations) {
            // The setter acts on the base builder's construction, so this must be called after
            // that instance exists and before the machine builds its request.
            setRequestListOfOpenPreAuthorisations(construction, requestListOfOpenPreAuthorisations);
            return this;
        }
    }
}
