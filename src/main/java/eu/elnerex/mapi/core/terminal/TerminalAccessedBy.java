/*
 * Where the terminal is reached from; ExternalTerminal defaults to LOCAL.
 */
package eu.elnerex.mapi.core.terminal;

public enum TerminalAccessedBy {
    LOCAL, CLOUD
}
