/*
 * Holds the reply to a displayed window: optional Name and Result attributes plus at most one
 * element for each kind of button press. It is mapped for both JAXB and Simple XML and read
 * through fluent accessors.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Builder
@Getter
@NoArgsConstructor
@AllArgsConstructor // For Lombok builder
@Accessors(fluent = true)
public class WindowResponse {
  @XmlAttribute(name = "Name")
  @Attribute(name = "Name", required = false)
  private String name;
  @XmlAttribute(name = "Result")
  @Attribute(name = "Result", required = false)
  private String result;
  @XmlElement(name = "ButtonPressed")
  @Element(name = "ButtonPressed", required = false)
  private ButtonPressed buttonPressed;
  /**
   * Reuses the ButtonPressed type, so a bottom-line press and a regular press have the same shape
   * and differ only in element name.
   */
  @XmlElement(name = "BottomLineButtonPressed")
  @Element(name = "BottomLineButtonPressed", required = false)
  private ButtonPressed bottomLineButtonPressed;
}
