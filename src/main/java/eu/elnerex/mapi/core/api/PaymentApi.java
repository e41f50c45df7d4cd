/*
 * Declares the payment operations a backend can offer against an ExternalTerminal, each reporting
 * through a delegate passed by the caller. Every default body throws UnsupportedOperationException
 * via unsupported(), so an implementation must override each operation it actually supports.
 * Calling one it doesn't override fails at once on the calling thread, and the delegate is never
 * invoked.
 */
package eu.elnerex.mapi.core.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.FinancialAdviceRequest;
import eu.elnerex.mapi.core.api.request.PreAuthorisationRequest;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

public interface PaymentApi {

  /**
   * Shared by every default method; the message is always MAPIError.UNSUPPORTED's description, so
   * it does not name which operation was called.
   */
  static void unsupported() {
    throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
  }

  default void abort(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void abortOnNewConnection(
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  default void accountVerification(
      final ExternalTerminal terminal, final Payment payment, final PaymentDelegate delegate) {
    unsupported();
  }

  default void financialAdvice(
      final ExternalTerminal terminal,
      final FinancialAdviceRequest request,
      final TokenDelegate delegate) {
    unsupported();
  }

  default void flexo(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    unsupported();
  }

  /**
   * payment, accountVerification and reservation share the Payment plus PaymentDelegate shape,
   * whereas financialAdvice and preAuthorisation take a dedicated request object and report
   * through a TokenDelegate.
   */
  default void payment(
      final ExternalTerminal terminal, final Payment payment, final PaymentDelegate delegate) {
    unsupported();
  }

  default void preAuthorisation(
      final ExternalTerminal terminal,
      final PreAuthorisationRequest request,
      final TokenDelegate delegate) {
    unsupported();
  }

  default void reservation(
      final ExternalTerminal terminal, final Payment payment, final PaymentDelegate delegate) {
    unsupported();
  }
}
