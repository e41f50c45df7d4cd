/*
 * Stateless static helpers around a log request builder and a Parcel. Every other method funnels
 * into one of six bodies: withTerminal, log, addContext, addResponse, writeStringAndRewind and
 * writeSizeHeader. A change to one of these therefore reaches all of its aliases. The adders
 * return the builder they were given, with at most one field set, and leave it untouched on null
 * input. The log methods build and send before returning, so calling one twice logs twice.
 */
package logging;

import android.os.Parcel;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;

/**
 * Fills the terminal part of a log request and hands finished requests to the logger.
 * The OPI-NL/CH flows reach the same few steps under several names: the context adders copy the
 * flow's terminal, the response adders the terminal's overall result, and the result starters log
 * the request and open the flow's Result builder. The AIDL parcelables reach its size-header
 * writers, which fill a parcelable's size slot once its body is written.
 */
public final class TerminalActionLogHelper {

    private TerminalActionLogHelper() {
    }

    public static LogRequest.LogRequestBuilder withTerminal(ExternalTerminal terminal, LogRequest.LogRequestBuilder builder) {
        // A null terminal or null type leaves the builder unchanged; otherwise the protocol field
        // gets the toString text of the terminal type.
        return terminal == null || terminal.terminalType() == null ? builder : builder.protocol(terminal.terminalType().toString());
    }

    public static LogRequest.LogRequestBuilder addTerminalInfo(ExternalTerminal terminal, LogRequest.LogRequestBuilder builder) {
        // An alias that returns exactly what withTerminal returns for the same arguments.
        return withTerminal(terminal, builder);
    }

    public static Result.ResultBuilder log(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        // The type is set on the caller's builder, which keeps it afterwards. logger.log runs
        // within this call, and an exception it throws propagates before any Result builder is
        // made. Otherwise the builder returned is always a new one.
        logger.log(builder.type(type).build());
        return Result.builder();
    }

    public static void logTransaction(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        // Same as log, but the Result builder is dropped, for callers that only need the entry
        // sent.
        log(builder, type, logger);
    }

    /**
     * This and the five names below are plain aliases of log with identical effect and return
     * value.
     */
    public static Result.ResultBuilder submitLog(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        return log(builder, type, logger);
    }

    public static Result.ResultBuilder logAndStartResult(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        return log(builder, type, logger);
    }

    public static Result.ResultBuilder logAndCreateResultBuilder(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        return log(builder, type, logger);
    }

    public static Result.ResultBuilder logAndCreateResult(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        return log(builder, type, logger);
    }

    public static Result.ResultBuilder logAndInitialiseResult(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        return log(builder, type, logger);
    }

    public static Result.ResultBuilder logTerminalAction(LogRequest.LogRequestBuilder builder, LogType type, ElkLogger logger) {
        return log(builder, type, logger);
    }

    public static LogRequest.LogRequestBuilder addContext(OpiNlStateMachineContext<?> context, LogRequest.LogRequestBuilder builder) {
        // A null context leaves the builder unchanged; otherwise only the context's terminal is
        // used, and withTerminal handles a null terminal.
        return context == null ? builder : withTerminal(context.terminal(), builder);
    }

    /**
     * applyContext, withContext, withContextData, withContextInfo and populateLogRequest all
     * return addContext's result unchanged.
     */
    public static LogRequest.LogRequestBuilder applyContext(OpiNlStateMachineContext<?> context, LogRequest.LogRequestBuilder builder) {
        return addContext(context, builder);
    }

    public static LogRequest.LogRequestBuilder withContext(OpiNlStateMachineContext<?> context, LogRequest.LogRequestBuilder builder) {
        return addContext(context, builder);
    }

    public static LogRequest.LogRequestBuilder withContextData(OpiNlStateMachineContext<?> context, LogRequest.LogRequestBuilder builder) {
        return addContext(context, builder);
    }

    public static LogRequest.LogRequestBuilder withContextInfo(OpiNlStateMachineContext<?> context, LogRequest.LogRequestBuilder builder) {
        return addContext(context, builder);
    }

