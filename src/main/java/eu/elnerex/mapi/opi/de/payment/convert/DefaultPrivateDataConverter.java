/*
 * Converts a DefaultPrivateData element to and from XML through the Simple XML converter hooks.
 * Reading walks the element's children in document order and keeps one piece of state, the receipt
 * target chosen by the last Output child, which decides where later TextLine children go. A type
 * attribute that matches the configuration-data operation makes every unrecognised child a
 * configuration entry. Without it, the first unrecognised child hands the node to a Persister.
 * Writing drops the converter's own element and lets a plain Persister write the object into the
 * parent.
 */
package eu.elnerex.mapi.opi.de.payment.convert;

import eu.elnerex.mapi.core.api.request.TerminalAdministrationOperationType;
import eu.elnerex.mapi.opi.core.terminal.DeviceTarget;
import eu.elnerex.mapi.opi.de.payment.DefaultPrivateData;
import eu.elnerex.mapi.opi.de.payment.ProcessingUnit;
import eu.elnerex.mapi.opi.de.payment.XmlSerializer;

import hidden.org.simpleframework.xml.convert.ConvertException;
import hidden.org.simpleframework.xml.convert.Converter;
import hidden.org.simpleframework.xml.core.PersistenceException;
import hidden.org.simpleframework.xml.core.Persister;
import hidden.org.simpleframework.xml.stream.InputNode;
import hidden.org.simpleframework.xml.stream.NodeException;
import hidden.org.simpleframework.xml.stream.OutputNode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

public class DefaultPrivateDataConverter implements Converter<DefaultPrivateData> {

	public DefaultPrivateDataConverter() {
	}

	@Override
	public DefaultPrivateData read(InputNode node) throws ConvertException, PersistenceException, IOException, ClassNotFoundException, IllegalAccessException,
			InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, XMLStreamException, XmlPullParserException {
		DefaultPrivateData defaultPrivateData = new DefaultPrivateData();
		if (node.getAttribute("type") != null && node.getAttribute("type").getValue().equals(TerminalAdministrationOperationType.CONFIG_DATA.description())) {
			defaultPrivateData.type(node.getAttribute("type").getValue());
			InputNode next;
			DeviceTarget deviceTarget = null;
			while ((next = node.getNext()) != null) {
				if (next.getName().equalsIgnoreCase("ProcessingUnit")) {
					// A PUNumber that is not a decimal integer makes Integer.valueOf throw
					// NumberFormatException.
					defaultPrivateData.processingUnits()
							.add(new ProcessingUnit(Integer.valueOf(next.getAttribute("PUNumber").getValue()), next.getValue()));
				} else if (next.getName().equalsIgnoreCase("AvailableLanguages")) {
					defaultPrivateData.availableLanguages(next.getValue());
				} else if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("PrinterReceipt")) {
					deviceTarget = DeviceTarget.PRINTER_RECEIPT;
					defaultPrivateData.customerReceipt(new ArrayList<>());
				} else if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("Printer")) {
					deviceTarget = DeviceTarget.PRINTER;
					defaultPrivateData.merchantReceipt(new ArrayList<>());
				} else if (next.getName().equalsIgnoreCase("TextLine")) {
					if (DeviceTarget.PRINTER_RECEIPT.equals(deviceTarget)) {
						defaultPrivateData.addCustomerReceiptLine(next.getValue());
					} else if (DeviceTarget.PRINTER.equals(deviceTarget)) {
						defaultPrivateData.addMerchantReceiptLine(next.getValue());
					}
				} else {
					// This also catches an Output whose OutDeviceTarget is neither PrinterReceipt
					// nor Printer, which is then stored as a configuration entry named Output.
					defaultPrivateData.addConfigurationData(next.getName(), next.getValue());
				}
			}
		} else {
			// Outside the configuration-data case the loop handles only Output and TextLine
			// itself. The first other child ends the loop through the return below.
			InputNode next;
			DeviceTarget deviceTarget = null;
			while ((next = node.getNext()) != null) {
				if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("PrinterReceipt")) {
					deviceTarget = DeviceTarget.PRINTER_RECEIPT;
					defaultPrivateData.customerReceipt(new ArrayList<>());
				} else if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("Printer")) {
					deviceTarget = DeviceTarget.PRINTER;
					defaultPrivateData.merchantReceipt(new ArrayList<>());
				} else if (next.getName().equalsIgnoreCase("TextLine")) {
					if (DeviceTarget.PRINTER_RECEIPT.equals(deviceTarget)) {
						defaultPrivateData.addCustomerReceiptLine(next.getValue());
					} else if (DeviceTarget.PRINTER.equals(deviceTarget)) {
						defaultPrivateData.addMerchantReceiptLine(next.getValue());
					}
				} else {
					// The Persister reads the rest of the node non-strictly, so unmatched elements
					// are ignored. It reads into the same object, so receipt lines gathered earlier
					// in this loop are kept in the returned object.
					Persister persister = new Persister(XmlSerializer.instance().matcher());
					return persister.read(defaultPrivateData, node, false);
				}
			}
		}
		return defaultPrivateData;
	}

	@Override
	public void write(OutputNode node, DefaultPrivateData defaultPrivateData) throws ConvertException, PersistenceException, NodeException, IOException,
			IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, XMLStreamException, XmlPullParserException {

		// The parent has to be fetched before remove() detaches the node. The Persister then
		// writes the object as a sibling element in its place, using the object's own annotations
		// and not this converter again.
		OutputNode parent = node.getParent();
		node.remove();

		Persister persister = new Persister();

		persister.write(defaultPrivateData, parent);

	}
}
