/*
 * Maps printer status strings to enum constants.
 */
package eu.elnerex.mapi.core.api.response.result;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

@AllArgsConstructor
@Accessors(fluent = true)
@Getter
public enum PrinterStatusType {
    AVAILABLE("Available"),
    UNAVAILABLE("Unavailable"),
    PAPER_EMPTY("PaperEmpty"),
    PAPER_LOW("PaperLow");

    private String value;

    /**
     * Compares each constant's value with the input exactly and case-sensitively, and returns the
     * first match. Unmatched or null input gives an empty Optional: "PaperLow" gives PAPER_LOW,
     * but "paperlow" finds nothing.
     */
    public static Optional<PrinterStatusType> findByValue(String value) {
        for (PrinterStatusType s : PrinterStatusType.values()) {
            if (s.value().equals(value)) {
                return Optional.of(s);
            }
        }
        return Optional.empty();
    }

}