    public static LogRequest.LogRequestBuilder populateLogRequest(OpiNlStateMachineContext<?> context, LogRequest.LogRequestBuilder builder) {
        return addContext(context, builder);
    }

    /**
     * A card service response (a transaction) gives the transaction result, any other response the
     * terminal action result.
     */
    public static LogRequest.LogRequestBuilder addResponse(AbstractResponse response, LogRequest.LogRequestBuilder builder) {
        if (response == null) {
            return builder;
        }
        // Only the response itself is null-checked; overallResultType must return a value here.
        String result = response.overallResultType().value();
        // The result string goes to exactly one field: transaction_result for a
        // CardServiceResponse or a subclass of it, terminal_action_result for any other response.
        return response instanceof CardServiceResponse ? builder.transaction_result(result) : builder.terminal_action_result(result);
    }

    /**
     * addServiceResponse, withResponseInfo and populateResponseFields are aliases of addResponse.
     */
    public static LogRequest.LogRequestBuilder addServiceResponse(AbstractResponse response, LogRequest.LogRequestBuilder builder) {
        return addResponse(response, builder);
    }

    public static LogRequest.LogRequestBuilder withResponseInfo(AbstractResponse response, LogRequest.LogRequestBuilder builder) {
        return addResponse(response, builder);
    }

    public static LogRequest.LogRequestBuilder populateResponseFields(AbstractResponse response, LogRequest.LogRequestBuilder builder) {
        return addResponse(response, builder);
    }

    /** The string, then the parcel back at {@code start}; returns the position after the string. */
    public static int writeStringAndRewind(Parcel parcel, String value, int start) {
        // writeString writes a length and then the characters, so end depends on the text; a null
        // value still writes a length marker.
        parcel.writeString(value);
        // end must be taken before rewinding, because setDataPosition moves dataPosition. For
        // example, with the string ending at 160 and start 100, this returns 160 and leaves the
        // parcel at 100.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        return end;
    }

    /**
     * writeLastString and writeFinalString behave exactly like writeStringAndRewind.
     */
    public static int writeLastString(Parcel parcel, String value, int start) {
        return writeStringAndRewind(parcel, value, start);
    }

    public static int writeFinalString(Parcel parcel, String value, int start) {
        return writeStringAndRewind(parcel, value, start);
    }

    /**
     * Writes a parcelable's size header (end - start) at the parcel's position, the size slot,
     * then leaves the parcel at {@code next}.
     */
    public static void writeSizeHeader(Parcel parcel, int end, int start, int next) {
        // writeInt stores four bytes at the current position, overwriting what is there, so the
        // caller must already stand at the size slot. With end 160 and start 100 it stores 60.
        parcel.writeInt(end - start);
        // Jumping to next lets writing continue from there; with next 160 in the example above,
        // the following field lands after the 60 bytes the size covers.
        parcel.setDataPosition(next);
    }

    /**
     * finishSizeHeader, writeSizeAndSkip, writeBlockSize, writeParcelableSize and writeSize are
     * aliases of writeSizeHeader.
     */
    public static void finishSizeHeader(Parcel parcel, int end, int start, int next) {
        writeSizeHeader(parcel, end, start, next);
    }

    public static void writeSizeAndSkip(Parcel parcel, int end, int start, int next) {
        writeSizeHeader(parcel, end, start, next);
    }

    public static void writeBlockSize(Parcel parcel, int end, int start, int next) {
        writeSizeHeader(parcel, end, start, next);
    }

    public static void writeParcelableSize(Parcel parcel, int end, int start, int next) {
        writeSizeHeader(parcel, end, start, next);
    }

    public static void writeSize(Parcel parcel, int end, int start, int next) {
        writeSizeHeader(parcel, end, start, next);
    }

    public static String concat(String text, Object value) {
        // Plain string concatenation; a null value is appended as the text null, and a null text
        // also becomes null.
        return text + value;
    }
}
