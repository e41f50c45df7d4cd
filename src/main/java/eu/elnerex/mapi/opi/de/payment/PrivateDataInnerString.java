/*
 * Written as a PrivateData XML element whose text body is innerContent, which may be absent;
 * Lombok supplies both constructors and the builder.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.api.response.result.privateData.PrivateData;

import hidden.org.simpleframework.xml.Root;
import hidden.org.simpleframework.xml.Text;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@Root(name = "PrivateData")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PrivateDataInnerString implements PrivateData {

    @Text(required = false)
    private String innerContent;

}
