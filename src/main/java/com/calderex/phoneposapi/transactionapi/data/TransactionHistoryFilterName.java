/*
 * Lists the fields a transaction-history filter can target, each paired with the camel-case wire
 * name that TransactionHistoryFilter's builder copies into its filterName string. Only getValue()
 * reaches the request, so renaming a constant leaves the query unchanged, but changing its string
 * alters it.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum TransactionHistoryFilterName {
    TRANSACTION_ID("transactionId"),
    REF_TRANSACTION_ID("refTransactionId"),
    RETRIEVAL_REFERENCE_NUMBER("retrievalReferenceNumber"),
    INSTITUTIONS("institutions"),
    MERCHANT("merchant"),
    TERMINAL_ID("terminalId"),
    MERCHANT_ID("merchantId"),
    MERCHANT_LANGUAGE("merchantLanguage"),
    TRACE_NUMBER("traceNumber"),
    RECEIPT_NUMBER("receiptNumber"),
    TRANSACTION_TYPE("transactionType"),
    TRANSACTION_TIME("transactionTime"),
    LOCAL_TRANSACTION_TIME("localTransactionTime"),
    AMOUNT("amount"),
    TIP_AMOUNT("tipAmount"),
    CURRENCY_CODE("currencyCode"),
    MINOR_UNITS("minorUnits"),
    AUTHORIZATION_CODE("authorizationCode"),
    MASKED_PAN("maskedPan"),
    CARD_SEQUENCE_NUMBER("cardSequenceNumber"),
    EXPIRATION_DATE("expirationDate"),
    CARD_SCHEME("cardScheme"),
    CARD_TYPE("cardType"),
    CARD_COUNTRY_CODE("cardCountryCode"),
    CARD_HOLDER_NAME("cardHolderName"),
    AID("aid"),
    ANSWER_CODE("answerCode"),
    ANSWER_TEXT("answerText"),
    EXTERNAL_RETURN_CODE("externalReturnCode");

    /**
     * Wire name, read through the Lombok getter.
     */
    private final String value;
}
