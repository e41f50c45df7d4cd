/*
 * Device request message extending AbstractMessage with optional Output and Input child elements.
 * The Output element is tested for customer display text.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.jakarta.xml.bind.annotation.XmlRootElement;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@XmlRootElement
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@Root(name = "DeviceRequest")
public class DeviceRequest extends AbstractMessage {
    @XmlElement(name = "Output")
    @Element(name = "Output", required = false)
    private Output output;

    @XmlElement(name = "Input")
    @Element(name = "Input", required = false)
    private Input input;

    /**
     * Returns true only when Output is present and has a main text or a sub text. For example, an
     * Output with both texts null gives false, as does no Output at all. Output is checked first
     * so the text getters never run on a null object.
     */
    public boolean hasCustomerDisplayOutput() {
        return output != null && (output.mainText() != null || output.subText() != null);
    }

    public Input input() {
        return input;
    }

    public Output output() {
        return output;
    }

}
