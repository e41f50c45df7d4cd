/*
 * Collects the operations of OPI-DE terminals as default methods. An implementation overrides only
 * the ones its terminal supports, and any other call fails at runtime rather than at compile time.
 * Every method returns nothing. Whatever an operation produces goes to the delegate passed in,
 * usually a TerminalDelegate, while card reads and payments use their own delegate types. The
 * first parameter always names the terminal to act on.
 */
package eu.elnerex.mapi.core.api;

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
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

/**
 * The operations only OPI-DE terminals offer. Like the other API interfaces, each default throws
 * UnsupportedOperationException.
 */
public interface OpiDEApi extends TerminalApi {

  /**
   * The serial number is passed in as a plain string, separate from the terminal object.
   */
  default void callTMS(ExternalTerminal terminal, TerminalDelegate delegate, String serialNumber) {
    TerminalApi.unsupported();
  }

  /**
   * The request picks the readers and options. The outcome goes to a CardReadDelegate, not a
   * TerminalDelegate.
   */
  default void cardRead(ExternalTerminal terminal, CardReadDelegate delegate, CardReadRequest request) {
    TerminalApi.unsupported();
  }

  default void cardReaderStatus(ExternalTerminal terminal, CardReaderStatusDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void checkPassword(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void elmeVersionInfo(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  /**
   * factoryReset and resetToFactorySettings are two separate methods. An implementation that
   * supports resets must override each one it wants callable.
   */
  default void factoryReset(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void initialisation(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void oamServerApplications(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  /**
   * This is the only operation here that takes a Payment and reports to a PaymentDelegate.
   */
  default void paymentAfterCardRead(ExternalTerminal terminal, Payment payment, PaymentDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void reconciliationWithClosure(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void resetToFactorySettings(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  /**
   * The menu item is passed in as a plain string, so this signature does not constrain which items
   * are accepted.
   */
  default void retrieveTerminalMenuItem(ExternalTerminal terminal, TerminalDelegate delegate, String serviceMenuItem) {
    TerminalApi.unsupported();
  }

  default void startServiceMenu(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void terminalAdministrationOperation(ExternalTerminal terminal, TerminalDelegate delegate,
      TerminalAdministrationOperationType type) {
    TerminalApi.unsupported();
  }

  /**
   * The Agent chooses the online agent to run, and the request carries its amounts, prepaid card
   * and serial number.
   */
  default void terminalCommand(ExternalTerminal terminal, TerminalDelegate delegate,
      TerminalCommandRequest request, Agent agent) {
    TerminalApi.unsupported();
  }

  /**
   * Each TerminalOperationType name matches a RequestType constant.
   */
  default void terminalOperation(ExternalTerminal terminal, TerminalDelegate delegate, TerminalOperationType type) {
    TerminalApi.unsupported();
  }
}
