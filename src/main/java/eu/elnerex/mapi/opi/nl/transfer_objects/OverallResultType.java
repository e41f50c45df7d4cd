/*
 * Maps OverallResult attribute strings to constants: value() gives the wire string, and
 * findByValue goes back by a linear scan of values().
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import java.util.Optional;

/**
 * OverallResult attribute of OPI responses.
 */
public enum OverallResultType {
    SUCCESS("Success"),
    PARTIAL_FAILURE("PartialFailure"),
    FAILURE("Failure"),
    DEVICE_UNAVAILABLE("DeviceUnavailable"),
    BUSY("Busy"),
    LOGGED_OUT("Loggedout"),
    ABORTED("Aborted"),
    TIMED_OUT("TimedOut"),
    COMMUNICATION_ERROR("CommunicationError"),
    FORMAT_ERROR("FormatError"),
    PARSING_ERROR("ParsingError"),
    VALIDATION_ERROR("ValidationError"),
    MISSING_MANDATORY_DATA("MissingMandatoryData"),
    UNKNOWN_CARD_TYPE("UnknownCardType"),
    PRINT_LAST_TICKET("PrintLastTicket"),
    MANAGEMENT("Management");

    private final String value;

    OverallResultType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matching ignores case, so "loggedout" and "LoggedOut" both find LOGGED_OUT; an unknown
     * string or null finds nothing and gives Optional.empty() instead of throwing.
     */
    public static Optional<OverallResultType> findByValue(String value) {
        for (OverallResultType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return Optional.of(type);
            }
        }
        return Optional.empty();
    }
}
