/*
 * Reads a card-service reply that Simple XML has deserialized and exposes its values through the
 * PaymentResultConvertible accessors. The data sits in three nested elements (Tender with its
 * authorisation and total amount, CardValue and Terminal), in a repeated PrivateData list and in a
 * few attributes. Each accessor checks every step of the path it needs and returns null when any
 * part is absent, so an incomplete reply yields nulls. Lookups in PrivateData take the first entry
 * that carries the wanted item. Free-form key=value entries are parsed into a map on each call and
 * read by answerCode, eReceiptUrl and payId.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.api.response.result.AgeVerification;
import eu.elnerex.mapi.core.api.response.result.privateData.PrivateDataResponse;
import eu.elnerex.mapi.core.payment.OriginalHeader;
import eu.elnerex.mapi.core.payment.PaymentResultConvertible;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardServiceResponse extends Response implements PaymentResultConvertible {

	@Element(name = "CardValue", required = false)
	private CardValue cardValue;

	@Attribute(name = "RequestID", required = false)
	private String requestId;

	@Element(name = "Tender", required = false)
	private Tender tender;

	@Attribute(name = "ElmeErrorCode", required = false)
	private String errorCode;

	@Attribute(name = "ElmeErrorText", required = false)
	private String errorText;

	@Element(name = "Terminal", required = false)
	private Terminal terminal;

	@Attribute(name = "WorkstationID", required = false)
	protected String workstationID;

	/**
	 * Inline list, so each PrivateData element appears directly in the response without a wrapping
	 * element.
	 */
	@ElementList(inline = true, required = false, entry = "PrivateData", type = PrivateDataResponse.class)
	private List<PrivateDataResponse> privateData = new ArrayList<>();

	/**
	 * These public helpers are the stream filters in the matching receipt and age-verification
	 * accessors, and each one only tests that the entry carries that item.
	 */
	public static boolean hasMerchantReceipt(PrivateDataResponse privateData) {
		return isMerchantReceiptEntry(privateData);
	}

	public static boolean hasCustomerReceipt(PrivateDataResponse privateData) {
		return isCustomerReceiptEntry(privateData);
	}

	public static boolean hasAgeVerification(PrivateDataResponse privateData) {
		return isAgeVerificationEntry(privateData);
	}

	private static boolean isAgeVerificationEntry(PrivateDataResponse privateData) {
		return privateData.ageVerification() != null;
	}

	private static boolean isCustomerReceiptEntry(PrivateDataResponse privateData) {
		return privateData.customerReceipt() != null;
	}

	private static boolean isMerchantReceiptEntry(PrivateDataResponse privateData) {
		return privateData.merchantReceipt() != null;
	}

	@Override
	public String acquirerId() {
		// For these nested objects ObjectUtils.isNotEmpty acts as a null check, so the value comes
		// straight from the authorisation, null included. The same guard is used by the other
		// authorisation accessors.
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().acquirerId();
		}
		return null;
	}

	@Override
	public String actionCode() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().actionCode();
		}
		return null;
	}

	@Override
	public AgeVerification ageVerification() {
		// Only the first entry with an age verification counts and later ones are ignored; with no
		// such entry the result is null.
		return privateData.stream()
			.filter(CardServiceResponse::hasAgeVerification)
			.findFirst()
			.map(PrivateDataResponse::ageVerification)
			.orElse(null);
	}

	@Override
	public BigDecimal amount() {
		if (tender != null && tender.totalAmount() != null) {
			return this.tender.totalAmount().amount();
		}
		return null;
	}

	@Override
	public String answerCode() {
		// privateDataKeyValuePairs builds a fresh map on every call, so the list is parsed once
		// for this check and again for the lookup. A null map means there are no key=value
		// entries, and a missing key also yields null.
		if (privateDataKeyValuePairs() != null) {
			return privateDataKeyValuePairs().get("answer-code");
		}
		return null;
	}

	@Override
	public String approvalCode() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().approvalCode();
		}
		return null;
	}

	@Override
	public String authorisationType() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().authorisationType();
		}
		return null;
	}

	@Override
	public String cardCircuit() {
		if (ObjectUtils.isNotEmpty(cardValue)) {
			return this.cardValue.getCardCircuit();
		}
		return null;
	}

	@Override
	public String cardHolderAuthentication() {
		// Linear scan in list order: the first entry with a non-null value wins. The other
		// single-value PrivateData lookups below work the same way.
		for (PrivateDataResponse privateData : privateData) {
			if (privateData.cardHolderAuthentication() != null) {
				return privateData.cardHolderAuthentication();
			}
		}
		return null;
	}

	@Override
	public String cardPAN() {
		// The tender authorisation PAN is preferred. For a String, isNotEmpty also rejects "", so
		// an empty tender PAN falls back to the CardValue PAN. For example, tender PAN "" and
		// CardValue PAN "1234" give "1234", and if both are empty the result is null.
		if (ObjectUtils.isNotEmpty(tenderAuthorisationCardPan())) {
			return tenderAuthorisationCardPan();
		}
		if (ObjectUtils.isNotEmpty(cardValue) && ObjectUtils.isNotEmpty(this.cardValue.getCardPAN())) {
			return cardValue.getCardPAN();
		}
		return null;
	}

	public String cardUID() {
		for (PrivateDataResponse privateData : privateData) {
			if (privateData.cardUID() != null) {
				return privateData.cardUID();
			}
		}
		return null;
	}

	@Override
	public Currency currency() {
		// Needs a tender, a total amount and a non-empty currency code. Currency.getInstance
		// throws IllegalArgumentException for a code that is not a known ISO 4217 code, and that
		// case returns null instead of propagating.
		if (!ObjectUtils.isEmpty(tender) && !ObjectUtils.isEmpty(tender.totalAmount())
				&& !ObjectUtils.isEmpty(tender.totalAmount().currency())) {
			try {
				return Currency.getInstance(tender.totalAmount().currency());
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
		return null;
	}

	public List<String> customerReceipt() {
		// Returns the lines of the first entry that has a customer receipt, so a merchant receipt
		// in another entry does not affect the result.
		return privateData.stream()
			.filter(CardServiceResponse::hasCustomerReceipt)
			.findFirst()
			.map(PrivateDataResponse::customerReceipt)
			.orElse(null);
	}

	public String digitalReceiptUrlExpirationDate() {
		for (PrivateDataResponse privateData : privateData) {
			if (privateData.digitalReceiptUrlExpirationDate() != null) {
				return privateData.digitalReceiptUrlExpirationDate();
			}
		}
		return null;
	}

	@Override
	public String eReceiptUrl() {
		if (privateDataKeyValuePairs() != null) {
			return privateDataKeyValuePairs().get("qr_code_as_url_string");
		}
		return null;
	}

	@Override
	public String emvCustomerReceiptData() {
		for (PrivateDataResponse privateData : privateData) {
			if (privateData.emvCustomerReceiptData() != null) {
				return privateData.emvCustomerReceiptData();
			}
		}
		return null;
	}

	@Override
	public String errorCode() {
		return this.errorCode;
	}

	@Override
	public String errorText() {
		return this.errorText;
	}

	@Override
	public String expiryDate() {
		if (ObjectUtils.isNotEmpty(cardValue)) {
			return this.cardValue.getExpiryDate();
		}
		return null;
	}

	@Override
	public String hashData() {
		for (PrivateDataResponse privateData : privateData) {
			if (privateData.hashData() != null) {
				return privateData.hashData();
			}
		}
		return null;
	}

	@Override
	public String merchantId() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().merchantId();
		}
		return null;
	}

	public List<String> merchantReceipt() {
		return privateData.stream()
			.filter(CardServiceResponse::hasMerchantReceipt)
			.findFirst()
			.map(PrivateDataResponse::merchantReceipt)
			.orElse(null);
	}

	@Override
	public OriginalHeader originalHeader() {
		// originalHeader is not declared in this class; it is inherited from Response.
		return this.originalHeader;
	}

	@Override
	public String originalRequestId() {
		return this.originalHeader.requestID();
	}

	@Override
	public String originalResult() {
		if (ObjectUtils.isNotEmpty(this.originalHeader)) {
			return this.originalHeader.overallResult();
		}
		return null;
	}

	@Override
	public String payId() {
		if (privateDataKeyValuePairs() != null) {
			return privateDataKeyValuePairs().get("PayID");
		}
		return null;
	}

	// Collects "key=value" private data entries; null when there are none.
	public Map<String, String> privateDataKeyValuePairs() {
		// The map is built anew on each call, so changes a caller makes to it do not affect later
		// calls.
		Map<String, String> keyValuePairs = new HashMap<>();
		for (PrivateDataResponse privateData : privateData) {
			if (privateData.keyValue() != null) {
				// With a limit of 2 the split happens only at the first '=', so "url=a=b" gives
				// key "url" and value "a=b". A later entry with the same key overwrites an earlier
				// one.
				String[] keyValue = privateData.keyValue().split("=", 2);
				keyValuePairs.put(keyValue[0], keyValue[1]);
			}
		}
		// An empty map is turned into null, so callers test for null rather than for emptiness.
		if (keyValuePairs.entrySet().size() > 0) {
			return keyValuePairs;
		}
		return null;
	}

	public String qrCode() {
		for (PrivateDataResponse privateData : privateData) {
			if (privateData.qrCode() != null) {
				return privateData.qrCode();
			}
		}
		return null;
	}

	@Override
	public String receiptNumber() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().receiptNumber();
		}
		return null;
	}

	@Override
	public String requestId() {
		return this.requestId;
	}

	@Override
	public String returnCode() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().returnCode();
		}
		return null;
	}

	@Override
	public String stan() {
		if (ObjectUtils.isNotEmpty(terminal)) {
			return terminal.stan();
		}
		return null;
	}

	public String tenderAuthorisationCardPan() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().tenderAuthorisationCardPan();
		}
		return null;
	}

	@Override
	public String terminalId() {
		if (ObjectUtils.isNotEmpty(terminal)) {
			return terminal.terminalID();
		}
		return null;
	}

	@Override
	public String timestamp() {
		if (ObjectUtils.isNotEmpty(tender) && ObjectUtils.isNotEmpty(tender.authorisation())) {
			return tender.authorisation().timestamp();
		}
		return null;
	}

	@Override
	public String toString() {
		// Values come from the accessors, so absent nested elements print as null. PrivateData
		// entries are not included; the superclass text is appended at the end.
		return "CardServiceResponse{"
			+ "amount=" + amount()
			+ ", currency='" + currency() + '\''
			+ ", errorCode='" + this.errorCode + '\''
			+ ", errorText='" + this.errorText + '\''
			+ ", tenderAuthorisationCardPan='" + tenderAuthorisationCardPan() + '\''
			+ ", cardPan='" + cardPAN() + '\''
			+ ", cardCircuit=" + cardCircuit()
			+ ", expiryDate='" + expiryDate() + '\''
			+ ", stan='" + stan() + '\''
			+ ", terminalId='" + terminalId() + '\''
			+ ", timestamp='" + timestamp() + '\''
			+ ", acquirerId='" + acquirerId() + '\''
			+ ", actionCode='" + actionCode() + '\''
			+ ", returnCode='" + returnCode() + '\''
			+ ", receiptNumber='" + receiptNumber() + '\''
			+ ", requestId='" + requestId + '\''
			+ ", workstationID='" + workstationID + '\''
			+ ", originalHeader=" + originalHeader
			+ "} " + super.toString();
	}

	/**
	 * The three track accessors return null when there is no CardValue element, and otherwise
	 * whatever that element holds.
	 */
	public String track1() {
		if (ObjectUtils.isNotEmpty(cardValue)) {
			return cardValue.getTrack1();
		}
		return null;
	}

	public String track2() {
		if (ObjectUtils.isNotEmpty(cardValue)) {
			return cardValue.getTrack2();
		}
		return null;
	}

	public String track3() {
		if (ObjectUtils.isNotEmpty(cardValue)) {
			return cardValue.getTrack3();
		}
		return null;
	}

	@Override
	public String workstationId() {
		return this.workstationID;
	}
}
