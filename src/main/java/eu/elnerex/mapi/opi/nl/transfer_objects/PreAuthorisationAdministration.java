/*
 * Wraps the list of pre-authorisation records in a response. The list is inline, so each record is
 * a PreAuthorisationRecord element directly under the parent. Only a getter exists, so the list is
 * filled by deserialisation.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.jakarta.xml.bind.annotation.XmlList;
import hidden.org.simpleframework.xml.ElementList;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@NoArgsConstructor
@Accessors(fluent = true)
public class PreAuthorisationAdministration {

    @XmlElement(name = "PreAuthorisationRecord")
    @ElementList(inline = true, name = "PreAuthorisationRecord", required = false)
    @XmlList
    private List<PreAuthorisationRecord> preAuthorisationRecords;

}
