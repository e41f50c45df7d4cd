/*
 * Carries a pre-authorisation reference as an XML element's text with an optional Version
 * attribute. Lombok supplies a builder, both constructors and fluent accessors such as
 * authReference().
 */
package eu.elnerex.mapi.opi.core.preAuthorisation;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Builder
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
public class PreAuthReference {

    @XmlAttribute(name = "Version")
    @Attribute(name = "Version", required = false)
    private String version;
    @XmlValue
    @Text(required = false)
    private String authReference;
}
