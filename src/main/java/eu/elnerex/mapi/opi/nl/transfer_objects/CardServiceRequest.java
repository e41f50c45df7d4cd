/*
 * Card service request message built on AbstractServiceRequest, adding an optional total amount
 * and an optional card circuit collection as child elements. Simple XML reads and writes
 * TotalAmount through TotalAmountConverter, while JAXB maps it from its annotations alone.
 * Instances come from the SuperBuilder, which also carries the parent's builder fields, or from
 * the mappers through the no-argument constructor.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.opi.nl.util.TotalAmountConverter;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.jakarta.xml.bind.annotation.XmlRootElement;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;
import hidden.org.simpleframework.xml.convert.Convert;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@XmlRootElement
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@Root(name = "CardServiceRequest")
public class CardServiceRequest extends AbstractServiceRequest {

    @XmlElement(name = "TotalAmount")
    @Element(name = "TotalAmount", required = false)
    @Convert(TotalAmountConverter.class)
    private TotalAmount totalAmount;

    @XmlElement(name = "CardCircuitCollection")
    @Element(name = "CardCircuitCollection", required = false)
    private RequestCardCircuitCollection requestCardCircuitCollection;

    /**
     * The accessor is named after the XML element rather than the field, so callers use
     * cardCircuitCollection().
     */
    public RequestCardCircuitCollection cardCircuitCollection() {
        return requestCardCircuitCollection;
    }

    public TotalAmount totalAmount() {
        return totalAmount;
    }
}
