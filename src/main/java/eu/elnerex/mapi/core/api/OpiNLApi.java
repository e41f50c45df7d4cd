/*
 * This interface extends nothing, unlike OpiDEApi. A class that also needs the shared terminal
 * operations must implement TerminalApi separately. Both menu operations report through a
 * TerminalDelegate.
 */
package eu.elnerex.mapi.core.api;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

/**
 * The menu operations only OPI-NL terminals offer. Like the other API interfaces, each default
 * throws UnsupportedOperationException.
 */
public interface OpiNLApi {

  default void displayStartMenu(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }

  default void displaySubMenu(ExternalTerminal terminal, TerminalDelegate delegate) {
    TerminalApi.unsupported();
  }
}
