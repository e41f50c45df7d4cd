/*
 * Root element of a service request that adds a target, an event and a Flexo block to what
 * AbstractServiceRequest holds; each is optional and left null when absent. SuperBuilder lets
 * callers set these and the parent's fields in one builder chain.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.request.Flexo;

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
@Root(name = "ServiceRequest")
@SuperBuilder
@Getter
@Accessors(fluent = true)
@NoArgsConstructor
@AllArgsConstructor
public class ServiceRequest extends AbstractServiceRequest {

    @XmlElement(name = "Target")
    @Element(name = "Target", required = false)
    private String target;

    @XmlElement(name = "Event")
    @Element(name = "Event", required = false)
    protected Event event;

    @XmlElement(name = "Flexo")
    @Element(name = "Flexo", required = false)
    private Flexo flexo;

    /**
     * Looks the stored target string up among the TargetType values; get() and the cast mean the
     * string must be one that lookup finds.
     */
    public TargetType targetType() {
        return (TargetType) TargetType.findByValue(target).get();
    }

}
