/*
 * Routes token requests and aborts to the token implementation that matches the external
 * terminal's type. Each of the four public methods asks instance for the implementation that fits
 * externalTerminal.terminalType() and passes its arguments on unchanged, so results reach the
 * caller only through the TokenDelegate. Both OPI NL variants share the single OpiNlTokenService
 * instance. Every other terminal type fails with UnsupportedOperationException before any call is
 * passed on.
 */
package eu.elnerex.mapi.opi.api.token;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.request.TokenRequest;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.nl.token.OpiNlTokenService;

@Deprecated
public class TokenService implements TokenApi {

  @Override
  public void token(ExternalTerminal externalTerminal, TokenPurpose customerPrompt,
      TokenDelegate delegate) {
    instance(externalTerminal.terminalType()).token(externalTerminal, customerPrompt, delegate);
  }

  @Override
  public void token(ExternalTerminal externalTerminal, TokenRequest tokenRequest,
      TokenDelegate delegate) {
    instance(externalTerminal.terminalType()).token(externalTerminal, tokenRequest, delegate);
  }

  /**
   * The implementation is chosen again on each call, so nothing is cached here; a null terminal
   * type makes the switch throw before any lookup happens.
   */
  private TokenApi instance(ExternalTerminal.TerminalType terminalType) {
    switch (terminalType) {
          case UNATTENDED_OPI_NL:
          case OPI_NL:
    	return OpiNlTokenService.instance();
      default:
        // The exception message is the description text of the UNSUPPORTED error.
        throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
    }
  }

  @Override
  public void abort(boolean showCloseTerminal, ExternalTerminal externalTerminal,
      TokenDelegate delegate) {
    instance(externalTerminal.terminalType()).abort(showCloseTerminal, externalTerminal, delegate);
  }

  @Override
  public void abortOnNewConnection(boolean showCloseTerminal, ExternalTerminal externalTerminal,
      TokenDelegate delegate) {
    instance(externalTerminal.terminalType()).abortOnNewConnection(showCloseTerminal, externalTerminal, delegate);
  }
}
