/*
 * A stateless forwarder: each method passes its arguments straight to TerminalActionLogHelper, so
 * behaviour and null handling live there. withContext copies the context's terminal type into the
 * protocol field, and withResponse copies the response's overall result. logResult sends the built
 * request and returns a new Result builder.
 */
package logging;

import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractResponse;

/**
 * The OPI-NL menu flows' names for the steps of {@link TerminalActionLogHelper}.
 */
public final class ElkLogging {

    private ElkLogging() {
    }

    public static LogRequest.LogRequestBuilder withContext(OpiNlStateMachineContext<?> context, LogRequest.LogRequestBuilder builder) {
        return TerminalActionLogHelper.addContext(context, builder);
    }

    public static LogRequest.LogRequestBuilder withResponse(AbstractResponse response, LogRequest.LogRequestBuilder builder) {
        return TerminalActionLogHelper.addResponse(response, builder);
    }

    public static Result.ResultBuilder logResult(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        return TerminalActionLogHelper.log(builder, type, logger);
    }
}
