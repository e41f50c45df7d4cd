/*
 * Holds one string that both JAXB and Simple XML map to an element's text content, read through
 * the fluent text() accessor.
 */
package eu.elnerex.mapi.opi.core;

import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Text;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Getter
@SuperBuilder
@Accessors(fluent = true)
@NoArgsConstructor
@AllArgsConstructor
public class DisplayText {
    @XmlValue
    @Text(required = false)
    private String text;
}
