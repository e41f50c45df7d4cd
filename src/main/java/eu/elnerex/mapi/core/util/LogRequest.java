/*
 * Builds a log entry whose toString renders its non-empty fields as comma-terminated "name": value
 * pairs for a JSON-style log line, without surrounding braces. Before the field pairs it writes a
 * failure-reason pair and rewrites the failing result field to "failure". So toString changes the
 * object's state, and it reads static abort flags from ElkLogger and then resets them.
 */
package eu.elnerex.mapi.core.util;

import eu.elnerex.mapi.core.requests.ResultState;

import hidden.org.apache.commons.lang3.StringUtils;

import java.lang.reflect.Field;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
@AllArgsConstructor
public class LogRequest {

    private String transaction_type;

    private String terminal_action_type;

    private String transaction_result;

    private String terminal_action_result;

    private String protocol;

    private String stackTrace;

    private LogType type;

    private LogStatus terminal_action_status;

    private LogStatus transaction_status;

    private String message;

    private String exception_request_type;

    // Writes the failure reason once and replaces the matching result with "failure"
    private void appendFailureReason(StringBuilder builder) {
        // A result counts as failed when it is non-empty and not "success" in any case; null or
        // empty results never produce the reason pair.
        boolean transactionFailed = StringUtils.isNotEmpty(transaction_result)
                && !"success".equalsIgnoreCase(transaction_result);
        boolean terminalActionFailed = StringUtils.isNotEmpty(terminal_action_result)
                && !"success".equalsIgnoreCase(terminal_action_result);
        if (transactionFailed || terminalActionFailed) {
            // The reason comes from the result that matches type, which need not be the one that
            // failed. With type TRANSACTION and transaction_result "DECLINED", this writes
            // "transaction_failure_reason": "declined",
            String failureReason = LogType.TRANSACTION.equals(type) ? transaction_result : terminal_action_result;
            failureReason = failureReason.toLowerCase(Locale.ROOT);
            builder
                    .append("\"")
                    .append(type.toString().toLowerCase(Locale.ROOT))
                    .append("_failure_reason\": \"")
                    .append(failureReason);

            // For an aborted result both static flags are appended; with both false the reason
            // becomes ResultState.ABORTED's text followed by " on same connection by customer".
            if (ResultState.ABORTED.toString().equalsIgnoreCase(failureReason)) {
                builder
                        .append(ElkLogger.abortOnNewConnection?" on new connection":" on same connection")
                        .append(ElkLogger.abortByMerchant?" by merchant":" by customer");
            }

            builder.append("\",");
            // Overwriting the result here means the field loop in toString writes "failure", and
            // the original result text survives only in the reason pair.
            if (LogType.TRANSACTION.equals(type)) {
                transaction_result = "failure";
            } else {
                terminal_action_result = "failure";
            }

            // Reached only after a reason was written, so the abort flags are reset only when a
            // failure was logged.
            ElkLogger.resetAbort();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        appendFailureReason(builder);

        // Fields are read reflectively in getDeclaredFields order, which the JVM does not
        // guarantee. Null values and values whose toString is empty are skipped.
        for(Field field : getClass().getDeclaredFields()){
            try{
                Object value = field.get(this);
                if (value != null){
                    String valueStr = value.toString();
                    if (StringUtils.isNotEmpty(valueStr)){
                        // Values shaped like a JSON object are inserted unquoted so they nest. For
                        // example {"a":1} in message becomes "message":{"a":1}, still lowercased.
                        if (valueStr.startsWith("{") && value.toString().endsWith("}")){
                            builder
                                    .append("\"")
                                    .append(field.getName())
                                    .append("\":")
                                    .append(value.toString().toLowerCase(Locale.ROOT))
                                    .append(",");
                        } else if("stackTrace".equals(field.getName())){
                            // The stack trace keeps its original case; every other quoted value is
                            // lowercased.
                            builder
                                    .append("\"")
                                    .append(field.getName())
                                    .append("\": \"")
                                    .append(value)
                                    .append("\",");
                        }
                        else{
                            builder
                                    .append("\"")
                                    .append(field.getName())
                                    .append("\": \"")
                                    .append(value.toString().toLowerCase(Locale.ROOT))
                                    .append("\",");
                        }

                    }
                }
            } catch (IllegalAccessException ignore){}
        }
        return builder.toString();
    }
}
