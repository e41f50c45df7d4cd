/*
 * Adds the OverallResult attribute and an optional Diagnosis element to every response, and
 * exposes the result as an OverallResultType.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
public abstract class AbstractResponse extends AbstractMessage {

    /**
     * Simple XML's required setting defaults to true, so that mapper rejects a response without
     * OverallResult.
     */
    @XmlAttribute (name = "OverallResult")
    @Attribute(name = "OverallResult")
    private String overallResult;

    @XmlElement (name = "Diagnosis")
    @Element(name = "Diagnosis", required = false)
    private Diagnosis diagnosis;

    public Diagnosis diagnosis() {
        return diagnosis;
    }

    /**
     * Maps the raw string to its enum through findByValue and unwraps it with get().
     */
    public OverallResultType overallResultType() {
        return OverallResultType.findByValue(overallResult).get();
    }

}
