/*
 * Holds one pre-authorisation: its private data, tender and terminal response, each an optional
 * child element that stays null when missing. Only getters are generated, so the values come from
 * the XML reader writing the fields.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@NoArgsConstructor
@Accessors(fluent = true)
@Root(name = "PreAuthorisationRecord")
public class PreAuthorisationRecord {

    @XmlElement(name = "PrivateData")
    @Element(name = "PrivateData", required = false)
    private PrivateData privateData;

    @XmlElement(name = "Tender")
    @Element(name = "Tender", required = false)
    private Tender tender;

    @XmlElement(name = "Terminal")
    @Element(name = "Terminal", required = false)
    private TerminalResponse terminal;

}
