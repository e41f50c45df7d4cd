/*
 * Summarises one shift: its date, its number, the status, the clerk, the first and last
 * transaction times, and a list of per-circuit totals. There are no setters, so values come only
 * from the all-args constructor. The no-args constructor leaves every field null or zero.
 */
package eu.elnerex.mapi.core.api.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class TransactionOverview {

    /**
     * Dates are kept as raw strings, with no parsing or format check.
     */
    private String dateOfShift;
    private int shiftNumber;
    private TransactionOverviewStatus status;
    private String clerkID;
    private String firstTransactionDate;
    private String lastTransactionDate;
    /**
     * The list is one TerminalTransactions entry per card circuit; it may be null when the no-args
     * constructor was used.
     */
    private List<TerminalTransactions> terminalTransactions;

    /**
     * These explicit getters mirror the fluent accessors Lombok generates, so both naming styles
     * work.
     */
    public String getClerkID() {
        return clerkID;
    }

    public String getDateOfShift() {
        return dateOfShift;
    }

    public String getFirstTransactionDate() {
        return firstTransactionDate;
    }

    public String getLastTransactionDate() {
        return lastTransactionDate;
    }

    public int getShiftNumber() {
        return shiftNumber;
    }

    public TransactionOverviewStatus getStatus() {
        return status;
    }

    public List<TerminalTransactions> getTerminalTransactions() {
        return terminalTransactions;
    }
}
