/*
 * Maps the optional AID and STAN attributes of a referenced earlier transaction, read and set
 * through fluent accessors.
 */
package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Attribute;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(fluent = true)
@Getter
public class OriginalTransaction {

    @Attribute(name = "AID", required = false)
    private String aid;

    @Attribute(name = "STAN", required = false)
    private String stan;

}
