/*
 * Turns a private-data XML element into a DefaultPrivateData and back. read picks one of two
 * passes by the element's type attribute. For the config-data type it sorts each child into
 * processing units, available languages, receipt lines or generic configuration entries. Otherwise
 * it collects receipt lines and text, and hands the rest of the element to a Persister. In both
 * passes an Output child chooses which receipt the following TextLine children join. write
 * replaces the element with a Persister serialization of the value under the element's parent.
 */
package eu.elnerex.mapi.core.api.response.result.privateData.convert;

import eu.elnerex.mapi.core.api.request.TerminalAdministrationOperationType;
import eu.elnerex.mapi.core.api.response.result.DeviceTarget;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.api.response.result.privateData.ProcessingUnit;
import eu.elnerex.mapi.core.util.XmlSerializer;

import hidden.javax.xml.stream.XMLStreamException;
import hidden.org.simpleframework.xml.convert.ConvertException;
import hidden.org.simpleframework.xml.convert.Converter;
import hidden.org.simpleframework.xml.core.PersistenceException;
import hidden.org.simpleframework.xml.core.Persister;
import hidden.org.simpleframework.xml.stream.InputNode;
import hidden.org.simpleframework.xml.stream.NodeException;
import hidden.org.simpleframework.xml.stream.OutputNode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.util.ArrayList;

public class DefaultPrivateDataConverter implements Converter<DefaultPrivateData> {

    @Override
    public DefaultPrivateData read(InputNode node) throws Exception {
        DefaultPrivateData response = new DefaultPrivateData();
        // Current receipt target, set by each recognised Output child and read by later TextLine
        // children; it is null until the first such Output, so TextLine children before it are
        // dropped.
        DeviceTarget outDevice = null;
        // The config-data pass runs only when the type attribute exactly equals CONFIG_DATA's
        // description, which is a case-sensitive match; a missing attribute or any other value
        // takes the else pass.
        if((node.getAttribute("type") != null) &&
                                                    node.getAttribute("type")
                                                        .getValue().equals(TerminalAdministrationOperationType.CONFIG_DATA.description())) {
            response.type(node.getAttribute("type").getValue());
            // Children are pulled one by one from the parent until getNext returns null.
            InputNode next = node.getNext();
            while (next != null) {
                if ( next.getName().equalsIgnoreCase("ProcessingUnit")) {
                    // PUNumber is parsed as an Integer, so a non-numeric value throws
                    // NumberFormatException out of read; the element text becomes the unit's
                    // value.
                    response.processingUnits()
                            .add(new ProcessingUnit(
                                    Integer.valueOf(next.getAttribute("PUNumber").getValue()),
                                    next.getValue()));
                } else if ( next.getName().equalsIgnoreCase("AvailableLanguages")) {
                    response.availableLanguages(next.getValue());
                }
                else if ( next.getName().equalsIgnoreCase("Output") &&
                                            next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("PrinterReceipt")) {
                    outDevice = DeviceTarget.PRINTER_RECEIPT;
                    // Target names compare ignoring case, so "printerreceipt" also matches; the
                    // response gets a new empty customer receipt list before its lines arrive.
                    response.customerReceipt(new ArrayList<>());
                } else if ( next.getName().equalsIgnoreCase("Output") &&
                        next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("Printer")) {
                    outDevice = DeviceTarget.PRINTER;
                    response.merchantReceipt(new ArrayList<>());
                }
                else if ( next.getName().equalsIgnoreCase("TextLine") ){
                    if (DeviceTarget.PRINTER_RECEIPT.equals(outDevice))
                        response.addCustomerReceiptLine(next.getValue());
                    else if (DeviceTarget.PRINTER.equals(outDevice))
                        response.addMerchantReceiptLine(next.getValue());
                }
                else {
                    // Any other child is stored by its element name and text as configuration
                    // data, including an Output whose target is neither PrinterReceipt nor
                    // Printer.
                    response.addConfigurationData(next.getName(), next.getValue());
                }
                next = node.getNext();
            }
        }
        else {
            // Outside the config-data type, no processing units, languages or configuration
            // entries are read by this loop.
            InputNode next = node.getNext();
            while (next != null) {
                if (next.getName().equalsIgnoreCase("Output") &&
                        next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("PrinterReceipt")) {
                    outDevice = DeviceTarget.PRINTER_RECEIPT;
                    response.customerReceipt(new ArrayList<>());
                } else if ( next.getName().equalsIgnoreCase("Output") &&
                        next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("Printer")) {
                    outDevice = DeviceTarget.PRINTER;
                    response.merchantReceipt(new ArrayList<>());
                }
                else if ( next.getName().equalsIgnoreCase("TextLine") ){
                    if (DeviceTarget.PRINTER_RECEIPT.equals(outDevice))
                        response.addCustomerReceiptLine(next.getValue());
                    else if (DeviceTarget.PRINTER.equals(outDevice))
                        response.addMerchantReceiptLine(next.getValue());
                }
                else if (next.getName().equalsIgnoreCase("Text")){
                    response.text(next.getValue());
                }
                else {
                    // The remaining elements are read into the values already gathered in response
                    // by the Persister, built with the shared matcher; strict is false, so
                    // elements without a mapping are ignored.
                    return new Persister(XmlSerializer.instance().matcher()).read(response, node, false);
                }
                next = node.getNext();
            }

        }
        // Reached after the config-data pass, or when every child in the other pass was Output,
        // TextLine or Text.
        return response;
    }

    @Override
    public void write(OutputNode node, DefaultPrivateData value) throws Exception {

        // The parent is captured before remove() detaches this node. Unlike read, the value is
        // then written under the parent by a Persister built without the shared matcher.
        OutputNode parent = node.getParent();
        node.remove();
        Persister persister = new Persister();
        persister.write(value,parent);
    }

}
