/*
 * Routes the terminal-administration and card-read calls of the OPI DE family of terminal types to
 * two singletons. Card reads and payments after a card read go to the DE payment service. The
 * other administrative operations go to the DE administration service. Most methods validate the
 * workstation id first and turn a ValidationException into an Error sent to the caller's delegate.
 * Five methods skip that check: elmeVersionInfo, retrieveTerminalMenuItem,
 * terminalAdministrationOperation, terminalCommand and terminalOperation. The class keeps no
 * fields of its own, so all state lives in the singletons it returns.
 */
package eu.elnerex.mapi.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.OpiDEApi;
import eu.elnerex.mapi.core.api.request.CardReadRequest;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationOperationType;
import eu.elnerex.mapi.core.api.request.TerminalCommandRequest;
import eu.elnerex.mapi.core.api.request.TerminalOperationType;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.Agent;
import eu.elnerex.mapi.core.payment.CardReadDelegate;
import eu.elnerex.mapi.core.payment.CardReaderStatusDelegate;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.ValidationException;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationService;

/**
 * Each public method finishes by calling the chosen singleton and never calls the delegate itself
 * except with the validation error.
 */
public class OpiDEService implements OpiDEApi {

  /**
   * Accepts only ATTENDED_OPI_DE, UNATTENDED_OPI_DE and OPI_DE. Any other type throws
   * UnsupportedOperationException, which no caller here catches, so it reaches the API user rather
   * than a delegate. The uncaught-exception handler is set up again on every lookup.
   */
  private eu.elnerex.mapi.opi.de.payment.PaymentService instance(ExternalTerminal.TerminalType terminalType) {
    ElkLogger.instance().initDefaultUncaughtExceptionHandler();
    return switch(terminalType) {
      case ATTENDED_OPI_DE, UNATTENDED_OPI_DE, OPI_DE -> eu.elnerex.mapi.opi.de.payment.PaymentService.instance();
      default -> throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
    };
  }

  /**
   * Works like instance() but returns the administration singleton typed as OpiDEApi, so the same
   * method names can be forwarded to it.
   */
  private OpiDEApi administrationInstance(ExternalTerminal.TerminalType terminalType) {
    ElkLogger.instance().initDefaultUncaughtExceptionHandler();
    return switch(terminalType) {
      case ATTENDED_OPI_DE, UNATTENDED_OPI_DE, OPI_DE -> PaymentAdministrationService.instance();
      default -> throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
    };
  }

  @Override
  public void callTMS(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate, String serialNumber) {
    try {
      // Validation runs before the terminal type is looked up. An invalid workstation id is
      // therefore reported through onError even when the type is unsupported. A valid id with a
      // non-DE type ends in the thrown UnsupportedOperationException instead.
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).callTMS(externalTerminal, terminalDelegate, serialNumber);
    } catch (ValidationException ve) {
      // Only the error code from the exception is carried over into the result Error; its message
      // is not passed on.
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void cardRead(ExternalTerminal externalTerminal, CardReadDelegate cardReadDelegate, CardReadRequest cardReadRequest) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // Card reads use the payment singleton, not the administration one, unlike the reader status
      // query below.
      instance(externalTerminal.terminalType()).cardRead(externalTerminal, cardReadDelegate, cardReadRequest);
    } catch (ValidationException ve) {
      cardReadDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void cardReaderStatus(ExternalTerminal externalTerminal, CardReaderStatusDelegate cardReaderStatusDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // Reader status goes to the administration singleton even though the delegate type comes
      // from the payment package.
      administrationInstance(externalTerminal.terminalType()).cardReaderStatus(externalTerminal, cardReaderStatusDelegate);
    } catch (ValidationException ve) {
      cardReaderStatusDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void checkPassword(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).checkPassword(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void elmeVersionInfo(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    // No workstation check and no catch here. Anything the lookup or the call throws goes straight
    // to the caller, and the delegate gets no error from this layer.
    administrationInstance(externalTerminal.terminalType()).elmeVersionInfo(externalTerminal, terminalDelegate);
  }

  @Override
  public void factoryReset(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).factoryReset(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void initialisation(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).initialisation(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void oamServerApplications(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).oamServerApplications(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void paymentAfterCardRead(ExternalTerminal externalTerminal, Payment payment, PaymentDelegate paymentDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      // A payment that follows a card read goes to the same payment singleton that served
      // cardRead.
      instance(externalTerminal.terminalType()).paymentAfterCardRead(externalTerminal, payment, paymentDelegate);
    } catch (ValidationException ve) {
      paymentDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void reconciliationWithClosure(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).reconciliationWithClosure(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void resetToFactorySettings(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).resetToFactorySettings(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void retrieveTerminalMenuItem(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate, String serviceMenuItem) {
    // Forwarded without workstation validation; serviceMenuItem is passed through unchanged.
    administrationInstance(externalTerminal.terminalType()).retrieveTerminalMenuItem(externalTerminal, terminalDelegate, serviceMenuItem);
  }

  @Override
  public void startServiceMenu(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).startServiceMenu(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void startup(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    try {
      Workstation.validateWorkstationId(externalTerminal);
      administrationInstance(externalTerminal.terminalType()).startup(externalTerminal, terminalDelegate);
    } catch (ValidationException ve) {
      terminalDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(ve.errorCode()));
    }
  }

  @Override
  public void terminalAdministrationOperation(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate, TerminalAdministrationOperationType terminalAdministrationOperationType) {
    // Forwarded without workstation validation; the operation type is passed through unchanged.
    administrationInstance(externalTerminal.terminalType()).terminalAdministrationOperation(externalTerminal, terminalDelegate, terminalAdministrationOperationType);
  }

  @Override
  public void terminalCommand(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate, TerminalCommandRequest terminalCommandRequest, Agent agent) {
    // The agent is handed on with the request unchanged; there is no validation at this layer.
    administrationInstance(externalTerminal.terminalType()).terminalCommand(externalTerminal, terminalDelegate, terminalCommandRequest, agent);
  }

  @Override
  public void terminalOperation(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate, TerminalOperationType terminalOperationType) {
    // Like the other unvalidated forwards, a non-DE type throws from the lookup.
    administrationInstance(externalTerminal.terminalType()).terminalOperation(externalTerminal, terminalDelegate, terminalOperationType);
  }

}
