/*
 * Holds one terminal service response read from XML by fromString, whose annotated fields take the
 * message's attributes and child elements, and presents it through PaymentResultConvertible. Many
 * accessors walk the PrivateData entries in document order and return the first one carrying the
 * wanted value, otherwise an empty list, FALSE, UNKNOWN or null. The version attributes reach
 * callers only through elmeVersionInfo, and only when the inherited requestType is
 * ELME_VERSION_INFO. Reconciliation totals and terminal configuration are built anew on each call
 * from the nested Reconciliation and OverallStatus elements.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.PasswordCheck;
import eu.elnerex.mapi.core.api.PasswordLevel;
import eu.elnerex.mapi.core.api.response.result.ConfigData;
import eu.elnerex.mapi.core.api.response.result.ElmeVersionInfo;
import eu.elnerex.mapi.core.api.response.result.PrinterStatusType;
import eu.elnerex.mapi.core.api.response.result.ReconciliationCardCircuitTotal;
import eu.elnerex.mapi.core.api.response.result.ReconciliationResponse;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.api.response.result.TerminalState;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.CardCircuits;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.OriginalHeader;
import eu.elnerex.mapi.core.payment.PaymentResultConvertible;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallStatus;
import eu.elnerex.mapi.opi.nl.transfer_objects.ReaderStatus;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.stream.Collectors;

public class ServiceResponse extends Response implements PaymentResultConvertible {

    @Attribute(name = "CardReadingState", required = false)
    private String cardReadingState;

    @Element(name = "Terminal", required = false)
    private Terminal terminal;

    @XmlElement(name = "OverallStatus")
    @Element(name = "OverallStatus", required = false)
    private OverallStatus overallStatus;

    @Attribute(name = "SerialNumber", required = false)
    private String serialNumber;

    @Element(name = "Authorisation", required = false)
    private Authorisation authorisation;

    @Element(name = "Reconciliation", required = false)
    private Reconciliation reconciliation;

    /**
     * Starts as an empty list, so the scans below find nothing rather than failing when no
     * PrivateData entries are bound; the list is inline, so each repeated PrivateData element adds
     * one item.
     */
    @ElementList(entry = "PrivateData", inline = true, required = false, type = DefaultPrivateData.class)
    private List<DefaultPrivateData> privateData = new ArrayList<>();

    @Attribute(name = "TerminalState", required = false)
    private String terminalState;

    // only for elme version
    @Attribute(name = "KeyGenerationNumber", required = false)
    private Integer keyGenerationNumber;
    @Attribute(name = "KeyVersionNumber", required = false)
    private Integer keyVersionNumber;
    @Attribute(name = "ProductTableVersion", required = false)
    private String productTableVersion;
    @Attribute(name = "PCIVersion", required = false)
    private Integer pCIVersion;
    @Attribute(name = "HostVersion", required = false)
    private String hostVersion;
    @Attribute(name = "RamSize", required = false)
    private Integer ramSize;
    @Attribute(name = "Version", required = false)
    private String version;
    @Attribute(name = "TerminalLocks", required = false)
    private Integer terminalLocks;
    @Attribute(name = "SkState", required = false)
    private String skState;
    /**
     * Primitive, so an absent attribute leaves false instead of null, unlike the Integer version
     * fields around it; hasMonetaryTransactions behaves the same way.
     */
    @Attribute(name = "UnauthorizedOfflineTransactions", required = false)
    private boolean unauthorizedOfflineTransactions;
    @Attribute(name = "TerminalSecurityState", required = false)
    private String terminalSecurityState;
    @Attribute(name = "HasMonetaryTransactions", required = false)
    private boolean hasMonetaryTransactions;
    @Attribute(name = "UnauthorizedOfflineTransactionCount", required = false)
    private Integer unauthorizedOfflineTransactionCount;
    @Attribute(name = "TraceNumber", required = false)
    private Integer traceNumber;

    @Attribute(name = "ElmeErrorCode", required = false)
    private String elmeErrorCode;

    @Attribute(name = "ElmeErrorText", required = false)
    private String elmeErrorText;

    /**
     * Only the first entry with a non-null accounts list counts: if two entries carry accounts,
     * the second is ignored, and a non-null but empty list in the first still wins.
     */
    @Override
    public List<String> accounts() {
        for (DefaultPrivateData p : privateData) {
            if (p.accounts() != null) {
                return p.accounts();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Reads a ServiceResponse from its XML; a message that does not parse throws
     * RuntimeException.
     */
    public static ServiceResponse fromString(final String xml) {
        return XmlSerializer.instance().deserialize(xml, ServiceResponse.class);
    }

    public static CardCircuits toCardCircuits(final String s) {
        return buildCardCircuits(s);
    }

    /**
     * Serves as the filter in regularCustomer: true when the entry carries any regularCustomer
     * value, including false.
     */
    public static boolean hasRegularCustomer(DefaultPrivateData d) {
        return isRegularCustomer(d);
    }

    /**
     * Wraps a single circuit: the string goes through CardCircuit.from and the result is the only
     * circuit in the built CardCircuits.
     */
    private static CardCircuits buildCardCircuits(String s) {
        return CardCircuits.builder().cardCircuit(CardCircuit.from(s)).build();
    }

    private static boolean isRegularCustomer(DefaultPrivateData d) {
        return d.regularCustomer() != null;
    }

    @Override
    public List<CardCircuits> cardCircuits() {
        // Takes the first entry that has a circuit collection and maps every string in it to its
        // own one-circuit CardCircuits, so three names give a list of three; later entries are not
        // read.
        for (DefaultPrivateData p : privateData) {
            if (p.cardCircuitCollection() != null) {
                return p.cardCircuitCollection()
                        .cardCircuits
                        .stream()
                        .map(ServiceResponse::buildCardCircuits)
                        .collect(Collectors.toList());
            }
        }
        return Collections.emptyList();
    }

    @Override
    public String cardReadingState() {
        return cardReadingState;
    }

    @Override
    public Boolean cashbackPossible() {
        for (DefaultPrivateData p : privateData) {
            // isNotEmpty treats null as empty, so the first entry with any Boolean, true or false,
            // decides; FALSE is returned only when no entry has one.
            if (ObjectUtils.isNotEmpty(p.cashbackPossible())) {
                return p.cashbackPossible();
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public ConfigData configData() {
        for (DefaultPrivateData p : privateData) {
            // Selects by the entry's type rather than by the presence of data; the matching
            // entry's configData is returned even if it is null, and null also results when no
            // entry has that type.
            if (p.type() != null && p.type().equals("GetConfigData")) {
                return p.configData();
            }
        }
        return null;
    }

    public List<String> customerReceipt() {
        for (DefaultPrivateData p : privateData) {
            // Null and empty lists are both skipped, so the first entry with at least one receipt
            // line wins, and null rather than an empty list means none; merchantReceipt follows
            // the same rule.
            if (ObjectUtils.isNotEmpty(p.customerReceipt())) {
                return p.customerReceipt();
            }
        }
        return null;
    }

    @Override
    public String elmeErrorCode() {
        return elmeErrorCode;
    }

    @Override
    public String elmeErrorText() {
        return elmeErrorText;
    }

    @Override
    public ElmeVersionInfo elmeVersionInfo() {
        // Calling equals on the constant keeps a null requestType from throwing; for any other
        // request type the version attributes are ignored and null is returned, even if the
        // message carried them.
        if (RequestType.ELME_VERSION_INFO.equals(this.requestType)) {
            return ElmeVersionInfo.builder()
                    .keyGenerationNumber(keyGenerationNumber)
                    .keyVersionNumber(keyVersionNumber)
                    .productTableVersion(productTableVersion)
                    .pCIVersion(pCIVersion)
                    .hostVersion(hostVersion)
                    .ramSize(ramSize)
                    .version(version)
                    .terminalLocks(terminalLocks)
                    .skState(skState)
                    .unauthorizedOfflineTransactions(unauthorizedOfflineTransactions)
                    .terminalSecurityState(terminalSecurityState)
                    .hasMonetaryTransactions(hasMonetaryTransactions)
                    .unauthorizedOfflineTransactionCount(unauthorizedOfflineTransactionCount)
                    .traceNumber(traceNumber)
                    .serialNumber(serialNumber)
                    .build();
        }
        return null;
    }

    @Override
    public String errorCode() {
        // errorCode and errorText expose the same two attributes as elmeErrorCode and
        // elmeErrorText.
        return elmeErrorCode;
    }

    @Override
    public String errorText() {
        return elmeErrorText;
    }

    public List<String> merchantReceipt() {
        for (DefaultPrivateData p : privateData) {
            if (ObjectUtils.isNotEmpty(p.merchantReceipt())) {
                return p.merchantReceipt();
            }
        }
        return null;
    }

    @Override
    public Boolean merchantReferenceNumber() {
        // Same first-present rule as cashbackPossible, but the result is null rather than FALSE
        // when no entry has a value.
        for (DefaultPrivateData p : privateData) {
            if (ObjectUtils.isNotEmpty(p.merchantReferenceNumber())) {
                return p.merchantReferenceNumber();
            }
        }
        return null;
    }

    @Override
    public List<String> oamServerApplications() {
        for (DefaultPrivateData p : privateData) {
            if (p.oamServerApplications() != null) {
                return p.oamServerApplications();
            }
        }
        return Collections.emptyList();
    }

    @Override
    public OriginalHeader originalHeader() {
        return this.originalHeader;
    }

    @Override
    public PasswordCheck passwordCheck() {
        for (DefaultPrivateData p : privateData) {
            if (p.passwordCheck() != null) {
                // The raw value of the first entry that has one is mapped through findByValue;
                // UNKNOWN is returned here only when no entry has a passwordCheck at all.
                // passwordLevel works the same way.
                return PasswordCheck.findByValue(p.passwordCheck());
            }
        }
        return PasswordCheck.UNKNOWN;
    }

    @Override
    public PasswordLevel passwordLevel() {
        for (DefaultPrivateData p : privateData) {
            if (p.passwordLevel() != null) {
                return PasswordLevel.findByValue(p.passwordLevel());
            }
        }
        return PasswordLevel.UNKNOWN;
    }

    @Override
    public List<DefaultPrivateData> privateDataResponse() {
        return privateData;
    }

    @Override
    public ReconciliationResponse reconciliation() {
        // Each TotalAmount becomes one card-circuit total: amount 12.50, currency EUR and
        // numberPayments 3 give Money 12.50 EUR with count 3. Currency.getInstance needs a valid
        // ISO 4217 code and throws on an unknown or null one, and intValue needs numberPayments to
        // be present. Without a Reconciliation element the result is null rather than an empty
        // response.
        ArrayList<ReconciliationCardCircuitTotal> result = new ArrayList<>();
        if (this.reconciliation != null) {
            for (final TotalAmount totalAmount : reconciliation.totalAmount()) {
                Money money = new Money(totalAmount.amount(), Currency.getInstance(totalAmount.currency()));

                ReconciliationCardCircuitTotal afcct = new ReconciliationCardCircuitTotal(money, totalAmount.cardCircuit(), totalAmount.paymentType(), totalAmount.numberPayments().intValue());
                result.add(afcct);
            }
            return new ReconciliationResponse(result);
        }
        return null;
    }

    @Override
    public Boolean regularCustomer() {
        // Filters with hasRegularCustomer, so the first entry carrying a value decides, whether it
        // is true or false; null when no entry has one.
        return privateData.stream()
                .filter(ServiceResponse::hasRegularCustomer)
                .findFirst()
                .map(DefaultPrivateData::regularCustomer)
                .orElse(null);

    }

    @Override
    public List<RequestType> requestTypes() {
        for (DefaultPrivateData p : privateData) {
            if (p.requestTypes() != null) {
                // Unwraps the first non-null requestTypes holder and returns its inner list
                // directly; the empty list is returned only when no entry has the holder.
                return p.requestTypes().requestTypes;
            }
        }
        return Collections.emptyList();
    }

    @Override
    public String serialNumber() {
        return serialNumber;
    }

    @Override
    public TerminalConfiguration terminalConfiguration() {
        // Without OverallStatus there is no configuration at all; with it, a configuration is
        // always built, and parts missing from the message stay unset.
        if (overallStatus == null) return null;

        TerminalConfiguration.TerminalConfigurationBuilder builder = TerminalConfiguration.builder();
        // Hardware and serial number come from the optional Identification part and are left unset
        // when it is absent.
        if (overallStatus.identification() != null) {
            builder.hardware(overallStatus.identification().hardware())
                    .serialNumber(overallStatus.identification().serialNumber());
        }
        if (ObjectUtils.isNotEmpty(overallStatus.readerStatusList())) {
            for (ReaderStatus r : overallStatus.readerStatusList()) {
                // Reader names are lower-cased first, so ICC, Icc and icc all match; readers other
                // than icc, magstripe and ctls are skipped without error.
                switch (r.getReader().toLowerCase()) {
                    case "icc":
                        builder.iccReaderStatus(eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(r.getValue()));
                        break;
                    case "magstripe":
                        builder.magstripeReaderStatus(eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(r.getValue()));
                        break;
                    case "ctls":
                        builder.ctlsReaderStatus(eu.elnerex.mapi.core.api.response.result.ReaderStatus.findByValue(r.getValue()));
                        break;
                }
            }
        }
        // The printer status lookup yields an Optional, so a value it finds no match for becomes
        // null instead of stopping the build.
        return builder.configurationName(overallStatus.configurationName())
                .configurationVersion(overallStatus.configurationVersion())
                .terminalState(overallStatus.terminalState())
                .terminalAction(overallStatus.terminalAction())
                .localPrinterStatus(PrinterStatusType.findByValue(overallStatus.localPrinterStatus()).orElse(null))
                .build();
    }

    @Override
    public String terminalId() {
        // isNotEmpty on a plain object is a null check, so a missing Terminal element gives null.
        if (ObjectUtils.isNotEmpty(terminal)) {
            return terminal.terminalID();
        }
        return null;
    }

    @Override
    public TerminalState terminalState() {
        return TerminalState.findByValue(terminalState);
    }

    @Override
    public String timestamp() {
        // The timestamp comes only from the top-level Authorisation element; without it the result
        // is null.
        if (ObjectUtils.isNotEmpty(authorisation)) {
            return authorisation.timestamp();
        }
        return null;
    }
}
