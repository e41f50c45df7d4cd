/*
 * Reads a private-data response element into a PrivateDataResponse. If the element's own text
 * holds an '=', the text is kept whole as a key-value string and no children are read. Otherwise
 * each child is matched by name, ignoring case, to a response field. Output children pick the
 * customer or merchant receipt that later TextLine children join. An AgeVerification child is
 * expanded through createAgeVerification, which checks names against the fixed list built in the
 * constructor.
 */
package eu.elnerex.mapi.core.api.response.result.privateData.convert;

import eu.elnerex.mapi.core.api.response.result.AgeVerification;
import eu.elnerex.mapi.core.api.response.result.DeviceTarget;
import eu.elnerex.mapi.core.api.response.result.NFCData;
import eu.elnerex.mapi.core.api.response.result.privateData.PrivateDataResponse;

import hidden.javax.xml.stream.XMLStreamException;
import hidden.org.simpleframework.xml.convert.Converter;
import hidden.org.simpleframework.xml.stream.InputNode;
import hidden.org.simpleframework.xml.stream.Node;
import hidden.org.simpleframework.xml.stream.OutputNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PrivateDataResponseConverter implements Converter<PrivateDataResponse> {

    /**
     * Element names that createAgeVerification accepts. They are matched case-sensitively with
     * contains, unlike the case-insensitive checks in read.
     */
    private final List<String> ageVerificationNodes;

    @Override
    public PrivateDataResponse read(InputNode node) throws Exception {
        PrivateDataResponse response = new PrivateDataResponse();
        String text = node.getValue();
        // Example: text "a=b" is stored through keyValue and returned at once; null text or text
        // without '=' falls through to the child loop.
        if (text != null && text.contains("=")) {
            response.keyValue(text);
            return response;
        }
        InputNode next = node.getNext();
        // This stays null until a recognised Output child, so any TextLine before it is dropped.
        DeviceTarget outDevice = null;
        while (next != null) {
            if (next.getName().equalsIgnoreCase("HashData")) {
                response.hashData(next.getValue());
            } else if (next.getName().equalsIgnoreCase("CardHolderAuthentication")) {
                response.cardHolderAuthentication(next.getValue());
            } else if (next.getName().equalsIgnoreCase("EMVCustomerReceiptData")) {
                response.emvCustomerReceiptData(next.getValue());
            } else if (next.getName().equalsIgnoreCase("NFCData")) {
                // The first child of NFCData is read here, and only a UID sets the NFC data.
                Node nextNode = next.getNext();
                if (nextNode != null && nextNode.getName().equalsIgnoreCase("UID")) {
                    response.nfcData(new NFCData(nextNode.getValue()));
                }
            } else if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("PrinterReceipt")) {
                outDevice = DeviceTarget.PRINTER_RECEIPT;
                response.customerReceipt(new ArrayList<>());
            } else if (next.getName().equalsIgnoreCase("Output") && next.getAttribute("OutDeviceTarget").getValue().equalsIgnoreCase("Printer")) {
                outDevice = DeviceTarget.PRINTER;
                response.merchantReceipt(new ArrayList<>());
            } else if (next.getName().equalsIgnoreCase("TextLine")) {
                if (DeviceTarget.PRINTER_RECEIPT.equals(outDevice))
                    response.addCustomerReceiptLine(next.getValue());
                else if (DeviceTarget.PRINTER.equals(outDevice))
                    response.addMerchantReceiptLine(next.getValue());
            } else if (next.getName().equalsIgnoreCase("QRCode")) {
                response.qrCode(next.getValue());
            } else if (next.getName().equalsIgnoreCase("DigitalReceiptURLExpirationDate")) {
                response.digitalReceiptUrlExpirationDate(next.getValue());
            } else if (next.getName().equalsIgnoreCase("AgeVerification")) {
                // createAgeVerification reads the child elements of AgeVerification itself and stops
                // at the first one not in ageVerificationNodes.
                response.ageVerification(createAgeVerification(next));
            }

            // Children with any other name are skipped without error, including an Output whose
            // target is neither PrinterReceipt nor Printer.
            next = node.getNext();
        }
        return response;
    }

    @Override
    public void write(OutputNode node, PrivateDataResponse value) {
    }

    public PrivateDataResponseConverter() {
        // The list holds seven names and is wrapped unmodifiable, so it cannot change after
        // construction.
        ageVerificationNodes = Collections.unmodifiableList(
                new ArrayList<>(
                        Arrays.asList("VerificationResult", "AgeLevel", "MSAM_CardNumber", "MSAM_ExpiryDate",
                                "MSAM_ActivationDate", "MSAM_AgeCheckSupported", "MSAM_SupportedAgeLevel")));
    }

    /**
     * Builds an AgeVerification from the children of node and fills only the builder fields whose
     * elements appear. Children are consumed in document order until one is missing from
     * ageVerificationNodes or none remain.
     */
    private AgeVerification createAgeVerification(InputNode node) throws Exception {
        // All elements are read as children of node.
        Node next = node.getNext();

        AgeVerification.AgeVerificationBuilder ageVerification = AgeVerification.builder();
        // A name in a different case, such as "agelevel", ends the loop, because contains compares
        // exactly.
        while (next != null && ageVerificationNodes.contains(next.getName())) {
            switch (next.getName()) {
                case "VerificationResult":
                    ageVerification.verificationResult(next.getValue());
                    break;
                case "AgeLevel":
                    // AgeLevel must be a decimal int: "18" gives 18, and other text throws
                    // NumberFormatException out of read.
                    ageVerification.ageLevel(Integer.parseInt(next.getValue()));
                    break;
                case "MSAM_CardNumber":
                    ageVerification.cardNumber(next.getValue());
                    break;
                case "MSAM_ExpiryDate":
                    ageVerification.expiryDate(next.getValue());
                    break;
                case "MSAM_ActivationDate":
                    ageVerification.activationDate(next.getValue());
                    break;
                case "MSAM_AgeCheckSupported":
                    // parseBoolean gives true only for "true" in any letter case, so "1" or "yes"
                    // gives false.
                    ageVerification.ageCheckSupported(Boolean.parseBoolean(next.getValue()));
                    break;
                case "MSAM_SupportedAgeLevel":
                    ageVerification.supportedAgeLevels(next.getValue());
                    break;
            }
            next = node.getNext();
        }
        return ageVerification.build();
    }
}
