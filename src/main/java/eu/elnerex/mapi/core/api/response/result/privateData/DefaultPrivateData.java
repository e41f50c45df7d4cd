/*
 * Maps a result's private data onto a PrivateData XML element through Simple XML annotations, and
 * ties the class to DefaultPrivateDataConverter through @Convert. An instance can be filled in
 * three ways: the no-arg constructor followed by fluent setters, the all-args constructor, or the
 * nested builder. The builder's build() passes most values to the all-args constructor and then
 * writes ageVerification, hashData and accounts straight onto the new object. The three paths
 * differ in defaults: only the no-arg path starts with non-null collections, and
 * sendTimedOutForUncertainResult is TRUE unless it is set otherwise. configData turns
 * availableLanguages, processingUnits and terminalConfigurationData into a ConfigData, and the
 * add* methods append to the configuration map and receipt lists held here.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import eu.elnerex.mapi.core.api.request.AgeVerification;
import eu.elnerex.mapi.core.api.response.result.ConfigData;
import eu.elnerex.mapi.core.api.response.result.NFCData;
import eu.elnerex.mapi.core.api.response.result.privateData.convert.DefaultPrivateDataConverter;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;
import hidden.org.simpleframework.xml.Path;
import hidden.org.simpleframework.xml.Root;
import hidden.org.simpleframework.xml.Text;
import hidden.org.simpleframework.xml.convert.Convert;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Lombok fluent accessors return this from setters, and Lombok skips any accessor that is written
 * out by hand below.
 */
@Root(name = "PrivateData")
@Convert(DefaultPrivateDataConverter.class)
@Setter
@Getter
@Accessors(fluent = true)
public class DefaultPrivateData implements PrivateData {

    /**
     * Starts empty under the no-arg constructor, but is null when built through the builder
     * without a value.
     */
    @ElementList(entry = "OAMApplication", inline = true, required = false)
    private List<String> oamServerApplications = new ArrayList<>();

    /**
     * configData treats both null and empty as having no processing units.
     */
    @ElementList(entry = "ProcessingUnit", inline = true, required = false)
    private List<ProcessingUnit> processingUnits = new ArrayList<>();
    /**
     * Carries no XML annotation, unlike the fields around it. It starts empty here, but the
     * all-args constructor, the builder and the setter can make it null.
     */
    private Map<String, String> terminalConfigurationData = new HashMap<>();

    /**
     * A Boolean wrapper rather than a boolean, so it can be null. The initialiser gives TRUE on
     * the no-arg path, the builder supplies TRUE itself when unset, and the all-args constructor
     * stores whatever it is given.
     */
    @Element(name = "SendTimedOutForUncertainResult", required = false)
    private Boolean sendTimedOutForUncertainResult = Boolean.TRUE;
    /**
     * required = false, as on every mapped member of this class, means the element may be missing
     * from the XML and a null value is accepted.
     */
    @Element(name = "CardRead", required = false)
    private CardRead cardRead;

    @Element(name = "MerchandiseDataContainer", required = false)
    private MerchandiseDataContainer merchandiseDataContainer;

    @Element(name = "LastReceiptNumber", required = false)
    private String lastReceiptNumber;

