/*
 * Runs a terminal reconciliation, which is a transaction overview or, when withClosure is set, a
 * period closing. getServiceRequest sends a ServiceRequest with the matching request type and an
 * optional shift number. A successful response is logged and turned into an administration result
 * holding a TransactionOverview built from its reconciliation data. A failure is logged and turned
 * into a result carrying its overall state. No identification or signature is ever requested.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.TerminalTransactions;
import eu.elnerex.mapi.core.api.response.TransactionOverview;
import eu.elnerex.mapi.core.api.response.TransactionOverviewStatus;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CircuitTotal;
import eu.elnerex.mapi.opi.nl.transfer_objects.Reconciliation;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;

import logging.TerminalActionLogHelper;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class ReconciliationStateMachine extends AbstractOpiNlStateMachine<ReconciliationStateMachine, ServiceResponse> {

    /**
     * Null means no shift number is written to posData.
     */
    private Integer shiftNumber;
    /**
     * Chooses both the request type and the label used in log entries.
     */
    private boolean withClosure = false;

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
        ElkLogger elkLogger = ElkLogger.instance();
        // The label follows withClosure, so success and failure entries of one run carry the same
        // action type.
        final LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder().terminal_action_type(withClosure ? "period closing" : "transaction overview");
        // logAndCreateResult logs the completed action and returns a result builder. The state is
        // then set from the overall result value.
        return TerminalActionLogHelper.logAndCreateResult(
                        TerminalActionLogHelper.withResponseInfo(serviceResponse,TerminalActionLogHelper.withContextInfo(context(), logRequestBuilder)).terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger)
                .withState(serviceResponse.overallResultType().value())
                .build();
    }

    @Override
    public Result convertServiceResponseToSuccessResult(ServiceResponse serviceResponse) {
        ElkLogger elkLogger = ElkLogger.instance();
        final LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder().terminal_action_type(withClosure ? "period closing" : "transaction overview");
        elkLogger.log(
                TerminalActionLogHelper.withResponseInfo(serviceResponse,TerminalActionLogHelper.withContextInfo(context(), logRequestBuilder)).terminal_action_status(LogStatus.COMPLETED).type(LogType.TERMINAL_ACTION).build());



        // The overview is wrapped as an administration result whose state is the response's
        // overall result value.
        return Result
                .builder()
                .initialiseAsAdministrationResult(returnTransactionOverview(serviceResponse.reconciliation()))
                .withState(serviceResponse.overallResultType().value())
                .build();
    }

    public static void setShiftNumber(ReconciliationStateMachine stateMachine, Integer shiftNumber) {
        stateMachine.shiftNumber = shiftNumber;
    }

    public static void setWithClosure(ReconciliationStateMachine stateMachine, boolean withClosure) {
        stateMachine.withClosure = withClosure;
    }

    private TransactionOverview returnTransactionOverview(Reconciliation reconciliation) {
        // A response without reconciliation data yields an empty TransactionOverview from the
        // no-argument constructor.
        if (reconciliation != null) {

            // The shift number string goes through Integer.parseInt, so a non-numeric value
            // throws. The status is upper-cased before valueOf; for example "abc" becomes "ABC",
            // and a name with no matching constant throws.
            return new TransactionOverview(
                    reconciliation.dateOfShift(), Integer.parseInt(reconciliation.shiftNumber()), TransactionOverviewStatus.valueOf(reconciliation.status().toUpperCase()),
                    reconciliation.clerkID(), reconciliation.firstTransactionDate(), reconciliation.lastTransactionDate(), terminalTransactions(reconciliation.circuitTotals()));

        } else {
            return new TransactionOverview();
        }
    }

    /**
     * A null list yields an empty list. Each numberOfPayments is parsed as an integer, and each
     * currency code must be one Currency.getInstance knows.
     */
    private List<TerminalTransactions> terminalTransactions(List<CircuitTotal> circuitTotals) {
        List<TerminalTransactions> terminalTransactions = new ArrayList<>();
        if(circuitTotals != null) {

            for (CircuitTotal circuitTotal : circuitTotals) {
                terminalTransactions.add(new TerminalTransactions(CardCircuit.from(circuitTotal.cardCircuit()), Integer.parseInt(circuitTotal.numberOfPayments()), circuitTotal.acquirer(), new Money(
                        circuitTotal.totalAmount().amount(), Currency.getInstance(circuitTotal.totalAmount().currency()))));
            }
        }

        return terminalTransactions;
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {

        // The shift number is written as text; for example, 7 becomes "7".
        if (shiftNumber != null) {
            context.posData().shiftNumber(String.valueOf(shiftNumber));
        }
        // withClosure picks RECONCILIATION_WITH_CLOSURE; otherwise plain RECONCILIATION is sent.
        final ServiceRequest.ServiceRequestBuilder<?, ?> serviceRequestBuilder = ServiceRequest.builder()
                .requestType(withClosure ? RequestType.RECONCILIATION_WITH_CLOSURE.value() : RequestType.RECONCILIATION.value())
                .workstationId(context.workstationId())
                .posData(context.posData())
                .privateData(context.privateData().build());


        return serviceRequestBuilder.build();
    }



    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }

    /**
     * Each setter writes into the instance from createConstruction through the static setters and
     * returns the builder for chaining.
     */
    public static class Builder extends AbstractAdministrationFlowBuilder<ReconciliationStateMachine, Builder, ServiceResponse> {

        @Override
        public ReconciliationStateMachine createConstruction() {
            return new ReconciliationStateMachine();
        }

        public Builder shiftNumber(Integer shiftNumber) {
            setShiftNumber(construction, shiftNumber);
            return this;

        }

        public Builder withClosure(boolean withClosure) {
            setWithClosure(construction, withClosure);
            return this;
        }
    }

}
