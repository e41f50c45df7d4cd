/*
 * Maps an XML element named OriginalHeader onto four attributes through Simple XML: overall
 * result, request id, request type and workstation id, each read through fluent getters.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.RequestType;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Root;

import lombok.Getter;
import lombok.experimental.Accessors;

@Root(name = "OriginalHeader")
@Accessors(fluent = true)
@Getter
public class OriginalHeader {

    @Attribute(name = "OverallResult")
    private String overallResult;

    @Attribute(name = "RequestID")
    private String requestID;

    @Attribute(name = "RequestType")
    private RequestType requestType;

    @Attribute(name = "WorkstationID")
    private String workstationID;
}
