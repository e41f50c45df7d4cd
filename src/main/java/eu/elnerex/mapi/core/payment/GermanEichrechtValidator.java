/*
 * Checks a GermanEichrecht before use, throwing ValidationException with
 * GERMAN_EICHRECHT_VALUE_ERROR when its values are unusable.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.MAPIError;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.regex.Pattern;

public class GermanEichrechtValidator {
    private static boolean isNotHexadecimal(String value) {
        // matches() needs the whole string to be hex digits, so "0A1f" passes while "0x1F" or "AB
        // CD" fail.
        return !Pattern.compile("\\p{XDigit}+").matcher(value).matches();
    }

    public static void validateGermanEichrecht(GermanEichrecht germanEichrecht) throws ValidationException {
        // A null object is accepted; otherwise both fields must be non-empty hex, and the
        // emptiness checks short-circuit first so null strings never reach the regex.
        if (ObjectUtils.isNotEmpty(germanEichrecht)
                && (ObjectUtils.isEmpty(germanEichrecht.publicKey()) || ObjectUtils.isEmpty(germanEichrecht.signedMeterValue())
                || isNotHexadecimal(germanEichrecht.publicKey()) || isNotHexadecimal(germanEichrecht.signedMeterValue()))) {
            throw new ValidationException(MAPIError.GERMAN_EICHRECHT_VALUE_ERROR);
        }
    }
}
