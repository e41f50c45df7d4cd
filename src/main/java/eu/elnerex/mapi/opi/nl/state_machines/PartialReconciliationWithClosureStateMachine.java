/*
 * Drives a partial reconciliation with closure. getServiceRequest turns the shared
 * OpiNlStateMachineContext into a ServiceRequest of type PARTIAL_RECONCILIATION_WITH_CLOSURE. The
 * returned ServiceResponse becomes a Result through the success or failure converter, and each
 * converter first logs a "partial period closing" terminal action. The optional shift number is
 * set through the nested Builder and is only copied into the context's POS data when the request
 * is built.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;
import logging.TerminalActionLogHelper;
import lombok.val;

public class PartialReconciliationWithClosureStateMachine extends
    AbstractOpiNlStateMachine<PartialReconciliationWithClosureStateMachine, ServiceResponse> {

  /**
   * Null unless the builder's shiftNumber was called; while null, the POS data keeps whatever
   * shift number the context already holds.
   */
  private Integer shiftNumber;

  /**
   * This flow answers false to customer identification, customer signature and merchant signature,
   * so a closing asks for none of them.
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
   * Logs with status COMPLETED, the same as the success path, so the outcome is carried only by
   * the state taken from overallResultType. Decline information is added only when the response
   * has a diagnosis, built from its module, host decline reason and terminal decline reason;
   * without a diagnosis it stays null.
   */
  @Override
  public Result convertServiceResponseToFailureResult(ServiceResponse response) {
    val elkLogger = ElkLogger.instance();
    val logRequestBuilder = LogRequest.builder()
        .terminal_action_type("partial period closing");
    return TerminalActionLogHelper.logTerminalAction(
        TerminalActionLogHelper.populateResponseFields(response,
            TerminalActionLogHelper.populateLogRequest((OpiNlStateMachineContext) context(), logRequestBuilder))
            .terminal_action_status(
                LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger)
        .withState(response.overallResultType().value())
        .transactionDeclineInformation(response.diagnosis() != null
            ? new TransactionDeclineInformation(response.diagnosis().module(),
                response.diagnosis().hostDeclineReason(), response.diagnosis().terminalDeclineReason()) : null)
        .build();
  }

  /**
   * Same logging as the failure path but without decline information; the Result's state is the
   * response's overallResultType value.
   */
  @Override
  public Result convertServiceResponseToSuccessResult(ServiceResponse response) {
    val elkLogger = ElkLogger.instance();
    val logRequestBuilder = LogRequest.builder()
        .terminal_action_type("partial period closing");
    return TerminalActionLogHelper.logTerminalAction(
        TerminalActionLogHelper.populateResponseFields(response,
                TerminalActionLogHelper.populateLogRequest((OpiNlStateMachineContext) context(), logRequestBuilder))
            .terminal_action_status(
                LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger)
        .withState(response.overallResultType().value())
        .build();
  }

  /**
   * Static so the nested Builder can write this private field on the instance it holds.
   */
  public static void setShiftNumber(
      PartialReconciliationWithClosureStateMachine stateMachine, Integer shiftNumber) {
    stateMachine.shiftNumber = shiftNumber;
  }

  @Override
  public AbstractServiceRequest getServiceRequest(
      OpiNlStateMachineContext context) {
    // Written into the context's POS data before posData() is passed to the request below, so the
    // request carries it; shift number 7, for example, becomes the string "7". This changes the
    // shared context, so the value remains there for any later use of the same context.
    if (shiftNumber != null) {
      context.posData().shiftNumber(String.valueOf(shiftNumber));
    }
    // privateData() returns a builder, so build() makes a new private-data object on each call.
    return ServiceRequest.builder()
        .requestType(RequestType.PARTIAL_RECONCILIATION_WITH_CLOSURE.value())
        .workstationId(context.workstationId())
        .privateData(context.privateData().build())
        .posData(
            context.posData())
        .build();
  }

  @Override
  public Class<ServiceResponse> getServiceResponseClass() {
    return ServiceResponse.class;
  }

  /**
   * createConstruction returns a new state machine, and shiftNumber writes into the inherited
   * construction field.
   */
  public static class Builder extends
      AbstractAdministrationFlowBuilder<PartialReconciliationWithClosureStateMachine, Builder, ServiceResponse> {

    @Override
    public PartialReconciliationWithClosureStateMachine createConstruction() {
      return new PartialReconciliationWithClosureStateMachine();
    }

    /**
     * Returns this so the call chains with the other builder methods.
     */
    public Builder shiftNumber(Integer shiftNumber) {
      setShiftNumber(construction, shiftNumber);
      return this;
    }
  }
}
