/*
 * Pairs an optional merchandise tag with its data string as two Simple XML elements, created
 * through the Lombok builder or all-arguments constructor.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class MerchandiseDataContainer {

    @Element(name = "MerchandiseTag", required = false)
    public String merchandiseTag;

    @Element(name = "MerchandiseData", required = false)
    public String merchandiseData;
}
