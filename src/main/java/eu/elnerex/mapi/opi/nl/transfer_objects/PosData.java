/*
 * Carries the POS-side fields of a request, mapped to XML for two libraries at once. Each field
 * has a JAXB-style and a Simple XML annotation with the same name, marking it as an attribute or a
 * child element. An instance initializer sets the three printer statuses to the available value
 * and stamps the current time, so these are in place before any other field is set. Lombok
 * supplies fluent accessors, while hand-written readers turn the stored strings back into a Date
 * and status enums.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.response.result.PrinterStatusType;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@NoArgsConstructor
@Getter
@Setter
@Accessors(fluent = true)
public class PosData {

    /**
     * SimpleDateFormat keeps mutable state, so this one shared instance is only used inside blocks
     * synchronized on it. The pattern has no zone, so the JVM's default time zone applies both
     * when formatting and when parsing.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    @XmlElement(name = "AcquirerDiscretionaryData")
    @Element(name = "AcquirerDiscretionaryData", required = false)
    private String acquirerDiscretionaryData;

    @XmlElement(name = "Adjustment")
    @Element(name = "Adjustment", required = false)
    private Boolean adjustment;

    @XmlAttribute(name = "ApprovalCode")
    @Attribute(name = "ApprovalCode", required = false)
    private String approvalCode;

    @XmlAttribute(name = "FullReport")
    @Attribute(name = "FullReport", required = false)
    private Boolean fullReport;

    @XmlAttribute(name = "IncludeCardTunnel", required = false)
    @Attribute(name = "IncludeCardTunnel", required = false)
    private Boolean includeCardTunnel;

    @XmlAttribute(name = "IncludeFlexo", required = false)
    @Attribute(name = "IncludeFlexo", required = false)
    private Boolean includeFlexo;

    @XmlAttribute(name = "LanguageCode")
    @Attribute(name = "LanguageCode", required = false)
    private String languageCode;

    @XmlElement(name = "MyCCVShopLocationID")
    @Element(name = "MyCCVShopLocationID", required = false)
    private String myCCVShopLocationID;

    @XmlAttribute(name = "RelatedRequestType")
    @Attribute(name = "RelatedRequestType", required = false)
    private String relatedRequestType;

    @XmlAttribute(name = "RequestListOfOpenPreAuthorisations")
    @Attribute(name = "RequestListOfOpenPreAuthorisations", required = false)
    private Boolean requestListOfOpenPreAuthorisations;

    @XmlAttribute(name = "RequestToken", required = false)
    @Attribute(name = "RequestToken", required = false)
    private Boolean requestToken;

    @XmlAttribute(name = "RequestTransactionInformation")
    @Attribute(name = "RequestTransactionInformation", required = false)
    private Boolean requestTransactionInformation;

    @XmlElement(name = "ShiftNumber")
    @Element(name = "ShiftNumber", required = false)
    private String shiftNumber;

    /**
     * Primitive, so it is false unless set and never null, unlike the Boolean fields here, which
     * stay null until set.
     */
    @XmlElement(name = "SupportOfPartialApproval")
    @Element(name = "SupportOfPartialApproval", required = false)
    private boolean supportOfPartialApproval;

    @XmlAttribute(name = "Token")
    @Attribute(name = "Token", required = false)
    private String token;

    /**
     * The three status fields hold the string value of a PrinterStatusType rather than the enum
     * itself; the readers below look the enum up again.
     */
    @XmlElement(name = "PrinterStatus")
    @Element(name = "PrinterStatus", required = false)
    private String printerStatus;

    @XmlElement(name = "JournalPrinterStatus")
    @Element(name = "JournalPrinterStatus", required = false)
    private String journalPrinterStatus;

    @XmlElement(name = "E-JournalStatus")
    @Element(name = "E-JournalStatus", required = false)
    private String eJournalStatus;

    @XmlElement(name = "POSTimeStamp")
    @Element(name = "POSTimeStamp", required = false)
    private String posTimeStamp;

    @XmlElement(name = "MerchantReference")
    @Element(name = "MerchantReference", required = false)
    private String merchantReference;

    {
        // Runs before the body of each constructor; the merchant-reference constructor reaches it
        // through this(), so these defaults exist before that field is assigned.
        printerStatus = PrinterStatusType.AVAILABLE.value();
        journalPrinterStatus = PrinterStatusType.AVAILABLE.value();
        eJournalStatus = PrinterStatusType.AVAILABLE.value();
        synchronized (simpleDateFormat) {
            posTimeStamp = simpleDateFormat.format(new Date());
        }
    }

    public PosData(String merchantReference) {
        this();
        this.merchantReference = merchantReference;

    }

    /**
     * Parses the stored text with the same pattern that wrote it; it throws ParseException if the
     * stored text does not fit that pattern.
     */
    public Date posTimeStamp() throws ParseException {
        synchronized (simpleDateFormat) {
            return simpleDateFormat.parse(posTimeStamp);
        }
    }

    /**
     * Maps the stored string back to its enum through findByValue; the result is unwrapped with
     * get() and cast, so the string must be one that lookup recognises.
     */
    public PrinterStatusType printerStatus() {
        return (PrinterStatusType) PrinterStatusType.findByValue(printerStatus).get();
    }

    public PrinterStatusType journalPrinterStatus() {
        return (PrinterStatusType) PrinterStatusType.findByValue(journalPrinterStatus).get();
    }

    public PrinterStatusType eJournalStatus() {
        return (PrinterStatusType) PrinterStatusType.findByValue(eJournalStatus).get();
    }

}
