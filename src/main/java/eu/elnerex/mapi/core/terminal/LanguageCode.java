/*
 * Terminal languages; value gives the lower-case two-letter code and iso639Value the three-letter
 * one, with UNKNOWN giving an empty string for both.
 */
package eu.elnerex.mapi.core.terminal;

/**
 * Language of the terminal screens and receipts; value() is the ISO 639-1 code sent to the
 * terminal.
 */
public enum LanguageCode {
    CA, CS, DA, DE, EL, EN, ES, FI, FR, HU, IT, NL, NO, PL, PT, SK, SL, SV, TR, UNKNOWN;

    public String value() {
        // Locale.ROOT keeps the lower-casing the same on every device, e.g. IT gives "it" even
        // where a Turkish default locale would change the "I".
        return this == UNKNOWN ? "" : name().toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * The ISO 639-2 code, e.g. "deu" for DE.
     */
    public String iso639Value() {
        // Built from value(), so NL gives "nld".
        return this == UNKNOWN ? "" : new java.util.Locale(value()).getISO3Language();
    }
}
