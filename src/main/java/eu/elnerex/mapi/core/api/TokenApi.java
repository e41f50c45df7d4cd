/*
 * Declares token operations (card validation and abort variants) that report through a
 * TokenDelegate, plus two deprecated token entry points. Every default throws
 * UnsupportedOperationException via unsupported(), so an implementation must override what it
 * supports.
 */
package eu.elnerex.mapi.core.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.request.TokenRequest;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

public interface TokenApi {

  /**
   * The two deprecated token overloads differ only in their second parameter type, so a call like
   * token(terminal, null, delegate) is ambiguous and will not compile without a cast.
   */
  @Deprecated
  default void token(
      final ExternalTerminal terminal, final TokenRequest tokenRequest, final TokenDelegate delegate) {
    unsupported();
  }

  @Deprecated
  default void token(
      final ExternalTerminal terminal, final TokenPurpose tokenPurpose, final TokenDelegate delegate) {
    unsupported();
  }

  /**
   * Declared after its first callers, which is fine because static methods resolve regardless of
   * order in the interface.
   */
  static void unsupported() {
    throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
  }

  /**
   * Takes includeReceipt first like TerminalApi.abort, but reports through a TokenDelegate instead
   * of a TerminalDelegate.
   */
  default void abort(
      final boolean includeReceipt, final ExternalTerminal terminal, final TokenDelegate delegate) {
    unsupported();
  }

  default void abortOnNewConnection(
      final boolean includeReceipt, final ExternalTerminal terminal, final TokenDelegate delegate) {
    unsupported();
  }

  default void validateCard(final ExternalTerminal terminal, final TokenDelegate delegate) {
    unsupported();
  }
}