    @Element(name = "AdditionalHostData", required = false)
    private String additionalHostData;
    @Element(name = "CallTMS", required = false)
    private String callTMS;
    @Element(name = "FactorySettings", required = false)
    private String factorySettings;
    /**
     * Mapped as an attribute of the PrivateData element itself rather than as a child element,
     * unlike most members here.
     */
    @Attribute(name = "type", required = false)
    private String type;
    @Element(name = "TerminalID", required = false)
    private String terminalID;
    @Element(name = "AvailableLanguages", required = false)
    private String availableLanguages;
    /**
     * Public as well as mapped, so callers can skip the fluent accessors. The hand-written
     * cardCircuitCollection methods below read and write this same field.
     */
    @Element(name = "CardCircuitCollection", required = false)
    public CardCircuitCollection cardCircuitCollection;
    /**
     * Also public; requestTypes(...) below sets the same field and returns this for chaining.
     */
    @Element(name = "RequestTypes", required = false)
    public RequestTypes requestTypes;
    @Element(name = "MerchantEmailAddress", required = false)
    private String merchantEmailAddress;
    @Element(name = "CustomerEmailAddress", required = false)
    private String customerEmailAddress;
    @Element(name = "VoiceReferralAID", required = false)
    private String voiceReferralAID;
    /**
     * An inline list, so each entry appears as an AdditionalText element directly inside
     * PrivateData with no wrapping element. It is null unless set, because it has no initialiser.
     */
    @ElementList(entry = "AdditionalText", inline = true, required = false)
    private List<AdditionalReceiptText> additionalText;
    @Element(name = "PaymentCorrelationId", required = false)
    private String paymentCorrelationId;
    @Element(name = "NFCData", required = false)
    private NFCData nfcData;
    /**
     * Binds the text content of a ReducedTaxAmount child element rather than an element of its own
     * type.
     */
    @Path("ReducedTaxAmount")
    @Text(required = false)
    public BigDecimal reducedTaxAmount;
    @Element(name = "PrepaidCard", required = false)
    private String prepaidCard;
    /**
     * Not a parameter of the all-args constructor. build() copies it from the builder onto this
     * field, and otherwise it is reached through the Lombok-generated fluent accessors.
     */
    @Element(name = "AgeVerification", required = false)
    private AgeVerification ageVerification;
    /**
     * Like ageVerification, this sits outside the all-args constructor and is filled in by build()
     * after construction.
     */
    @Element(name = "HashData", required = false)
    private String hashData;
    /**
     * Not inline: the entries sit inside one Accounts wrapper element, each as an Account element.
     * Like hashData, it is set by build() after the constructor has run.
     */
    @ElementList(name = "Accounts", entry = "Account", required = false)
    private List<String> accounts;
    /**
     * Text of a Text element, set only by DefaultPrivateDataConverter.
     */
    private String text;
    @Element(name = "SerialNumber", required = false)
    private String serialNumber;
    @Element(name = "PasswordLevel", required = false)
    private String passwordLevel;
    @Element(name = "PasswordCheck", required = false)
    private String passwordCheck;
    /**
     * A Boolean wrapper, like the other flags here, so it has three states: TRUE, FALSE, and null
     * when no value was given.
     */
    @Element(name = "PartialApprovalAllowed", required = false)
    private Boolean partialApprovalAllowed;
    @Element(name = "CashbackPossible", required = false)
    private Boolean cashbackPossible;
    /**
     * This attribute and originalTransactionType share the ExternalTransaction path, so both
     * become attributes of one ExternalTransaction child element. externalTransaction(...) sets
     * the two together.
     */
    @Attribute(name = "AID", required = false)
    @Path("ExternalTransaction")
    public String externalTransactionAid;
    @Attribute(name = "OriginalTransactionType", required = false)
    @Path("ExternalTransaction")
    public String originalTransactionType;
    /**
     * Typed as Boolean, so the element carries a true or false value.
     */
    @Element(name = "MerchantReferenceNumber", required = false)
    private Boolean merchantReferenceNumber;
    @Element(name = "SendDigitalReceiptURL", required = false)
    private Boolean sendDigitalReceiptURL;
    @Element(name = "ReceiptMode", required = false)
    private String receiptMode;
    /**
     * Public, like reducedTaxAmount and the two ExternalTransaction attributes, and it also has
     * fluent accessors below.
     */
    @Element(name = "RegularCustomer", required = false)
    public Boolean regularCustomer;

    /**
     * No XML annotation, and null unless set, so the add*ReceiptLine methods do nothing until a
     * list is supplied.
     */
    private List<String> customerReceipt;

    /**
     * Works like customerReceipt: it has no XML mapping and stays null until a list is supplied,
     * which addMerchantReceiptLine relies on.
     */
    private List<String> merchantReceipt;

    /**
     * The no-arg path starts with empty oamServerApplications, processingUnits and
     * terminalConfigurationData, sendTimedOutForUncertainResult TRUE, and null customer and
     * merchant receipt lists.
     */
    public DefaultPrivateData() {
        // Runs after the field initialisers, so the instance ends up with its own empty,
        // modifiable HashMap.
        this.terminalConfigurationData = new HashMap<>();
    }

