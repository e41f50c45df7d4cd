/*
 * Response to a card service request, extending AbstractResponse with optional child elements for
 * terminal, tender, private data, original header and a Flexo block. Incoming XML may leave out
 * any of these, so each fluent getter can return null and callers must check before use. Simple
 * XML matches the Root name CardServiceResponse when reading, and XmlRootElement lets JAXB treat
 * the class as a document root.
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

@XmlRootElement
@Getter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(fluent = true)
@Root(name = "CardServiceResponse")
public class CardServiceResponse extends AbstractResponse {

    @XmlElement(name = "Terminal")
    @Element(name = "Terminal", required = false)
    private TerminalResponse terminal;

    @XmlElement(name = "Tender")
    @Element(name = "Tender", required = false)
    private Tender tender;

    @XmlElement(name = "PrivateData")
    @Element(name = "PrivateData", required = false)
    private PrivateData privateData;

    @XmlElement(name = "OriginalHeader")
    @Element(name = "OriginalHeader", required = false)
    private OriginalHeader originalHeader;

    /**
     * Flexo is the only field typed from the core request API package. PrivateData comes from the
     * shared OPI package, and the other types from this package.
     */
    @XmlElement(name = "Flexo")
    @Element(name = "Flexo", required = false)
    private Flexo flexo;
}
