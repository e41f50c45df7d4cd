/*
 * Declares terminal-level operations (status, login, period closings, ticket retrieval,
 * administration and similar) that take an ExternalTerminal and mostly report through a
 * TerminalDelegate. Each default throws UnsupportedOperationException through unsupported(), so
 * implementations override only what they support and everything else fails immediately without
 * touching the delegate. Several methods are deprecated, and status is marked for removal, so new
 * callers should prefer the non-deprecated method of the same shape where one exists.
 */
package eu.elnerex.mapi.core.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.CardDetectionRequest;
import eu.elnerex.mapi.core.api.request.DisplayRequest;
import eu.elnerex.mapi.core.api.request.OnlineAgentRequest;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationRequest;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.SalesType;

public interface TerminalApi {

  static void unsupported() {
    throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
  }

  /**
   * Unlike PaymentApi.abort, this overload takes a boolean first, which the caller sets to ask for
   * a receipt as part of the abort.
   */
  default void abort(
      final boolean includeReceiptRequest,
      final ExternalTerminal terminal,
      final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * Same shape as abort, with the flag named includeReceipt; the two are separate entry points so
   * an implementation can handle the new-connection case differently.
   */
  default void abortOnNewConnection(
      final boolean includeReceipt,
      final ExternalTerminal terminal,
      final TerminalDelegate delegate) {
    unsupported();
  }

  default void activateTerminal(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void cardCircuits(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void cardDetection(
      final ExternalTerminal terminal,
      final CardDetectionRequest request,
      final TerminalDelegate delegate) {
    unsupported();
  }

  default void getStatus(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void login(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * The only method here whose request and delegate parameters are not declared final, which has
   * no effect on callers.
   */
  default void onlineAgent(final ExternalTerminal terminal, OnlineAgentRequest onlineAgentRequest, TerminalDelegate delegate) {
    unsupported();
  }

  default void partialPeriodClosing(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void periodClosing(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * Reports through a TokenDelegate rather than a TerminalDelegate, so callers must supply the
   * token callback type for this one operation.
   */
  default void readMifareUID(final ExternalTerminal terminal, final TokenDelegate delegate) {
    unsupported();
  }

  /**
   * Takes a requestId string to identify which earlier payment to recover; the default ignores it
   * and throws like every other method.
   */
  default void recoverPayment(
      final ExternalTerminal terminal, final String requestId, final TerminalDelegate delegate) {
    unsupported();
  }

  default void repeatLastMessage(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void repeatLastServiceMessage(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * Deprecated without a since value or removal flag, unlike status below.
   */
  @Deprecated
  default void reprintLastTicket(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void retrieveLastTicket(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void retrieveOpenPreAuthorisations(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  @Deprecated
  default void showDisplay(
      final ExternalTerminal terminal,
      final DisplayRequest request,
      final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * The SalesType argument selects which sales view is requested from the terminal.
   */
  default void showSales(
      final ExternalTerminal terminal, final SalesType salesType, final TerminalDelegate delegate) {
    unsupported();
  }

  default void startup(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * Flagged forRemoval; getStatus has the identical parameter list, so callers can switch to it
   * without other changes.
   */
  @Deprecated(since = "1.32", forRemoval = true)
  default void status(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * The TerminalAdministrationRequest carries the operation details; overriding is required before
   * it does anything.
   */
  default void terminalAdministrationOperation(
      final ExternalTerminal terminal,
      final TerminalAdministrationRequest request,
      final TerminalDelegate delegate) {
    unsupported();
  }

  default void ticketReprintPeriodClosing(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void transactionOverview(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }
}
