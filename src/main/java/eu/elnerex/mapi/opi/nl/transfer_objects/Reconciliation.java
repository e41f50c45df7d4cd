/*
 * Holds the totals of one shift: its date, number, status, clerk, first and last transaction
 * dates, and the per-circuit totals. Dates are kept as the raw strings of the message and are not
 * parsed here. Lombok gives fluent getters and setters and constructors taking no fields or all
 * fields in declared order.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
public class Reconciliation {

    @XmlElement(name = "DateOfShift")
    @Element(name = "DateOfShift", required = false)
    private String dateOfShift;

    @XmlElement(name = "ShiftNumber")
    @Element(name = "ShiftNumber", required = false)
    private String shiftNumber;

    @XmlElement(name = "Status")
    @Element(name = "Status", required = false)
    private String status;

    @XmlElement(name = "ClerkID")
    @Element(name = "ClerkID", required = false)
    private String clerkID;

    @XmlElement(name = "FirstTransactionDate")
    @Element(name = "FirstTransactionDate", required = false)
    private String firstTransactionDate;

    @XmlElement(name = "LastTransactionDate")
    @Element(name = "LastTransactionDate", required = false)
    private String lastTransactionDate;

    /**
     * Not inline for Simple XML, so the entries sit inside a CircuitTotals wrapper element.
     */
    @XmlElement(name = "CircuitTotals")
    @ElementList(name = "CircuitTotals", required = false)
    private List<CircuitTotal> circuitTotals;

}
