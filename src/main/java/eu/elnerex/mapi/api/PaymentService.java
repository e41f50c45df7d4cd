/*
 * Serves as the single entry point for payment operations and picks an implementation by terminal
 * type: the NL, DE or CH payment singleton. Every method first validates the workstation id.
 * Payment and financial advice also validate the German Eichrecht data before dispatch. A
 * ValidationException from any check becomes an Error on the matching delegate, and the operation
 * is not forwarded.
 */
package eu.elnerex.mapi.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.PaymentApi;
import eu.elnerex.mapi.core.api.request.FinancialAdviceRequest;
import eu.elnerex.mapi.core.api.request.PreAuthorisationRequest;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.payment.GermanEichrechtValidator;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.ValidationException;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;

public class PaymentService implements PaymentApi {

  /**
   * The CH family maps only ATTENDED_OPI_CH and OPI_CH. Any type not listed, including other CH
   * variants, falls to the default and throws UnsupportedOperationException, which the public
   * methods do not catch.
   */
  private PaymentApi instance(ExternalTerminal.TerminalType terminalType) {
    ElkLogger.instance().initDefaultUncaughtExceptionHandler();
    return switch(terminalType) {
      case ATTENDED_OPI_NL, UNATTENDED_OPI_NL, OPI_NL -> eu.elnerex.mapi.opi.nl.payment.PaymentService.instance();
      case ATTENDED_OPI_DE, UNATTENDED_OPI_DE, OPI_DE -> eu.elnerex.mapi.opi.de.payment.PaymentService.instance();
      case ATTENDED_OPI_CH, OPI_CH -> eu.elnerex.mapi.opi.ch.PaymentService.instance();
      default -> throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
    };
  }

  @Override
  public void abort(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      // If validation fails, the lookup is never reached, so an unsupported type is reported only
      // once the workstation id is valid.
      Workstation.validateWorkstationId(externalTerminal);
      instance(externalTerminal.terminalType()).abort(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      // Only the error code is carried into the result Error.
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void abortOnNewConnection(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      instance(externalTerminal.terminalType()).abortOnNewConnection(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void accountVerification(ExternalTerminal externalTerminal, Payment payment, PaymentDelegate paymentDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // Verification forwards the payment as is, with no Eichrecht check, unlike payment().
      instance(externalTerminal.terminalType()).accountVerification(externalTerminal, payment, paymentDelegate);
    } catch (ValidationException ve) {
      paymentDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void financialAdvice(ExternalTerminal externalTerminal, FinancialAdviceRequest financialAdviceRequest, TokenDelegate tokenDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // The order is workstation id, then Eichrecht, then dispatch. A failure in either check
      // stops the call before any terminal type is resolved.
      GermanEichrechtValidator.validateGermanEichrecht(financialAdviceRequest.germanEichrecht());
      instance(externalTerminal.terminalType()).financialAdvice(externalTerminal, financialAdviceRequest, tokenDelegate);
    } catch (ValidationException ve) {
      tokenDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void flexo(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      instance(externalTerminal.terminalType()).flexo(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void payment(ExternalTerminal externalTerminal, Payment payment, PaymentDelegate paymentDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // Same check order as financialAdvice, applied to the payment's own Eichrecht data.
      GermanEichrechtValidator.validateGermanEichrecht(payment.germanEichrecht());
      instance(externalTerminal.terminalType()).payment(externalTerminal, payment, paymentDelegate);
    } catch (ValidationException ve) {
      paymentDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void preAuthorisation(ExternalTerminal externalTerminal, PreAuthorisationRequest preAuthorisationRequest, TokenDelegate tokenDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // Pre-authorisation skips the Eichrecht check and forwards the request after the workstation
      // check alone.
      instance(externalTerminal.terminalType()).preAuthorisation(externalTerminal, preAuthorisationRequest, tokenDelegate);
    } catch (ValidationException ve) {
      tokenDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void reservation(ExternalTerminal externalTerminal, Payment payment, PaymentDelegate paymentDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // Reservation follows the same path as accountVerification: workstation check only, then
      // dispatch.
      instance(externalTerminal.terminalType()).reservation(externalTerminal, payment, paymentDelegate);
    } catch (ValidationException ve) {
      paymentDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

}