    /**
     * Stores every argument exactly as given, nulls included, with no defaults and no copies of
     * the lists or the map. Later changes to those collections by the caller show through this
     * object.
     */
    public DefaultPrivateData(CardRead cardRead, MerchandiseDataContainer merchandiseDataContainer,
            String lastReceiptNumber, String additionalHostData, String callTMS, String factorySettings,
            List<String> oamServerApplications, String type, String terminalID, String availableLanguages,
            List<ProcessingUnit> processingUnits, CardCircuitCollection cardCircuitCollection,
            RequestTypes requestTypes, String merchantEmailAddress, String customerEmailAddress,
            String voiceReferralAID, List<AdditionalReceiptText> additionalText, String paymentCorrelationId,
            NFCData nfcData, BigDecimal reducedTaxAmount, String prepaidCard, String serialNumber, String passwordLevel,
            String passwordCheck, Boolean partialApprovalAllowed, Boolean cashbackPossible,
            String externalTransactionAid, String originalTransactionType, Boolean merchantReferenceNumber,
            Boolean sendDigitalReceiptURL, String receiptMode, Boolean regularCustomer,
            Boolean sendTimedOutForUncertainResult, Map<String, String> terminalConfigurationData,
            List<String> customerReceipt, List<String> merchantReceipt) {
        // The field initialisers run before this body, so each default they set, including the
        // empty collections, is overwritten here by the arguments.
        this.cardRead = cardRead;
        this.merchandiseDataContainer = merchandiseDataContainer;
        this.lastReceiptNumber = lastReceiptNumber;
        this.additionalHostData = additionalHostData;
        this.callTMS = callTMS;
        this.factorySettings = factorySettings;
        this.oamServerApplications = oamServerApplications;
        this.type = type;
        this.terminalID = terminalID;
        this.availableLanguages = availableLanguages;
        this.processingUnits = processingUnits;
        this.cardCircuitCollection = cardCircuitCollection;
        this.requestTypes = requestTypes;
        this.merchantEmailAddress = merchantEmailAddress;
        this.customerEmailAddress = customerEmailAddress;
        this.voiceReferralAID = voiceReferralAID;
        this.additionalText = additionalText;
        this.paymentCorrelationId = paymentCorrelationId;
        this.nfcData = nfcData;
        this.reducedTaxAmount = reducedTaxAmount;
        this.prepaidCard = prepaidCard;
        this.serialNumber = serialNumber;
        this.passwordLevel = passwordLevel;
        this.passwordCheck = passwordCheck;
        this.partialApprovalAllowed = partialApprovalAllowed;
        this.cashbackPossible = cashbackPossible;
        this.externalTransactionAid = externalTransactionAid;
        this.originalTransactionType = originalTransactionType;
        this.merchantReferenceNumber = merchantReferenceNumber;
        this.sendDigitalReceiptURL = sendDigitalReceiptURL;
        this.receiptMode = receiptMode;
        this.regularCustomer = regularCustomer;
        // Overrides the TRUE initialiser, so a null argument leaves the flag null. The builder
        // passes TRUE here when its setter was never called.
        this.sendTimedOutForUncertainResult = sendTimedOutForUncertainResult;
        // Stored as given. If the map is unmodifiable, addConfigurationData throws
        // UnsupportedOperationException.
        this.terminalConfigurationData = terminalConfigurationData;
        this.customerReceipt = customerReceipt;
        this.merchantReceipt = merchantReceipt;
    }

    /**
     * Fields left unset on the builder stay null, including the lists and the map that the no-arg
     * constructor initialises. The only exception is sendTimedOutForUncertainResult, which
     * defaults to TRUE.
     */
    public static DefaultPrivateDataBuilder builder() {
        // Each call gives a fresh builder with every reference field null and the
        // sendTimedOutForUncertainResult flag false, so builders share no state with each other.
        return new DefaultPrivateDataBuilder();
    }

    /**
     * A repeated key replaces the earlier value. This throws a NullPointerException when the map
     * is null, which happens after build() without terminalConfigurationData or after
     * terminalConfigurationData(null).
     */
    public void addConfigurationData(String key, String value) {
        // Writes into whatever map instance this object holds. A map that is shared with a caller
        // or a builder is therefore changed for them too.
        terminalConfigurationData.put(key, value);
    }

    /**
     * Lines are dropped without error while customerReceipt is null, which is its state after the
     * no-arg constructor. Call customerReceipt(list) with a modifiable list first, because add on
     * an unmodifiable list throws UnsupportedOperationException.
     */
    public void addCustomerReceiptLine(String line) {
        if (this.customerReceipt != null) {
            // The list is the caller's own instance, so the appended line is also visible to
            // whoever supplied it.
            this.customerReceipt.add(line);
        }
    }

    /**
     * Same rule as addCustomerReceiptLine: nothing is stored until a modifiable merchantReceipt
     * list has been set.
     */
    public void addMerchantReceiptLine(String line) {
        if (this.merchantReceipt != null) {
            // Appends to the caller-supplied list in place, exactly as addCustomerReceiptLine does
            // for the customer list.
            this.merchantReceipt.add(line);
        }
    }

    /**
     * Returns this so that setters can be chained, for example new
     * DefaultPrivateData().additionalHostData(a).callTMS(b).
     */
    public DefaultPrivateData additionalHostData(String additionalHostData) {
        this.additionalHostData = additionalHostData;
        return this;
    }

    public String additionalHostData() {
        return this.additionalHostData;
    }

    /**
     * Stores the given list without copying it; the entries are written as inline AdditionalText
     * elements.
     */
    public DefaultPrivateData additionalText(List<AdditionalReceiptText> additionalText) {
        this.additionalText = additionalText;
        return this;
    }

    /**
     * Returns the stored list itself, so entries added through it change this object.
     */
    public List<AdditionalReceiptText> additionalText() {
        return this.additionalText;
    }

    /**
     * configData later splits this value on a comma followed by a space, so "de, en" must be
     * stored with that spacing to yield two locales.
     */
    public DefaultPrivateData availableLanguages(String availableLanguages) {
        this.availableLanguages = availableLanguages;
        return this;
    }

    public String availableLanguages() {
        return this.availableLanguages;
    }

