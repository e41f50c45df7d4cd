/*
 * Holds one receipt text and the device it is meant for, mapped to optional DeviceTarget and Text
 * elements for both JAXB and Simple XML.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class AdditionalReceiptText {

    @XmlElement(name = "DeviceTarget")
    @Element(name = "DeviceTarget", required = false)
    private String deviceTarget;

    @XmlElement(name = "Text")
    @Element(name = "Text", required = false)
    private String text;

    /**
     * Accessors are written by hand in fluent style and return null when the element was absent.
     */
    public String deviceTarget() {
        return deviceTarget;
    }

    public String text() {
        return text;
    }
}
