/*
 * Groups additional receipt text with its optional device target, type and processing step; it is
 * built through the Lombok builder or the all-args constructor and read through fluent getters.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@AllArgsConstructor
@Accessors(fluent = true)
@Builder
public class EReceiptAdditionalText {

    @XmlElement(name = "DeviceTarget")
    @Element(name = "DeviceTarget", required = false)
    private EReceiptDeviceTarget deviceTarget;

    @XmlElement(name = "Type")
    @Element(name = "Type", required = false)
    private String type;

    @XmlElement(name = "ProcessingStep")
    @Element(name = "ProcessingStep", required = false)
    private String processingStep;

    /**
     * Inline list in Simple XML: each AdditionalText is written as a repeated Text element
     * directly under this element, with no wrapping list element.
     */
    @XmlElement(name = "Text")
    @ElementList(entry = "Text", inline = true, required = false)
    private List<AdditionalText> text;
}
