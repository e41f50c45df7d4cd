/*
 * Reads a PrivateDataResponse element from terminal XML. If the element's own text contains an
 * equals sign, that text is stored whole as a key-value string and no children are read. Otherwise
 * the children are walked in order, with case-insensitive name matching, and copied into the
 * response. The last Output child chooses which receipt list, customer or merchant, receives later
 * TextLine children.
 */
package eu.elnerex.mapi.opi.de.payment.convert;

import eu.elnerex.mapi.opi.core.terminal.DeviceTarget;
import eu.elnerex.mapi.opi.de.payment.PrivateDataResponse;
import eu.elnerex.mapi.opi.de.payment.administration.NFCData;

import hidden.org.simpleframework.xml.convert.Converter;
import hidden.org.simpleframework.xml.stream.InputNode;
import hidden.org.simpleframework.xml.stream.Node;
import hidden.org.simpleframework.xml.stream.OutputNode;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

public class PrivateDataResponseConverter implements Converter<PrivateDataResponse> {

	@Override
	public PrivateDataResponse read(final InputNode node) throws IOException, XMLStreamException, XmlPullParserException {

		final PrivateDataResponse privateDataResponse = new PrivateDataResponse();
		final String value = node.getValue();
		// For example, a value of "a=1" goes to setKeyValue. Any child elements are then never
		// visited.
		if (value != null && value.contains("=")) {
			privateDataResponse.setKeyValue(value);
		} else {
			InputNode next;
			DeviceTarget deviceTarget = null;
			// Children whose names match none of the branches are skipped, so unknown elements do
			// not fail the read.
			while ((next = node.getNext()) != null) {
				if (next.getName().equalsIgnoreCase("HashData")) {
					privateDataResponse.hashData(next.getValue());
				} else if (next.getName().equalsIgnoreCase("CardHolderAuthentication")) {
					privateDataResponse.cardHolderAuthentication(next.getValue());
				} else if (next.getName().equalsIgnoreCase("NFCData")) {
					// The first child of NFCData is used only when it is UID. Any other child is
					// ignored, and an NFCData without children is skipped.
					final Node next1 = next.getNext();
					if (next1 != null && next1.getName().equalsIgnoreCase("UID")) {
						privateDataResponse.nfcData(new NFCData(next1.getValue()));
					}
				} else if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("PrinterReceipt")) {
					deviceTarget = DeviceTarget.PRINTER_RECEIPT;
					privateDataResponse.setCustomerReceipt(new ArrayList<>());
				} else if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("Printer")) {
					deviceTarget = DeviceTarget.PRINTER;
					privateDataResponse.setMerchantReceipt(new ArrayList<>());
				} else if (next.getName().equalsIgnoreCase("TextLine")) {
					if (DeviceTarget.PRINTER_RECEIPT.equals(deviceTarget)) {
						privateDataResponse.addCustomerReceiptLine(next.getValue());
					} else if (DeviceTarget.PRINTER.equals(deviceTarget)) {
						privateDataResponse.addMerchantReceiptLine(next.getValue());
					}
				} else if (next.getName().equalsIgnoreCase("QRCode")) {
					privateDataResponse.setQrCode(next.getValue());
				} else if (next.getName().equalsIgnoreCase("DigitalReceiptURLExpirationDate")) {
					privateDataResponse.setDigitalReceiptUrlExpirationDate(next.getValue());
				}

			}
		}

		return privateDataResponse;
	}

	@Override
	public void write(final OutputNode node, final PrivateDataResponse o) {

	}
}
