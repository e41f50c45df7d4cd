/*
 * Immutable pair of a terminal window and the lines to show there, made by builder or all-args
 * constructor.
 */
package eu.elnerex.mapi.core.terminal;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Text the terminal shows in one of its windows.
 */
@Getter
@Builder
@AllArgsConstructor
@Accessors(fluent = true)
public class TerminalDisplayText {
    private final TerminalDisplayTextWindow terminalDisplayTextWindow;
    private final List<String> displayLines;
}
