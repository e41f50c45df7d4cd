/*
 * Holds the authorisation attributes of a terminal response, each mapped onto an XML attribute for
 * both JAXB and Simple XML. Every attribute is optional on the Simple XML side. Lombok supplies
 * fluent getters, both constructors and a builder, while receipt copies are stored as text and
 * read as a number.
 */
package eu.elnerex.mapi.opi.core;

import eu.elnerex.mapi.opi.core.util.UsefulMethods;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class Authorisation {
    @XmlAttribute(name = "TimeStamp")
    @Attribute(name = "TimeStamp", required = false)
    private String timestamp;
    
    @XmlAttribute(name = "ApprovalCode")
    @Attribute(name = "ApprovalCode", required = false)
    private String approvalCode;
    
    @XmlAttribute(name = "Token")
    @Attribute(name = "Token", required = false)
    private String token;
    
    @XmlAttribute(name = "CardToken")
    @Attribute(name = "CardToken", required = false)
    private String cardToken;
    
    @XmlAttribute(name = "MaskedCardNumber")
    @Attribute(name = "MaskedCardNumber", required = false)
    private String maskedCardNumber;
    
    @XmlAttribute(name = "AcquirerBatch")
    @Attribute(name = "AcquirerBatch", required = false)
    private String acquirerBatch;
    
    @XmlAttribute(name = "CardCircuit")
    @Attribute(name = "CardCircuit", required = false)
    private String cardCircuit;
    
    /**
     * Kept as the raw attribute text. Read it through the hand-written receiptCopies(), which
     * parses it.
     */
    @XmlAttribute(name = "ReceiptCopies")
    @Attribute(name = "ReceiptCopies", required = false)
    private String receiptCopies;
    
    /**
     * The XML attribute is RequestSignature, but the field and its getter name it the customer
     * signature. Like the other boolean flags, it stays false when the attribute is absent or the
     * builder does not set it.
     */
    @XmlAttribute(name = "RequestSignature")
    @Attribute(name = "RequestSignature", required = false)
    private boolean requestCustomerSignature;
    
    @XmlAttribute(name = "RequestMerchantSignature")
    @Attribute(name = "RequestMerchantSignature", required = false)
    private boolean requestMerchantSignature;
    
    @XmlAttribute(name = "RequestIdentification")
    @Attribute(name = "RequestIdentification", required = false)
    private boolean requestCustomerIdentification;
    
    @XmlAttribute(name = "SuppressPrintVat")
    @Attribute(name = "SuppressPrintVat", required = false)
    private boolean suppressPrintVat;
    
    @XmlAttribute(name = "SuppressPrintAmount")
    @Attribute(name = "SuppressPrintAmount", required = false)
    private boolean suppressPrintAmount;
    
    @XmlAttribute(name = "TrxReferenceNumber")
    @Attribute(name = "TrxReferenceNumber", required = false)
    private String trxReferenceNumber;


    /**
     * Lombok generates no getter here because a method with this name already exists, so callers
     * get an int. Text that UsefulMethods.notAnEmptyString accepts is parsed, so "2" gives 2;
     * anything it rejects gives -1. Non-numeric text such as "two" makes parseInt throw
     * NumberFormatException.
     */
    public int receiptCopies() {
        if (UsefulMethods.notAnEmptyString(receiptCopies)) {
            return Integer.parseInt(receiptCopies);
        }
        else return -1;
    }


}
