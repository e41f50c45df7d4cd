/*
 * Carries the contents of one terminal display window as an XML transfer object, mapped through
 * both JAXB and Simple XML annotations so either serializer reads and writes the same attribute
 * and element names. Instances come from the Lombok builder, the no-args or all-args constructor,
 * or the two-argument constructor below. They are read back through fluent accessors such as
 * targetWindow() rather than get-prefixed getters.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.request.type.ScreenBeep;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.List;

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
public class Window {
  /**
   * Stored as targetWindow but written as the Name attribute; every field is optional on the
   * Simple XML side.
   */
  @XmlAttribute(name = "Name")
  @Attribute(name = "Name", required = false)
  private String targetWindow;
  @XmlAttribute(name = "Timeout")
  @Attribute(name = "Timeout", required = false)
  private Integer timeout;
  @XmlAttribute(name = "DelayedResponse")
  @Attribute(name = "DelayedResponse", required = false)
  protected Boolean delayedResponse;
  @XmlAttribute(name = "ScreenBeep")
  @Attribute(name = "ScreenBeep", required = false)
  private ScreenBeep screenBeep;
  /**
   * Inline list: each string becomes its own DisplayLine element directly inside Window, with no
   * wrapping element.
   */
  @XmlElement(name = "DisplayLine")
  @ElementList(entry = "DisplayLine", inline = true, required = false)
  private List<String> displayLines;
  @XmlElement(name = "Button")
  @ElementList(entry = "Button", inline = true, required = false)
  private List<Button> buttons;
  @XmlElement(name = "BottomLineButton")
  @Element(name = "BottomLineButton", required = false)
  protected BottomLineButton bottomLineButton;
  @XmlElement(name = "E-ReceiptUrl")
  @Element(name = "E-ReceiptUrl", required = false)
  private String eReceiptUrl;

  /**
   * Sets only the window name and display lines, leaving every other field null.
   */
  public Window(String targetWindow, List<String> displayLines) {
    this.targetWindow = targetWindow;
    this.displayLines = displayLines;
  }
}
