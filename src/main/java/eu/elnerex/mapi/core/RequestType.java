/*
 * Each constant is an OPI request type paired with its exact RequestType text in the XML messages.
 * findByValue maps text back to a constant, and toString returns the same text, so string
 * concatenation produces the message form.
 */
package eu.elnerex.mapi.core;

import java.util.Optional;

/**
 * OPI request types; value() and toString() give the RequestType text of the XML messages.
 */
public enum RequestType {
    ABORT_REQUEST("AbortRequest"),
    ACCOUNT_VERIFICATION("AccountVerification"),
    ACTIVATE_TERMINAL("ActivateTerminal"),
    ADMINISTRATION("Administration"),
    AUTHORISATION_BY_VOICE("AuthorisationByVoice"),
    CARD_DETECTION("CardDetection"),
    CARD_EXTENDED_PREAUTHORIZATION("CardExtendedPreAuthorisation"),
    CARD_FINANCIAL_ADVICE("CardFinancialAdvice"),
    CARD_PAYMENT("CardPayment"),
    CARD_PREAUTHORIZATION("CardPreAuthorisation"),
    /**
     * This constant is separate from CARD_PREAUTHORIZATION above. Its text ends in "Nl", so
     * findByValue never confuses the two even though their names are close.
     */
    CARD_PRE_AUTHORISATION("CardPreAuthorisationNl"),
    CARD_READ("CardRead"),
    CARD_RESERVATION("CardReservation"),
    CARD_VALIDATION("CardValidation"),
    CHECK_PASSWORD("CheckPassword"),
    CLOSE_DAY("CloseDay"),
    DISPENSER("Dispenser"),
    ELME_VERSION_INFO("ElmeVersionInfo"),
    EXTENDED_FINANCIAL_ADVICE("ExtendedFinancialAdvice"),
    FACTORY_RESET("FactoryReset"),
    FINANCIAL_ADVICE("FinancialAdvice"),
    GET_STATUS("GetStatus"),
    GIFT_CARD_ACTIVATION("GiftCardActivation"),
    GIFT_CARD_BALANCE("GiftCardBalance"),
    INITIALISATION("Initialisation"),
    INPUT("Input"),
    LOGIN("Login"),
    MENU("Menu"),
    ONLINE_AGENT("OnlineAgent"),
    OUTPUT("Output"),
    PARTIAL_RECONCILIATION_WITH_CLOSURE("PartialReconciliationWithClosure"),
    PAYMENT_REFUND("PaymentRefund"),
    PAYMENT_REVERSAL("PaymentReversal"),
    RECONCILIATION("Reconciliation"),
    RECONCILIATION_WITH_CLOSURE("ReconciliationWithClosure"),
    REPEAT_LAST_MESSAGE("RepeatLastMessage"),
    SERVICE_MENU("ServiceMenu"),
    SHOW_SALES("ShowSales"),
    STARTUP("Startup"),
    START_MENU("StartMenu"),
    STATUS_QUERY("StatusQuery"),
    TICKET_REPRINT("TicketReprint"),
    TICKET_REPRINT_RECONCILIATION_WITH_CLOSURE("TicketReprintReconciliationWithClosure"),
    TIP("Tip"),
    EMV_DIAGNOSIS("EMVDiagnosis"),
    ;

    /**
     * This is the text used in the messages, not the constant's name. For example, CARD_PAYMENT
     * holds "CardPayment".
     */
    private final String value;

    RequestType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /** The type whose text is the given one. */
    public static Optional<RequestType> findByValue(String value) {
        // The lookup scans every constant in declaration order and returns the first whose text
        // matches. No text is shared between constants, so the order only affects speed.
        for (RequestType type : values()) {
            // The match is case-sensitive. "cardpayment" gives an empty result, and so does null,
            // because String.equals(null) is false.
            if (type.value.equals(value)) {
                return Optional.of(type);
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        // Because toString is overridden, RequestType.valueOf needs the constant name
        // ("CARD_PAYMENT"), while findByValue needs the message text ("CardPayment").
        return value;
    }
}
