/*
 * XML mapping of a terminal output block: the target device, the result, text lines, and
 * optionally a QR code and a digital receipt URL expiration. OpiOutputStateMachine reads the text
 * lines and target to decide what to display. It has fluent getters only, so values come from the
 * serializer or the all-args constructor.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.api.response.result.DeviceTarget;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Accessors(fluent = true)
public class Output {
    @Attribute(name = "OutDeviceTarget", required = false)
    private DeviceTarget deviceTarget;
    @Attribute(name = "OutResult", required = false)
    private String result;
    @ElementList(entry = "TextLine", inline = true, required = false)
    private List<String> textLines = new ArrayList<>();

    @Element(name = "QRCode", required = false)
    private String qrCode;

    @Element(name = "DigitalReceiptURLExpirationDate", required = false)
    private String digitalReceiptUrlExpirationDate;

    @Override
    public String toString() {
        // Only the text lines and target are included, not the result, QR code or expiration.
        return "Output{" +
                "textLines=" + textLines +
                ", deviceTarget='" + deviceTarget + '\'' +
                '}';
    }
}
