/*
 * Routes token requests and their aborts to the OPI-NL token service, the only variant handled.
 * Every public method checks the workstation id first and sends a failed check to the delegate's
 * onError on the calling thread. Only then is the service chosen from the terminal type, so a
 * valid id on a non-NL terminal throws UnsupportedOperationException to the caller.
 */
package eu.elnerex.mapi.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.TokenApi;
import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.request.TokenRequest;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.ValidationException;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.opi.nl.token.OpiNlTokenService;

public class TokenService implements TokenApi {

    @Override
    public void token(ExternalTerminal externalTerminal, TokenRequest tokenRequest, TokenDelegate mapi310TokenDelegate) {
        try {
            Workstation.validateWorkstationId(externalTerminal);
            instance(externalTerminal.terminalType()).token(externalTerminal, tokenRequest, mapi310TokenDelegate);
        } catch (ValidationException pve) {
            mapi310TokenDelegate.onError(new Error(pve.errorCode()));
        }
    }

    @Override
    public void token(ExternalTerminal externalTerminal, TokenPurpose tokenPurpose, TokenDelegate mapi310TokenDelegate) {
        try {
            Workstation.validateWorkstationId(externalTerminal);
            instance(externalTerminal.terminalType()).token(externalTerminal, tokenPurpose, mapi310TokenDelegate);
        } catch (ValidationException pve) {
            mapi310TokenDelegate.onError(new Error(pve.errorCode()));
        }
    }

    private TokenApi instance(ExternalTerminal.TerminalType terminalType) {
        // The logger hook is set before the type check, so it runs even for types that then throw.
        ElkLogger.instance().initDefaultUncaughtExceptionHandler();
        // For example, UNATTENDED_OPI_NL goes to the NL singleton, while OPI_DE or OPI_CH falls to
        // default and throws.
        switch (terminalType) {
            case OPI_NL:
            case ATTENDED_OPI_NL:
            case UNATTENDED_OPI_NL:
                return OpiNlTokenService.instance();
            default:
                throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
        }
    }

    @Override
    public void abort(boolean force, ExternalTerminal externalTerminal, TokenDelegate mapi310TokenDelegate) {
        try {
            Workstation.validateWorkstationId(externalTerminal);
            instance(externalTerminal.terminalType()).abort(force, externalTerminal, mapi310TokenDelegate);
        } catch (ValidationException pve) {
            mapi310TokenDelegate.onError(new Error(pve.errorCode()));
        }
    }

    @Override
    public void abortOnNewConnection(boolean force, ExternalTerminal externalTerminal, TokenDelegate mapi310TokenDelegate) {
        try {
            Workstation.validateWorkstationId(externalTerminal);
            instance(externalTerminal.terminalType()).abortOnNewConnection(force, externalTerminal, mapi310TokenDelegate);
        } catch (ValidationException pve) {
            mapi310TokenDelegate.onError(new Error(pve.errorCode()));
        }
    }

    @Override
    public void validateCard(ExternalTerminal externalTerminal, TokenDelegate mapi310TokenDelegate) {
        try {
            Workstation.validateWorkstationId(externalTerminal);
            instance(externalTerminal.terminalType()).validateCard(externalTerminal, mapi310TokenDelegate);
        } catch (ValidationException pve) {
            mapi310TokenDelegate.onError(new Error(pve.errorCode()));
        }
    }
}