    public DefaultPrivateData callTMS(String callTMS) {
        this.callTMS = callTMS;
        return this;
    }

    public String callTMS() {
        return this.callTMS;
    }

    /**
     * Reads the same public field that callers can also access directly; the getter adds no
     * copying.
     */
    public CardCircuitCollection cardCircuitCollection() {
        return this.cardCircuitCollection;
    }

    public DefaultPrivateData cardCircuitCollection(CardCircuitCollection cardCircuitCollection) {
        this.cardCircuitCollection = cardCircuitCollection;
        return this;
    }

    public CardRead cardRead() {
        return this.cardRead;
    }

    public DefaultPrivateData cardRead(CardRead cardRead) {
        this.cardRead = cardRead;
        return this;
    }

    public DefaultPrivateData cashbackPossible(Boolean cashbackPossible) {
        this.cashbackPossible = cashbackPossible;
        return this;
    }

    public Boolean cashbackPossible() {
        return this.cashbackPossible;
    }

    /**
     * Returns an empty ConfigData when there are no processing units, even if languages or
     * configuration entries are present. Otherwise availableLanguages must not be null, or split
     * throws a NullPointerException. It is split on exactly a comma followed by one space: "de,
     * en, fr" gives [de, en, fr], but "de,en" gives the single entry "de,en". Collectors.toMap
     * throws IllegalStateException when two units share a number, and NullPointerException when a
     * name is null. The TreeMap orders the units by number, and a null number throws there. terminalConfigurationData is handed over as the same map, not a copy.
     */
    public ConfigData configData() {
        // Example: availableLanguages "de, en" with a unit numbered 2 named "B" and a unit
        // numbered 1 named "A" gives the locales [de, en] and the map {1=A, 2=B}. An empty or null
        // unit list skips all of this, so availableLanguages is then never read.
        return (this.processingUnits == null || this.processingUnits.isEmpty())
                ? new ConfigData()
                : new ConfigData(
                        Arrays.stream(this.availableLanguages.split(", ")).map(Locale::new).collect(Collectors.toList()),
                        new TreeMap(this.processingUnits.stream().collect(Collectors.toMap(ProcessingUnit::processingUnitNumber, ProcessingUnit::processingUnitName))),
                        this.terminalConfigurationData);
    }

    public DefaultPrivateData customerEmailAddress(String customerEmailAddress) {
        this.customerEmailAddress = customerEmailAddress;
        return this;
    }

    public String customerEmailAddress() {
        return this.customerEmailAddress;
    }

    /**
     * Supplying a list here is what lets addCustomerReceiptLine store lines, and the list is then
     * shared, not copied.
     */
    public DefaultPrivateData customerReceipt(List<String> customerReceipt) {
        this.customerReceipt = customerReceipt;
        return this;
    }

    /**
     * Returns the same list that addCustomerReceiptLine appends to, or null if none was set.
     */
    public List<String> customerReceipt() {
        return this.customerReceipt;
    }

    /**
     * Sets the ExternalTransaction element: the original transaction's AID and type.
     */
    public DefaultPrivateData externalTransaction(ExternalTransaction externalTransaction) {
        // Reads both fields of the argument directly, so a null argument throws
        // NullPointerException. Null values inside it overwrite any earlier AID or type.
        this.externalTransactionAid = externalTransaction.externalTransactionAid;
        this.originalTransactionType = externalTransaction.originalTransactionType;
        return this;
    }

    /**
     * Sets only the AID and leaves the original transaction type unchanged.
     */
    public DefaultPrivateData externalTransactionAid(String externalTransactionAid) {
        this.externalTransactionAid = externalTransactionAid;
        return this;
    }

    public String externalTransactionAid() {
        return this.externalTransactionAid;
    }

    public DefaultPrivateData factorySettings(String factorySettings) {
        this.factorySettings = factorySettings;
        return this;
    }

    public String factorySettings() {
        return this.factorySettings;
    }

    public DefaultPrivateData lastReceiptNumber(String lastReceiptNumber) {
        this.lastReceiptNumber = lastReceiptNumber;
        return this;
    }

    public String lastReceiptNumber() {
        return this.lastReceiptNumber;
    }

    public MerchandiseDataContainer merchandiseDataContainer() {
        return this.merchandiseDataContainer;
    }

    public DefaultPrivateData merchandiseDataContainer(MerchandiseDataContainer merchandiseDataContainer) {
        this.merchandiseDataContainer = merchandiseDataContainer;
        return this;
    }

    public DefaultPrivateData merchantEmailAddress(String merchantEmailAddress) {
        this.merchantEmailAddress = merchantEmailAddress;
        return this;
    }

    public String merchantEmailAddress() {
        return this.merchantEmailAddress;
    }

    /**
     * Supplying a list here is what lets addMerchantReceiptLine store lines, and the list is then
     * shared, not copied.
     */
    public DefaultPrivateData merchantReceipt(List<String> merchantReceipt) {
        this.merchantReceipt = merchantReceipt;
        return this;
    }

