/*
 * Records how a card was read, as optional chip, magnetic stripe and contactless Booleans that
 * stay null when their element is absent, plus optional hash algorithm and customer salt index
 * strings.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class CardRead {

    @Element(name = "Chip", required = false)
    public Boolean chip;

    @Element(name = "MagneticStripe", required = false)
    public Boolean magneticStripe;

    @Element(name = "Contactless", required = false)
    public Boolean contactless;

    @Element(name = "HashAlgorithm", required = false)
    public String hashAlgorithm;

    @Element(name = "CustomerSaltIndex", required = false)
    public String customerSaltIndex;
}
