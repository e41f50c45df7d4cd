/*
 * Holds the authorisation attributes of a terminal message as strings that Simple XML fills from
 * the XML attributes named in each annotation. Lombok adds fluent getters such as acquirerId(),
 * and there are no setters. Every attribute is optional, so an absent one stays null.
 */
package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Attribute;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
public class Authorisation {
    @Attribute(name = "AcquirerID", required = false)
    private String acquirerId;
    @Attribute(name = "ActionCode", required = false)
    private String actionCode;
    @Attribute(name = "ApprovalCode", required = false)
    private String approvalCode;
    @Attribute(name = "AuthorisationType", required = false)
    private String authorisationType;
    /**
     * The XML names do not always match the fields: "Merchant" fills merchantId, and "CardPAN"
     * fills tenderAuthorisationCardPan.
     */
    @Attribute(name = "Merchant", required = false)
    private String merchantId;
    @Attribute(name = "ReceiptNumber", required = false)
    private String receiptNumber;
    @Attribute(name = "ReturnCode", required = false)
    private String returnCode;
    @Attribute(name = "CardPAN", required = false)
    private String tenderAuthorisationCardPan;
    @Attribute(name = "TimeStamp", required = false)
    private String timestamp;
}