    /**
     * Returns the same list that addMerchantReceiptLine appends to, or null if none was set.
     */
    public List<String> merchantReceipt() {
        return this.merchantReceipt;
    }

    public DefaultPrivateData merchantReferenceNumber(Boolean merchantReferenceNumber) {
        this.merchantReferenceNumber = merchantReferenceNumber;
        return this;
    }

    public Boolean merchantReferenceNumber() {
        return this.merchantReferenceNumber;
    }

    public DefaultPrivateData nfcData(NFCData nfcData) {
        this.nfcData = nfcData;
        return this;
    }

    public NFCData nfcData() {
        return this.nfcData;
    }

    /**
     * Replaces the list outright, so the empty list from the no-arg constructor is dropped.
     * Passing null makes the getter return null.
     */
    public DefaultPrivateData oamServerApplications(List<String> oamServerApplications) {
        this.oamServerApplications = oamServerApplications;
        return this;
    }

    public List<String> oamServerApplications() {
        return this.oamServerApplications;
    }

    /**
     * Sets only the type attribute of ExternalTransaction and leaves the AID unchanged.
     */
    public DefaultPrivateData originalTransactionType(String originalTransactionType) {
        this.originalTransactionType = originalTransactionType;
        return this;
    }

    public String originalTransactionType() {
        return this.originalTransactionType;
    }

    public DefaultPrivateData partialApprovalAllowed(Boolean partialApprovalAllowed) {
        this.partialApprovalAllowed = partialApprovalAllowed;
        return this;
    }

    public Boolean partialApprovalAllowed() {
        return this.partialApprovalAllowed;
    }

    public DefaultPrivateData passwordCheck(String passwordCheck) {
        this.passwordCheck = passwordCheck;
        return this;
    }

    public String passwordCheck() {
        return this.passwordCheck;
    }

    public DefaultPrivateData passwordLevel(String passwordLevel) {
        this.passwordLevel = passwordLevel;
        return this;
    }

    public String passwordLevel() {
        return this.passwordLevel;
    }

    public DefaultPrivateData paymentCorrelationId(String paymentCorrelationId) {
        this.paymentCorrelationId = paymentCorrelationId;
        return this;
    }

    public String paymentCorrelationId() {
        return this.paymentCorrelationId;
    }

    public DefaultPrivateData prepaidCard(String prepaidCard) {
        this.prepaidCard = prepaidCard;
        return this;
    }

    public String prepaidCard() {
        return this.prepaidCard;
    }

    /**
     * A null or empty list here makes configData return an empty ConfigData. A non-empty list
     * makes configData require availableLanguages and distinct unit numbers.
     */
    public DefaultPrivateData processingUnits(List<ProcessingUnit> processingUnits) {
        this.processingUnits = processingUnits;
        return this;
    }

    /**
     * Returns the held list, which may be null after a builder or setter has supplied null.
     */
    public List<ProcessingUnit> processingUnits() {
        return this.processingUnits;
    }

    public DefaultPrivateData receiptMode(String receiptMode) {
        this.receiptMode = receiptMode;
        return this;
    }

    public String receiptMode() {
        return this.receiptMode;
    }

    /**
     * The value becomes the text content of the ReducedTaxAmount element, not a nested element.
     */
    public DefaultPrivateData reducedTaxAmount(BigDecimal reducedTaxAmount) {
        this.reducedTaxAmount = reducedTaxAmount;
        return this;
    }

    public BigDecimal reducedTaxAmount() {
        return this.reducedTaxAmount;
    }

    public DefaultPrivateData regularCustomer(Boolean regularCustomer) {
        this.regularCustomer = regularCustomer;
        return this;
    }

    public Boolean regularCustomer() {
        return this.regularCustomer;
    }

    public DefaultPrivateData requestTypes(RequestTypes requestTypes) {
        this.requestTypes = requestTypes;
        return this;
    }

    public RequestTypes requestTypes() {
        return this.requestTypes;
    }

    public DefaultPrivateData sendDigitalReceiptURL(Boolean sendDigitalReceiptURL) {
        this.sendDigitalReceiptURL = sendDigitalReceiptURL;
        return this;
    }

    public Boolean sendDigitalReceiptURL() {
        return this.sendDigitalReceiptURL;
    }

    /**
     * Unlike the builder, this setter has no notion of unset: null is stored and later returned as
     * null.
     */
    public DefaultPrivateData sendTimedOutForUncertainResult(Boolean sendTimedOutForUncertainResult) {
        this.sendTimedOutForUncertainResult = sendTimedOutForUncertainResult;
        return this;
    }

    /**
     * May return null when null was set. Unboxing that result into a boolean throws
     * NullPointerException.
     */
    public Boolean sendTimedOutForUncertainResult() {
        return this.sendTimedOutForUncertainResult;
    }

