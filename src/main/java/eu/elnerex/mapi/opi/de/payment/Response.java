/*
 * Abstract base for parsed responses that binds a required OverallResult attribute plus an
 * optional RequestType attribute and OriginalHeader element, with fluent getters and toString for
 * subclasses.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.payment.OriginalHeader;
import eu.elnerex.mapi.core.requests.ResultState;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
@ToString
public abstract class Response {

    @Getter
    @Attribute(name = "OverallResult")
    protected ResultState overallResult;

    @Getter
    @Attribute(name = "RequestType", required = false)
    protected RequestType requestType;

    @Getter
    @Element(name = "OriginalHeader", required = false)
    protected OriginalHeader originalHeader;

}
