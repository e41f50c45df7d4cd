/*
 * Mutable pair of public key and signed meter value strings, with fluent accessors and setters.
 */
package eu.elnerex.mapi.core.payment;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
@AllArgsConstructor
@Getter
@Setter
public class GermanEichrecht {
    private String publicKey;
    private String signedMeterValue;
}
