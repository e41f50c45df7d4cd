/*
 * Models the PrivateData element of a response: card holder authentication, receipt data, NFC and
 * age verification details, hash data and a QR code. The class names a custom converter through
 * @Convert, so when Simple XML runs with an annotation strategy that converter governs reading and
 * writing rather than the field annotations alone. Lombok adds fluent getters and setters that
 * return this for chaining.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import eu.elnerex.mapi.core.api.response.result.AgeVerification;
import eu.elnerex.mapi.core.api.response.result.NFCData;
import eu.elnerex.mapi.core.api.response.result.privateData.convert.PrivateDataResponseConverter;

import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;
import hidden.org.simpleframework.xml.convert.Convert;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Root(name = "PrivateData")
@Convert(PrivateDataResponseConverter.class)
@NoArgsConstructor
@Getter
@Setter
@Accessors(chain = true, fluent = true)
public class PrivateDataResponse {

    @Element(name = "CardHolderAuthentication", required = false)
    private String cardHolderAuthentication;

    @Element(name = "EMVCustomerReceiptData", required = false)
    private String emvCustomerReceiptData;

    @Element(name = "NFCData", required = false)
    private NFCData nfcData;

    @Element(name = "AgeVerification", required = false)
    private AgeVerification ageVerification;

    @Element(name = "DigitalReceiptURLExpirationDate", required = false)
    private String digitalReceiptUrlExpirationDate;

    @Element(name = "HashData", required = false)
    private String hashData;

    /**
     * The customerReceipt, merchantReceipt and keyValue fields carry no Simple XML annotation and
     * start as null until their setters are called.
     */
    private List<String> customerReceipt;

    private List<String> merchantReceipt;

    @Element(name = "QRCode", required = false)
    private String qrCode;

    private String keyValue;

    /**
     * Drops the line silently while customerReceipt is null, so a list must be set first; for
     * example customerReceipt(new ArrayList<>()) followed by addCustomerReceiptLine("A") leaves
     * [A].
     */
    public void addCustomerReceiptLine(String line) {
        if (this.customerReceipt != null) {
            this.customerReceipt.add(line);
        }
    }

    /**
     * Same rule as for customer lines: nothing is added until a merchant receipt list has been
     * set.
     */
    public void addMerchantReceiptLine(String line) {
        if (this.merchantReceipt != null) {
            this.merchantReceipt.add(line);
        }
    }

    /**
     * Returns the UID held in the NFC data, or null when no NFCData element was set.
     */
    public String cardUID() {
        if (nfcData != null) {
            return nfcData.UID;
        } else {
            return null;
        }
    }
}
