/*
 * Response message that can be read and written through either JAXB or Simple XML, since each
 * field carries both annotations with the same element name. Every child element is optional on
 * the Simple XML side, so any field can be null after parsing. Values are read through fluent
 * getters such as overallStatus(). New instances come from the superclass-aware builder or the
 * all-args constructor.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.request.Flexo;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.jakarta.xml.bind.annotation.XmlRootElement;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Lombok's SuperBuilder lets the builder also set fields inherited from AbstractResponse, which a
 * plain Builder would not.
 */
@Root(name = "ServiceResponse")
@XmlRootElement
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
@SuperBuilder
public class ServiceResponse extends AbstractResponse {

    @XmlElement(name = "OverallStatus")
    @Element(name = "OverallStatus", required = false)
    private OverallStatus overallStatus;

    @XmlElement(name = "Reconciliation")
    @Element(name = "Reconciliation", required = false)
    private Reconciliation reconciliation;

    @XmlElement(name = "CardCircuitCollection")
    @Element(name = "CardCircuitCollection", required = false)
    private ResponseCardCircuitCollection cardCircuitCollection;

    @XmlElement(name = "PreAuthorisationAdministration")
    @Element(name = "PreAuthorisationAdministration", required = false)
    private PreAuthorisationAdministration preAuthorisationAdministration;

    /**
     * Fields are declared in the order the all-args constructor takes them, so moving one changes
     * that constructor's parameter order.
     */
    @XmlElement(name = "PrivateData")
    @Element(name = "PrivateData", required = false)
    private PrivateData privateData;

    @XmlElement(name = "Flexo")
    @Element(name = "Flexo", required = false)
    private Flexo flexo;

}
