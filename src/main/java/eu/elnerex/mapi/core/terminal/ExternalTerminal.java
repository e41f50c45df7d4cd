/*
 * Immutable terminal description, built through its Builder or all-args constructor and read by
 * fluent getters; only terminalId is set afterwards. equals and hashCode use just the address,
 * both ports, terminal type and workstation id, so two descriptions that differ only in language,
 * receipt mode or flags count as the same terminal, and setting terminalId never changes the hash.
 * Primitive options read false or 0 when the builder leaves them out, boxed ones null.
 */
package eu.elnerex.mapi.core.terminal;

import eu.elnerex.mapi.core.api.PasswordLevel;
import eu.elnerex.mapi.core.api.response.result.PrinterStatusType;
import eu.elnerex.mapi.core.payment.ReceiptMode;
import eu.elnerex.mapi.core.virtual_socket.OpiCommunicationDelegate;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * A payment terminal as the caller describes it: where it listens, which protocol it speaks and
 * the options sent with each request. Equal terminals share one cached connection.
 */
@Getter
@Builder(builderClassName = "Builder")
@AllArgsConstructor
@Accessors(fluent = true)
@EqualsAndHashCode(of = {"ipAddress", "port", "compatibilityPort", "terminalType", "workstationId"})
@ToString(of = {"ipAddress", "port", "terminalType", "workstationId"})
public class ExternalTerminal {

    public enum TerminalType {
        OPI_NL, ATTENDED_OPI_NL, UNATTENDED_OPI_NL,
        OPI_DE, ATTENDED_OPI_DE, UNATTENDED_OPI_DE,
        OPI_CH, ATTENDED_OPI_CH, UNATTENDED_OPI_CH
    }

    public enum Mode {
        COMPATIBLE, INCOMPATIBLE
    }

    // A different type from the payment package's SocketMode; inside this class the bare name
    // means this nested enum.
    public enum SocketMode {
        SINGLE_SOCKET, DUAL_SOCKET
    }

    private final String ipAddress;
    // An int, so a builder that never sets it yields 0.
    private final int port;
    private final int compatibilityPort;
    private final Mode mode;
    private final SocketMode socketMode;
    private final TerminalType terminalType;
    private final LanguageCode languageCode;
    private final ReceiptMode receiptMode;
    private final String workstationId;
    // Applies only when the builder leaves terminalAccessedBy unset.
    @lombok.Builder.Default
    private final TerminalAccessedBy terminalAccessedBy = TerminalAccessedBy.LOCAL;
    private final OpiCommunicationDelegate communicationDelegate;
    private final String merchantEmailAddress;
    private final String customerEmailAddress;
    private final PrinterStatusType printerStatus;
    private final PasswordLevel passwordLevel;
    // Boxed, so null means not set, while the primitive flags below read false when left out.
    private final Boolean partialApprovalAllowed;
    private final boolean supportMifareCards;
    private final boolean requestTransactionInformation;
    private final boolean requestToken;
    private final boolean includeFlexo;
    private final boolean cutPreviousConnection;
    private final boolean fullReport;
    private final Integer shiftNumber;
    private final List<TerminalDisplayText> terminalDisplayText;
    /**
     * The id the terminal reports about itself, set once it answered (terminal discovery).
     */
    @lombok.Setter
    private String terminalId;
}
