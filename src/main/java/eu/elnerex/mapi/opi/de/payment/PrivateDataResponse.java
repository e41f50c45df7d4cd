/*
 * Holds the private-data block of a terminal response, such as receipt lines, QR code, cardholder
 * authentication and NFC data. Through @Convert, and the matching registry binding in
 * XmlSerializer, the XML library hands this class to PrivateDataResponseConverter, while the
 * @Element annotations describe the optional fields. The key value and both receipt lists carry no
 * annotation and are filled through their setters and add methods.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.opi.de.payment.administration.NFCData;
import eu.elnerex.mapi.opi.de.payment.convert.PrivateDataResponseConverter;

import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;
import hidden.org.simpleframework.xml.convert.Convert;

import java.util.List;

@Root(name = "PrivateData")
@Convert(PrivateDataResponseConverter.class)
public class PrivateDataResponse {

    private String keyValue;
    private List<String> merchantReceipt;
    private List<String> customerReceipt;

    @Element(name = "QRCode", required = false)
    private String qrCode;

    @Element(name = "DigitalReceiptURLExpirationDate", required = false)
    private String digitalReceiptUrlExpirationDate;

    @Element(name = "CardHolderAuthentication", required = false)
    private String cardHolderAuthentication;

    @Element(name = "HashData", required = false)
    private String hashData;

    @Element(name = "NFCData", required = false)
    private NFCData nfcData;

    /**
     * Does nothing until setCustomerReceipt has supplied a list; the line is appended to that same
     * list object, so whoever passed it in sees the new line too.
     */
    public void addCustomerReceiptLine(String line) {
        if (customerReceipt != null) {
            customerReceipt.add(line);
        }
    }

    /**
     * Same rule as for customer lines: the line is silently dropped while the merchant list is
     * null.
     */
    public void addMerchantReceiptLine(String line) {
        if (merchantReceipt != null) {
            merchantReceipt.add(line);
        }
    }

    public String cardHolderAuthentication() {
        return cardHolderAuthentication;
    }

    public void cardHolderAuthentication(String cha) {
        this.cardHolderAuthentication = cha;
    }

    /**
     * Returns the UID of the NFC data, or null when no NFC data was set.
     */
    public String cardUID() {
        if (nfcData != null) {
            return nfcData.UID;
        }
        return null;
    }

    /**
     * May be null when no list was set; the stored list itself is returned, so changes made
     * through it reach this object.
     */
    public List<String> getCustomerReceipt(){
        return this.customerReceipt;
    }

    public String getDigitalReceiptUrlExpirationDate() {
        return digitalReceiptUrlExpirationDate;
    }

    public String getKeyValue() {
        return keyValue;
    }
    public List<String> getMerchantReceipt(){
        return this.merchantReceipt;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String hashData() {
        return hashData;
    }

    public void hashData(String hashData) {
        this.hashData = hashData;
    }

    public void nfcData(NFCData nfcData) {
        this.nfcData = nfcData;
    }

    public void setCustomerReceipt(List<String> customerReceipt) {
        this.customerReceipt = customerReceipt;
    }

    public void setDigitalReceiptUrlExpirationDate(String digitalReceiptUrlExpirationDate) {
        this.digitalReceiptUrlExpirationDate = digitalReceiptUrlExpirationDate;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setMerchantReceipt(List<String> merchantReceipt) {
        this.merchantReceipt = merchantReceipt;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
