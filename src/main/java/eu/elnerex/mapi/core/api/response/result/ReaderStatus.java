/*
 * Lists card reader states with their text descriptions.
 */
package eu.elnerex.mapi.core.api.response.result;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

@AllArgsConstructor
@Accessors(fluent = true)
@Getter
public enum ReaderStatus {
    ENABLED("Enabled"),
    DISABLED("Disabled"),
    UNKNOWN("Unknown");

    private String description;


    /**
     * Matches the description exactly and case-sensitively. Any unmatched or null text falls back
     * to UNKNOWN, so an unrecognised value and a literal "Unknown" give the same result.
     */
    public static ReaderStatus findByValue(String description) {
        for (ReaderStatus s : ReaderStatus.values()) {
            if (s.description().equals(description)) {
                return s;
            }
        }
        return ReaderStatus.UNKNOWN;
    }

}
