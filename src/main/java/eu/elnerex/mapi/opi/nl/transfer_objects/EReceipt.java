/*
 * Holds an e-receipt URL as element text and its numeric UrlResult attribute, both optional.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.payment.eReceipt.EReceiptUrlStatus;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

public class EReceipt {

    @XmlValue
    @Text(required = false)
    private String url;

    @XmlAttribute(name = "UrlResult")
    @Attribute(name = "UrlResult", required = false)
    private Integer status;

    /**
     * Converts the raw integer to its decimal string, so 2 becomes "2", and looks that string up
     * in EReceiptUrlStatus; an absent attribute returns null without any lookup.
     */
    public EReceiptUrlStatus status() {
        return status == null ? null : EReceiptUrlStatus.findByValue(status.toString());
    }

    @Override
    public String toString() {
        return "EReceipt{" +
                "url ='" + url + '\'' +
                ", status ='" + status() + '\'';
    }

    public String url() {
        return url;
    }
}
