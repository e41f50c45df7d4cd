/*
 * Immutable terminal details from a status answer, built through the builder. Chip, stripe and
 * contactless each get their own ReaderStatus. Any value the answer lacks stays null,
 * terminalState included.
 */
package eu.elnerex.mapi.core.api.response.result;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The terminal's identification, configuration and reader states from a status answer.
 */
@Getter
@Builder
@ToString
@Accessors(fluent = true)
public class TerminalConfiguration {
    private final String hardware;
    private final String serialNumber;
    private final ReaderStatus iccReaderStatus;
    private final ReaderStatus magstripeReaderStatus;
    private final ReaderStatus ctlsReaderStatus;
    private final String configurationName;
    private final String configurationVersion;
    private final TerminalState terminalState;
    private final TerminalAction terminalAction;
    private final PrinterStatusType localPrinterStatus;
}
