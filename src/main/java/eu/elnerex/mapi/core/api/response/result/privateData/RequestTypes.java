/*
 * Wraps a list of RequestType values written as repeated inline RequestType elements; the list
 * starts empty rather than null.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import eu.elnerex.mapi.core.RequestType;

import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;
import java.util.List;

public class RequestTypes {

    @ElementList(entry = "RequestType", inline = true, required = false)
    public List<RequestType> requestTypes = new ArrayList<>();
}
