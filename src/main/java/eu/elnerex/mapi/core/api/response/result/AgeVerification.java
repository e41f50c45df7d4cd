/*
 * Maps the age verification XML elements to public fields through Simple XML annotations. It also
 * offers a Lombok builder and fluent getters and setters for building the object in code.
 */
package eu.elnerex.mapi.core.api.response.result;

import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Age verification details of the MSAM card
 */
@Getter
@Accessors(fluent = true)
@Setter
@AllArgsConstructor
@Builder
public class AgeVerification {

    /**
     * Every element is optional, so a missing tag leaves its field null; the boxed Integer and
     * Boolean types allow that null.
     */
    @Element(name = "VerificationResult", required = false)
    public String verificationResult;

    @Element(name = "AgeLevel", required = false)
    public Integer ageLevel;

    @Element(name = "MSAM_CardNumber", required = false)
    public String cardNumber;

    @Element(name = "MSAM_ExpiryDate", required = false)
    public String expiryDate;

    @Element(name = "MSAM_ActivationDate", required = false)
    public String activationDate;

    @Element(name = "MSAM_AgeCheckSupported", required = false)
    public Boolean ageCheckSupported;

    /**
     * Inline means repeated MSAM_SupportedAgeLevel elements sit directly inside the parent, with
     * no wrapping list element.
     */
    @ElementList(entry = "MSAM_SupportedAgeLevel", inline = true, required = false)
    public List<String> supportedAgeLevels;

    public static class AgeVerificationBuilder {

        /**
         * Adds one level per call and creates the list on first use. Calling it with "18" and then
         * "21" gives ["18", "21"], and never calling it leaves the list null.
         */
        public AgeVerificationBuilder supportedAgeLevels(String supportedAgeLevel) {
            if (supportedAgeLevels == null) {
                supportedAgeLevels = new ArrayList<>();
            }
            supportedAgeLevels.add(supportedAgeLevel);
            return this;
        }
    }
}
