/*
 * Tender data parsed from the response XML. It holds the language code, total amount, optional
 * Authorisation and two correlation IDs, and it converts the Authorisation into the core
 * AuthorisationResponse. Both constructors are private, so code outside the class builds instances
 * through the builder, while the XML binders use the private no-arg constructor.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.payment.AuthorisationResponse;
import eu.elnerex.mapi.opi.core.Authorisation;
import eu.elnerex.mapi.opi.nl.util.TotalAmountConverter;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.convert.Convert;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

/**
 * The private all-args constructor is reachable only from the hand-written build() below.
 */
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Builder
public class Tender {

    @Attribute(name = "LanguageCode", required = false)
    @XmlAttribute(name = "LanguageCode")
    private String languageCode;

    /**
     * On the Simple XML side, TotalAmountConverter handles this element because TotalAmount itself
     * carries only JAXB annotations.
     */
    @Element(name = "TotalAmount", required = false)
    @XmlElement(name = "TotalAmount")
    @Convert(TotalAmountConverter.class)
    private TotalAmount totalAmount;

    /**
     * There is no getter for this field; callers see it only through authorisationResponse().
     */
    @Element(name = "Authorisation", required = false)
    @XmlElement(name = "Authorisation")
    private Authorisation authorisation;

    @Element(name = "HostCorrelationID", required = false)
    @XmlElement(name = "HostCorrelationID")
    private String hostCorrelationID;

    @Element(name = "POSCorrelationID", required = false)
    @XmlElement(name = "POSCorrelationID")
    private String posCorrelationID;

    /**
     * Lombok fills in this builder's setters and keeps the hand-written build(). The arguments
     * must stay in field declaration order, which is the order Lombok gives the all-args
     * constructor parameters.
     */
    public static class TenderBuilder {
        public Tender build() {
            return new Tender(languageCode, totalAmount, authorisation, hostCorrelationID, posCorrelationID);
        }
    }

    /**
     * Returns null, not an empty object, when the XML had no Authorisation element, so callers
     * must check for null.
     */
    public AuthorisationResponse authorisationResponse() {
        AuthorisationResponse authorisationResponse = null;

        if(authorisation != null) {
            // Passes fourteen Authorisation values positionally, so the argument order must match
            // the AuthorisationResponse constructor's parameter order.
            authorisationResponse = new AuthorisationResponse(
                    authorisation.timestamp(),
                    authorisation.approvalCode(),
                    authorisation.maskedCardNumber(),
                    authorisation.acquirerBatch(),
                    authorisation.cardCircuit(),
                    authorisation.receiptCopies(),
                    authorisation.requestCustomerSignature(),
                    authorisation.requestMerchantSignature(),
                    authorisation.requestCustomerIdentification(),
                    authorisation.suppressPrintVat(),
                    authorisation.suppressPrintAmount(),
                    authorisation.trxReferenceNumber(),
                    authorisation.token(),
                    authorisation.cardToken());
        }

        return authorisationResponse;
    }

    public String hostCorrelationID() {
        return hostCorrelationID;
    }

    public String languageCode() {
        return languageCode;
    }

    public String posCorrelationID() {
        return posCorrelationID;
    }

    public TotalAmount totalAmount() {
        return totalAmount;
    }
}
