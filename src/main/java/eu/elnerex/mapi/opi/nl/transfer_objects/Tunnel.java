/*
 * Card tunnel exchange holding the slot number, command, response and card status, all as optional
 * string elements. Instances are built through the builder or the all-args constructor and read
 * through fluent getters such as cardSlotNo(). None of the four elements is required on the Simple
 * XML side, so any of them may be null after parsing.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Getter
@Accessors(fluent = true)
public class Tunnel {

    /**
     * The all-args constructor takes cardSlotNo, command, response and cardStatus in declaration
     * order.
     */
    @XmlElement(name = "CardSlotNo")
    @Element(name = "CardSlotNo", required = false)
    private String cardSlotNo;

    @XmlElement(name = "Command")
    @Element(name = "Command", required = false)
    private String command;

    @XmlElement(name = "Response")
    @Element(name = "Response", required = false)
    private String response;

    @XmlElement(name = "CardStatus")
    @Element(name = "CardStatus", required = false)
    private String cardStatus;

}
