/*
 * Shares its simple name with the core delegate it extends, so which one a file gets depends on
 * its imports.
 */
package eu.elnerex.mapi.opi.terminalDiscovery;

/**
 * A discovery delegate that also wants the plain failure notice, before the one with the error.
 */
public interface TerminalDiscoveryDelegate extends eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate {
    void onError();
}