    public DefaultPrivateData serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public String serialNumber() {
        return this.serialNumber;
    }

    /**
     * Replaces the map outright. Passing null makes addConfigurationData throw.
     */
    public DefaultPrivateData terminalConfigurationData(Map<String, String> terminalConfigurationData) {
        this.terminalConfigurationData = terminalConfigurationData;
        return this;
    }

    /**
     * Returns the held map itself, so changes made through it show up in later
     * addConfigurationData and configData calls.
     */
    public Map<String, String> terminalConfigurationData() {
        return this.terminalConfigurationData;
    }

    public DefaultPrivateData terminalID(String terminalID) {
        this.terminalID = terminalID;
        return this;
    }

    public String terminalID() {
        return this.terminalID;
    }

    /**
     * Written as the type attribute of the PrivateData element.
     */
    public DefaultPrivateData type(String type) {
        this.type = type;
        return this;
    }

    public String type() {
        return this.type;
    }

    public DefaultPrivateData voiceReferralAID(String voiceReferralAID) {
        this.voiceReferralAID = voiceReferralAID;
        return this;
    }

    public String voiceReferralAID() {
        return this.voiceReferralAID;
    }

    /**
     * Each setter only records its value, and build() passes all values to the all-args
     * constructor. Changing a field therefore means updating the field, its setter, the
     * constructor argument order and toString together.
     */
    public static class DefaultPrivateDataBuilder {

        private String additionalHostData;
        private List<AdditionalReceiptText> additionalText;
        /**
         * ageVerification, hashData and accounts are held here but are not constructor arguments;
         * build() writes them straight onto the new object's fields.
         */
        private AgeVerification ageVerification;
        private String hashData;
        private List<String> accounts;
        private String availableLanguages;
        private String callTMS;
        private CardCircuitCollection cardCircuitCollection;
        private CardRead cardRead;
        private Boolean cashbackPossible;
        private String customerEmailAddress;
        /**
         * The lists and the map are held by reference and passed on unchanged, so every object
         * built from one builder shares them.
         */
        private List<String> customerReceipt;
        private String externalTransactionAid;
        private String factorySettings;
        private String lastReceiptNumber;
        private MerchandiseDataContainer merchandiseDataContainer;
        private String merchantEmailAddress;
        private List<String> merchantReceipt;
        private Boolean merchantReferenceNumber;
        private NFCData nfcData;
        private List<String> oamServerApplications;
        private String originalTransactionType;
        private Boolean partialApprovalAllowed;
        private String passwordCheck;
        private String passwordLevel;
        private String paymentCorrelationId;
        private String prepaidCard;
        private List<ProcessingUnit> processingUnits;
        private String receiptMode;
        private BigDecimal reducedTaxAmount;
        private Boolean regularCustomer;
        private RequestTypes requestTypes;
        private Boolean sendDigitalReceiptURL;
        // whether sendTimedOutForUncertainResult was given explicitly; otherwise the default TRUE is used
        private boolean sendTimedOutForUncertainResultSet;
        /**
         * Read only when the set flag is true. toString shows this raw value.
         */
        private Boolean sendTimedOutForUncertainResultValue;
        private String serialNumber;
        private Map<String, String> terminalConfigurationData;
        private String terminalID;
        private String type;
        private String voiceReferralAID;

        public DefaultPrivateDataBuilder additionalHostData(String additionalHostData) {
            this.additionalHostData = additionalHostData;
            return this;
        }

        public DefaultPrivateDataBuilder additionalText(List<AdditionalReceiptText> additionalText) {
            this.additionalText = additionalText;
            return this;
        }

        /**
         * Must be set whenever processingUnits is non-empty, or configData on the built object
         * will fail.
         */
        public DefaultPrivateDataBuilder availableLanguages(String availableLanguages) {
            this.availableLanguages = availableLanguages;
            return this;
        }

        public DefaultPrivateDataBuilder ageVerification(AgeVerification ageVerification) {
            this.ageVerification = ageVerification;
            return this;
        }

        public DefaultPrivateDataBuilder hashData(String hashData) {
            this.hashData = hashData;
            return this;
        }

        public DefaultPrivateDataBuilder accounts(List<String> accounts) {
            this.accounts = accounts;
            return this;
        }

