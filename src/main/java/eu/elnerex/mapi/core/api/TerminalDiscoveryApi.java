/*
 * Declares terminal discovery: starting an automatic search, aborting it, and checking whether a
 * given list of terminals is reachable, all reporting through a TerminalDiscoveryDelegate. Each
 * default throws UnsupportedOperationException via unsupported(), so a caller only gets results
 * from methods the implementation overrides.
 */
package eu.elnerex.mapi.core.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import java.util.List;

public interface TerminalDiscoveryApi {

  static void unsupported() {
    throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
  }

  /**
   * Deprecated single-argument form; the two-argument overload below adds the read flag.
   */
  @Deprecated
  default void automaticTerminalDiscovery(final TerminalDiscoveryDelegate delegate) {
    unsupported();
  }

  /**
   * A separate default from the deprecated overload, so overriding one leaves the other still
   * throwing.
   */
  default void automaticTerminalDiscovery(
      final TerminalDiscoveryDelegate delegate, final boolean read) {
    unsupported();
  }

  default void abortTerminalDiscovery() {
    unsupported();
  }

  default void areTerminalsAvailable(
      final List<ExternalTerminal> terminals, final TerminalDiscoveryDelegate delegate) {
    unsupported();
  }
}
