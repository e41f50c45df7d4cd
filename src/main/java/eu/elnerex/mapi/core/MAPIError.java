/*
 * Lists every error the library can report, each with a fixed readable text. Delegates can switch
 * on the constant or show description(). Adding an error needs only a new constant with its text.
 */
package eu.elnerex.mapi.core;

/**
 * Errors the library reports to its delegates; description() is the text for people.
 */
public enum MAPIError {
    /**
     * Each text is the constant's name with underscores as spaces and only the first letter in
     * capitals; e.g. PAYMENT_ID_INVALID gives "Payment id invalid". The list runs in alphabetical
     * order.
     */
    ABORT_ERROR("Abort error"),
    AMOUNT_REQUIRED("Amount required"),
    BARCODE_SCANNER_INITIALIZATION_FAILED("Barcode scanner initialization failed"),
    BARCODE_SCAN_FAILED("Barcode scan failed"),
    CARD_READER_STATUS_FAILED("Card reader status failed"),
    CARD_READ_FAILED("Card read failed"),
    CARD_SERVICE_RESPONSE_DESERIALIZATION_FAILED("Card service response deserialization failed"),
    CARD_VALIDATION_FAILED("Card validation failed"),
    CONNECTION_ERROR("Connection error"),
    CONNECTION_TO_TERMINAL_NOT_YET_ESTABLISHED_BY_PRIMARY_FLOW("Connection to terminal not yet established by primary flow"),
    CUSTOMER_SIGNATURE_NOT_PROVIDED("Customer signature not provided"),
    FACTORY_RESET_FAILED("Factory reset failed"),
    FAILED_TO_CONNECT_TO_TERMINAL("Failed to connect to terminal"),
    FINANCIAL_ADVICE_MESSAGES_FAILED("Financial advice messages failed"),
    FLOW_ALREADY_HAPPENING("Flow already happening"),
    GERMAN_EICHRECHT_VALUE_ERROR("German eichrecht value error"),
    MERCHANT_REFERENCE_INVALID("Merchant reference invalid"),
    MODULE_DOES_NOT_EXISTS("Module does not exists"),
    NOT_A_FLOW_HAPPENING("Not a flow happening"),
    NO_CAMERA_PERMISSION("No camera permission"),
    PAYMENT_ADMINISTRATION_ERROR("Payment administration error"),
    PAYMENT_ERROR("Payment error"),
    PAYMENT_ID_INVALID("Payment id invalid"),
    PRE_AUTHENTICATION_FAILED("Pre authentication failed"),
    PRINTING_RECEIPT_NULL_OR_EMPTY("Printing receipt null or empty"),
    READ_MIFARE_UID_FAILED("Read mifare uid failed"),
    RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL("Received unknown message from terminal"),
    REPEAT_LAST_PAYMENT_FAILED("Repeat last payment failed"),
    REQUEST_ID_NOT_EQUAL("Request id not equal"),
    REQUEST_TERMINAL_STATUS_FAILED("Request terminal status failed"),
    RESPONSE_TIMEOUT("Response timeout"),
    RETRY_LAST_ACTION("Retry last action"),
    RETRY_REPEAT_LAST_MESSAGE("Retry repeat last message"),
    SECONDARY_FLOW_ALREADY_HAPPENING("Secondary flow already happening"),
    SEND_PASSWORD_ERROR("Send password error"),
    SET_CAMERA_PREVIEW_FAILED("Set camera preview failed"),
    SOCKET_CONNECTION_ISSUE("Socket connection issue"),
    STOPPING_BARCODE_SCANNER_FAILED("Stopping barcode scanner failed"),
    TERMINAL_ACTION_ERROR("Terminal action error"),
    TERMINAL_CONNECTION_LOST("Terminal connection lost"),
    TERMINAL_LOGIN_FAILED("Terminal login failed"),
    TOKEN_ERROR("Token error"),
    UNSUPPORTED("Unsupported"),
    WORKSTATION_ID_INVALID("Workstation id invalid"),
    /**
     * The lone semicolon closes the constant list so that the field and constructor can follow.
     * The trailing comma before it lets a new constant go last without touching the line above.
     */
    ;

    /**
     * Set once per constant in its constructor and never changed, so every caller sees the same
     * text.
     */
    private final String description;

    /**
     * Enum constructors are private, so only the constants above call this one.
     */
    MAPIError(String description) {
        this.description = description;
    }

    /**
     * Returns the readable text, unlike name() or toString(), which give the identifier such as
     * RESPONSE_TIMEOUT.
     */
    public String description() {
        return description;
    }
}