        public DefaultPrivateData build() {
            // The value is used only when the setter was called, so an explicit null stays null.
            // An unset flag gives Boolean.TRUE, the same default the field has under the no-arg
            // constructor.
            Boolean sendTimedOut = this.sendTimedOutForUncertainResultSet
                    ? this.sendTimedOutForUncertainResultValue
                    : Boolean.TRUE;
            // The argument order must match the all-args constructor exactly. Many neighbouring
            // parameters share a type, so a swap still compiles; lastReceiptNumber and
            // additionalHostData, for instance, are both String.
            DefaultPrivateData privateData = new DefaultPrivateData(cardRead, merchandiseDataContainer, lastReceiptNumber,
                    additionalHostData, callTMS, factorySettings, oamServerApplications, type, terminalID,
                    availableLanguages, processingUnits, cardCircuitCollection, requestTypes, merchantEmailAddress,
                    customerEmailAddress, voiceReferralAID, additionalText, paymentCorrelationId, nfcData,
                    reducedTaxAmount, prepaidCard, serialNumber, passwordLevel, passwordCheck, partialApprovalAllowed,
                    cashbackPossible, externalTransactionAid, originalTransactionType, merchantReferenceNumber,
                    sendDigitalReceiptURL, receiptMode, regularCustomer, sendTimedOut, terminalConfigurationData,
                    customerReceipt, merchantReceipt);
            // A nested class may write the outer class's private fields directly. This is how
            // these three values reach the built object.
            privateData.ageVerification = ageVerification;
            privateData.hashData = hashData;
            privateData.accounts = accounts;
            // Each build() call creates a new object, but the collections inside are the builder's
            // own instances. Building twice therefore yields two objects that share, for example,
            // one terminalConfigurationData map.
            return privateData;
        }

        public DefaultPrivateDataBuilder callTMS(String callTMS) {
            this.callTMS = callTMS;
            return this;
        }

        public DefaultPrivateDataBuilder cardCircuitCollection(CardCircuitCollection cardCircuitCollection) {
            this.cardCircuitCollection = cardCircuitCollection;
            return this;
        }

        public DefaultPrivateDataBuilder cardRead(CardRead cardRead) {
            this.cardRead = cardRead;
            return this;
        }

        public DefaultPrivateDataBuilder cashbackPossible(Boolean cashbackPossible) {
            this.cashbackPossible = cashbackPossible;
            return this;
        }

        public DefaultPrivateDataBuilder customerEmailAddress(String customerEmailAddress) {
            this.customerEmailAddress = customerEmailAddress;
            return this;
        }

        public DefaultPrivateDataBuilder customerReceipt(List<String> customerReceipt) {
            this.customerReceipt = customerReceipt;
            return this;
        }

        public DefaultPrivateDataBuilder externalTransactionAid(String externalTransactionAid) {
            this.externalTransactionAid = externalTransactionAid;
            return this;
        }

        public DefaultPrivateDataBuilder factorySettings(String factorySettings) {
            this.factorySettings = factorySettings;
            return this;
        }

        public DefaultPrivateDataBuilder lastReceiptNumber(String lastReceiptNumber) {
            this.lastReceiptNumber = lastReceiptNumber;
            return this;
        }

        public DefaultPrivateDataBuilder merchandiseDataContainer(MerchandiseDataContainer merchandiseDataContainer) {
            this.merchandiseDataContainer = merchandiseDataContainer;
            return this;
        }

        public DefaultPrivateDataBuilder merchantEmailAddress(String merchantEmailAddress) {
            this.merchantEmailAddress = merchantEmailAddress;
            return this;
        }

        public DefaultPrivateDataBuilder merchantReceipt(List<String> merchantReceipt) {
            this.merchantReceipt = merchantReceipt;
            return this;
        }

        public DefaultPrivateDataBuilder merchantReferenceNumber(Boolean merchantReferenceNumber) {
            this.merchantReferenceNumber = merchantReferenceNumber;
            return this;
        }

        public DefaultPrivateDataBuilder nfcData(NFCData nfcData) {
            this.nfcData = nfcData;
            return this;
        }

        public DefaultPrivateDataBuilder oamServerApplications(List<String> oamServerApplications) {
            this.oamServerApplications = oamServerApplications;
            return this;
        }

        public DefaultPrivateDataBuilder originalTransactionType(String originalTransactionType) {
            this.originalTransactionType = originalTransactionType;
            return this;
        }

        public DefaultPrivateDataBuilder partialApprovalAllowed(Boolean partialApprovalAllowed) {
            this.partialApprovalAllowed = partialApprovalAllowed;
            return this;
        }

        public DefaultPrivateDataBuilder passwordCheck(String passwordCheck) {
            this.passwordCheck = passwordCheck;
            return this;
        }

        public DefaultPrivateDataBuilder passwordLevel(String passwordLevel) {
            this.passwordLevel = passwordLevel;
            return this;
        }

        public DefaultPrivateDataBuilder paymentCorrelationId(String paymentCorrelationId) {
            this.paymentCorrelationId = paymentCorrelationId;
            return this;
        }

        public DefaultPrivateDataBuilder prepaidCard(String prepaidCard) {
            this.prepaidCard = prepaidCard;
            return this;
        }

        /**
         * Left unset, processingUnits is null on the built object, and configData treats that like
         * an empty list.
         */
        public DefaultPrivateDataBuilder processingUnits(List<ProcessingUnit> processingUnits) {
            this.processingUnits = processingUnits;
            return this;
        }

