/*
 * Base for the OPI NL XML messages, carrying the attributes that requests and responses share,
 * annotated for both Jakarta XML Binding and Simple XML. Lombok generates fluent accessors such as
 * requestId() and a SuperBuilder that subclasses extend.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.util.Id;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Namespace;
import hidden.org.simpleframework.xml.NamespaceList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(fluent = true)
@NamespaceList(value = { @Namespace(reference = "http://www.nrf-arts.org/IXRetail/namespace") })
public class AbstractMessage {

    // Final with an initializer, so Lombok's constructor and builder leave it out and every
    // message carries the same namespace.
    @Getter
    @XmlAttribute
    private final String xmlns = "http://www.nrf-arts.org/IXRetail/namespace";


    // Builder.Default gives each built message a new Id.generate() value unless the builder sets
    // one.
    @Getter
    @XmlAttribute (name = "RequestID")
    @Attribute (name = "RequestID")
    @Builder.Default
    private String requestId = Id.generate();
    @Getter
    @XmlAttribute(name = "WorkstationID")
    @Attribute(name = "WorkstationID", required = false)
    private String workstationId;

    @Getter
    @XmlAttribute(name = "ReferenceNumber")
    @Attribute(name = "ReferenceNumber", required = false)
    private Integer referenceNumber;

    @XmlAttribute(name = "RequestType")
    @Attribute(name = "RequestType", required = false)
    protected String requestType;

    // Only Simple XML maps this attribute, since it has no Jakarta annotation.
    @Getter
    @Attribute(name = "E-Journal", required = false)
    private String eJournal;


    @Getter
    @XmlAttribute (name = "ApplicationID")
    @Attribute(name = "ApplicationID", required = false)
    private String applicationID;



    // The request type is kept as the raw XML string; this accessor converts it through
    // RequestType.findByValue and unwraps the result with get().
    public RequestType requestType() {
        return RequestType.findByValue(requestType).get();
    }


}
