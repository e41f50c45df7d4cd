/*
 * Holds the four attributes of a header element as raw strings, annotated for both JAXB and Simple
 * XML binding so either library can read or write it. Instances come either from the Lombok
 * builder or from the binders through the private no-argument constructor. Identifiers are
 * returned unchanged, while the result and request type are turned into enums on each read.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.RequestType;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;

import lombok.Builder;

@Builder
public class OriginalHeader {
    @XmlAttribute(name = "WorkstationID")
    @Attribute(name = "WorkstationID", required = false)
    private String workstationId;
    @XmlAttribute(name = "RequestID")
    @Attribute(name = "RequestID", required = false)
    private String requestId;
    @XmlAttribute(name = "RequestType")
    @Attribute(name = "RequestType", required = false)
    private String requestType;
    @XmlAttribute(name = "OverallResult")
    @Attribute(name = "OverallResult", required = false)
    private String overallResult;

    private OriginalHeader() {}

    private OriginalHeader(String workstationId, String requestId, String requestType, String overallResult) {
        this.workstationId = workstationId;
        this.requestId = requestId;
        this.requestType = requestType;
        this.overallResult = overallResult;
    }

    /**
     * The conversion runs on every call rather than at parse time, and the lookup result is
     * unwrapped with get().
     */
    public OverallResultType overallResult() {
        return OverallResultType.findByValue(overallResult).get();
    }

    public String requestId() {
        return requestId;
    }

    public RequestType requestType() {
        return RequestType.findByValue(requestType).get();
    }

    public String workstationId() {
        return workstationId;
    }

}