        public DefaultPrivateDataBuilder receiptMode(String receiptMode) {
            this.receiptMode = receiptMode;
            return this;
        }

        public DefaultPrivateDataBuilder reducedTaxAmount(BigDecimal reducedTaxAmount) {
            this.reducedTaxAmount = reducedTaxAmount;
            return this;
        }

        public DefaultPrivateDataBuilder regularCustomer(Boolean regularCustomer) {
            this.regularCustomer = regularCustomer;
            return this;
        }

        public DefaultPrivateDataBuilder requestTypes(RequestTypes requestTypes) {
            this.requestTypes = requestTypes;
            return this;
        }

        public DefaultPrivateDataBuilder sendDigitalReceiptURL(Boolean sendDigitalReceiptURL) {
            this.sendDigitalReceiptURL = sendDigitalReceiptURL;
            return this;
        }

        /**
         * Marks the value as given, so build() uses it even when it is null.
         */
        public DefaultPrivateDataBuilder sendTimedOutForUncertainResult(Boolean sendTimedOutForUncertainResult) {
            this.sendTimedOutForUncertainResultValue = sendTimedOutForUncertainResult;
            // Only this setter touches the flag, so once it is set, the TRUE default comes back
            // only from a new builder or from passing TRUE explicitly.
            this.sendTimedOutForUncertainResultSet = true;
            return this;
        }

        public DefaultPrivateDataBuilder serialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        /**
         * Stored by reference. Puts the caller makes after build() are seen by the built object,
         * and puts made through addConfigurationData are seen by the caller.
         */
        public DefaultPrivateDataBuilder terminalConfigurationData(Map<String, String> terminalConfigurationData) {
            this.terminalConfigurationData = terminalConfigurationData;
            return this;
        }

        public DefaultPrivateDataBuilder terminalID(String terminalID) {
            this.terminalID = terminalID;
            return this;
        }

        /**
         * Lists the values in the all-args constructor's argument order rather than in the
         * builder's field order. ageVerification, hashData and accounts are not included.
         */
        @Override
        public String toString() {
            // Shows the stored value, which is null when no setter was called, although build()
            // would use TRUE in that case.
            return "DefaultPrivateData.DefaultPrivateDataBuilder(cardRead=" + this.cardRead
                    + ", merchandiseDataContainer=" + this.merchandiseDataContainer
                    + ", lastReceiptNumber=" + this.lastReceiptNumber
                    + ", additionalHostData=" + this.additionalHostData
                    + ", callTMS=" + this.callTMS
                    + ", factorySettings=" + this.factorySettings
                    + ", oamServerApplications=" + this.oamServerApplications
                    + ", type=" + this.type
                    + ", terminalID=" + this.terminalID
                    + ", availableLanguages=" + this.availableLanguages
                    + ", processingUnits=" + this.processingUnits
                    + ", cardCircuitCollection=" + this.cardCircuitCollection
                    + ", requestTypes=" + this.requestTypes
                    + ", merchantEmailAddress=" + this.merchantEmailAddress
                    + ", customerEmailAddress=" + this.customerEmailAddress
                    + ", voiceReferralAID=" + this.voiceReferralAID
                    + ", additionalText=" + this.additionalText
                    + ", paymentCorrelationId=" + this.paymentCorrelationId
                    + ", nfcData=" + this.nfcData
                    + ", reducedTaxAmount=" + this.reducedTaxAmount
                    + ", prepaidCard=" + this.prepaidCard
                    + ", serialNumber=" + this.serialNumber
                    + ", passwordLevel=" + this.passwordLevel
                    + ", passwordCheck=" + this.passwordCheck
                    + ", partialApprovalAllowed=" + this.partialApprovalAllowed
                    + ", cashbackPossible=" + this.cashbackPossible
                    + ", externalTransactionAid=" + this.externalTransactionAid
                    + ", originalTransactionType=" + this.originalTransactionType
                    + ", merchantReferenceNumber=" + this.merchantReferenceNumber
                    + ", sendDigitalReceiptURL=" + this.sendDigitalReceiptURL
                    + ", receiptMode=" + this.receiptMode
                    + ", regularCustomer=" + this.regularCustomer
                    + ", sendTimedOutForUncertainResult$value=" + this.sendTimedOutForUncertainResultValue
                    + ", terminalConfigurationData=" + this.terminalConfigurationData
                    + ", customerReceipt=" + this.customerReceipt
                    + ", merchantReceipt=" + this.merchantReceipt + ")";
        }

        /**
         * Becomes the type attribute of the PrivateData element once build() runs.
         */
        public DefaultPrivateDataBuilder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * Like the other builder setters, this only records the value for build() and returns the
         * builder for chaining.
         */
        public DefaultPrivateDataBuilder voiceReferralAID(String voiceReferralAID) {
            this.voiceReferralAID = voiceReferralAID;
            return this;
        }

    }

}
