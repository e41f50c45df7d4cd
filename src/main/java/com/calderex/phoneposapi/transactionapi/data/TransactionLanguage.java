/*
 * Maps the language codes used in transaction JSON to the mapi library's LanguageCode, keeping
 * that code's value and ISO 639 value in each constant. Gson reads and writes the lowercase names
 * in the annotations. fromIso and fromIso639Value find a constant by one of those stored strings,
 * ignoring case, and fall back to UNKNOWN.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import eu.elnerex.mapi.core.terminal.LanguageCode;

import java.util.Arrays;

import lombok.Getter;

public enum TransactionLanguage {
    
    @SerializedName("ca") CA(LanguageCode.CA),
    @SerializedName("cs") CS(LanguageCode.CS),
    @SerializedName("da") DA(LanguageCode.DA),
    @SerializedName("de") DE(LanguageCode.DE),
    @SerializedName("el") EL(LanguageCode.EL),
    @SerializedName("en") EN(LanguageCode.EN),
    @SerializedName("es") ES(LanguageCode.ES),
    @SerializedName("fi") FI(LanguageCode.FI),
    @SerializedName("fr") FR(LanguageCode.FR),
    @SerializedName("hu") HU(LanguageCode.HU),
    @SerializedName("it") IT(LanguageCode.IT),
    @SerializedName("nl") NL(LanguageCode.NL),
    @SerializedName("no") NO(LanguageCode.NO),
    @SerializedName("pl") PL(LanguageCode.PL),
    @SerializedName("pt") PT(LanguageCode.PT),
    @SerializedName("sk") SK(LanguageCode.SK),
    @SerializedName("sl") SL(LanguageCode.SL),
    @SerializedName("sv") SV(LanguageCode.SV),
    @SerializedName("tr") TR(LanguageCode.TR),
    /**
     * NONE has no LanguageCode counterpart, so its mapiCode is null and both strings are the
     * literal NONE; a lookup of "none" still finds it because matching ignores case.
     */
    @SerializedName("none") NONE("NONE", "NONE", null),
    @SerializedName("unknown") UNKNOWN(LanguageCode.UNKNOWN);
    
    @Getter
    private final String value;

    @Getter
    private final String iso639Value;

    @Getter
    private final LanguageCode mapiCode;
    
    
    /**
     * Copies value and iso639Value from the LanguageCode, so the lookups compare against whatever
     * strings that library defines.
     */
    TransactionLanguage(LanguageCode mapiCode) {
        this(mapiCode.value(), mapiCode.iso639Value(), mapiCode);
    }
    
    TransactionLanguage(String value, String iso639Value, LanguageCode mapiCode) {
        this.value = value;
        this.iso639Value = iso639Value;
        this.mapiCode = mapiCode;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value equals the input,
     * ignoring case. A null input or no match gives UNKNOWN, so a caller never gets null back.
     */
    public static TransactionLanguage fromIso(String iso) {
        if (iso != null) {
            return Arrays.stream(TransactionLanguage.values())
                    .filter(transactionLanguage -> valueMatches(iso, transactionLanguage))
                    .findFirst()
                    .orElse(UNKNOWN);
        }
        return UNKNOWN;
    }

    /**
     * Works like fromIso but matches on iso639Value, so an input can miss in one lookup and still
     * be found by the other.
     */
    public static TransactionLanguage fromIso639Value(String iso639Value) {
        if (iso639Value != null) {
            return Arrays.stream(TransactionLanguage.values())
                    .filter(transactionLanguage -> iso639ValueMatches(iso639Value, transactionLanguage))
                    .findFirst()
                    .orElse(UNKNOWN);
        }
        return UNKNOWN;
    }

    private static boolean valueMatches(String value, TransactionLanguage transactionLanguage) {
        // The constant's own string is the receiver of equalsIgnoreCase, which lets a null input
        // reach here without throwing.
        return transactionLanguage.value.equalsIgnoreCase(value);
    }

    private static boolean iso639ValueMatches(String iso639Value, TransactionLanguage transactionLanguage) {
        return transactionLanguage.iso639Value.equalsIgnoreCase(iso639Value);
    }
}
