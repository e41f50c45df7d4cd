/*
 * Routes start-menu and sub-menu display requests of the OPI NL family of terminal types to the NL
 * administration singleton. Neither method validates the workstation id or catches exceptions, so
 * failures reach the caller directly.
 */
package eu.elnerex.mapi.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.OpiNLApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.opi.nl.payment.administration.PaymentAdministrationService;

public class OpiNLService implements OpiNLApi {

  /**
   * Accepts ATTENDED_OPI_NL, UNATTENDED_OPI_NL and OPI_NL only. Any other type throws
   * UnsupportedOperationException.
   */
  private PaymentAdministrationService instance(ExternalTerminal.TerminalType terminalType) {
    ElkLogger.instance().initDefaultUncaughtExceptionHandler();
    return switch(terminalType) {
      case ATTENDED_OPI_NL, UNATTENDED_OPI_NL, OPI_NL -> PaymentAdministrationService.instance();
      default -> throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
    };
  }

  @Override
  public void displayStartMenu(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    // Any exception from the lookup or the call reaches the caller, not the delegate.
    instance(externalTerminal.terminalType()).displayStartMenu(externalTerminal, terminalDelegate);

  }

  @Override
  public void displaySubMenu(ExternalTerminal externalTerminal, TerminalDelegate terminalDelegate) {
    instance(externalTerminal.terminalType()).displaySubMenu(externalTerminal, terminalDelegate);
  }

}
