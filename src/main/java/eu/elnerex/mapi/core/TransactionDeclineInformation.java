/*
 * Immutable decline details, set once through the all-args constructor in field order (module,
 * host reason, terminal reason) and read through fluent getters.
 */
package eu.elnerex.mapi.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Why the host or the terminal declined a transaction.
 */
@Getter
@ToString
@AllArgsConstructor
@Accessors(fluent = true)
public class TransactionDeclineInformation {
    private final String module;
    private final String hostDeclineReason;
    private final String terminalDeclineReason;
}
