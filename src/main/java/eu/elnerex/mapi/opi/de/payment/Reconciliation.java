/*
 * Carries a list of TotalAmount entries, bound as repeated inline TotalAmount elements with fluent
 * accessors.
 */
package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(fluent = true)
@ToString
public class Reconciliation {

    /**
     * Starts as an empty list rather than null.
     */
    @ElementList(entry = "TotalAmount", inline = true, required = false)
    private List<TotalAmount> totalAmount = new ArrayList<>();

}
