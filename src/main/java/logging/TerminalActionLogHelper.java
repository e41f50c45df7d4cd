package logging;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogType;

/**
 * Fills the terminal part of a log request and hands finished requests to the logger.
 */
public final class TerminalActionLogHelper {

    private TerminalActionLogHelper() {
    }

    public static LogRequest.LogRequestBuilder withTerminal(ExternalTerminal terminal, LogRequest.LogRequestBuilder builder) {
        return terminal == null || terminal.terminalType() == null ? builder : builder.protocol(terminal.terminalType().toString());
    }

    public static void log(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        logger.log(builder.type(type).build());
    }
}
