/*
 * Carries two optional XML attributes describing an external transaction; Lombok generates fluent
 * setters that return this, and no getters.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import hidden.org.simpleframework.xml.Attribute;

import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@NoArgsConstructor
@Setter
@Accessors(fluent = true)
public class ExternalTransaction {

    /**
     * AID of the external transaction.
     */
    @Attribute(name = "AID", required = false)
    protected String externalTransactionAid;

    /**
     * Type of the original transaction.
     */
    @Attribute(name = "OriginalTransactionType", required = false)
    protected String originalTransactionType;

    /**
     * Sets both attributes directly; either may be null, and since neither attribute is required a
     * null value is left out when writing.
     */
    public ExternalTransaction(String externalTransactionAid, String originalTransactionType) {
        this.externalTransactionAid = externalTransactionAid;
        this.originalTransactionType = originalTransactionType;
    }
}
