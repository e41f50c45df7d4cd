/*
 * Converts the app's transaction requests into payment-library objects and sets up the terminal
 * connection. getExternalTerminal builds a terminal at the loopback address on fixed ports, and
 * adds a language code only when getMApiLanguageFrom found a real match. getPayment switches on
 * the request's payment type and calls one of three builders. A sale carries an amount, a refund
 * carries an amount and the request's transaction id, and a reversal carries only the transaction
 * id. startTransactionScreen works on its own and opens the activity that handles the
 * payment-screen action.
 */
package com.calderex.phoneposapi.transactionapi.utils;

import android.content.Context;
import android.content.Intent;

import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.error.TransactionActivityNotFoundException;

import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.LanguageCode;

import java.util.Arrays;

public class MapiTerminalFactory {

    private static final ExternalTerminal.Mode TERMINAL_MODE = ExternalTerminal.Mode.COMPATIBLE;
    private static final ExternalTerminal.TerminalType TERMINAL_TYPE = ExternalTerminal.TerminalType.ATTENDED_OPI_DE;
    private static final int COMPATIBILITY_PORT = 20007;
    private static final int TERMINAL_PORT = 20002;
    private static final String TERMINAL_IP = "127.0.0.1";
    private static final String NP_TRANSACTION_SCREEN_EXCEPTION_TEXT = "No Transaction screen activity found";

    /**
     * A null or UNKNOWN language leaves the builder's language unset. So when getMApiLanguageFrom
     * returns null for an unmatched language, the terminal is still built, just without a language
     * code.
     */
    public static ExternalTerminal getExternalTerminal(LanguageCode mApiLanguageFrom) {
        ExternalTerminal.Builder builder = ExternalTerminal.builder()
                .ipAddress(TERMINAL_IP)
                .port(TERMINAL_PORT)
                .compatibilityPort(COMPATIBILITY_PORT)
                .mode(TERMINAL_MODE)
                .terminalType(TERMINAL_TYPE);
        if(mApiLanguageFrom != null && !(LanguageCode.UNKNOWN.equals(mApiLanguageFrom))) {
            builder.languageCode(mApiLanguageFrom);
        }
        return builder.build();
    }

    /**
     * Checks every LanguageCode in declaration order and returns the first one whose value string
     * equals the request's language value, or null if none match. transactionLanguage must be
     * non-null, because getValue is called on it for each comparison.
     */
    public static LanguageCode getMApiLanguageFrom(TransactionLanguage transactionLanguage) {
        return Arrays.stream(LanguageCode.values())
                .filter(languageCode -> matchesLanguage(transactionLanguage, languageCode))
                .findFirst()
                .orElse(null);
    }

    /**
     * Copies amount and currency one to one into the library's Money type, so transactionMoney
     * must be non-null.
     */
    private static Money getMApiMoney(com.calderex.phoneposapi.transactionapi.data.Money transactionMoney) {
        return new Money(transactionMoney.getAmount(), transactionMoney.getCurrency());
    }

    /**
     * Any payment type other than PAYMENT, REFUND or REVERSAL throws
     * UnsupportedOperationException, with the type's name as the message.
     */
    public static Payment getPayment(TransactionRequest transactionRequest) {
        switch (transactionRequest.getPaymentType()) {
            case PAYMENT:
                return getSalePayment(transactionRequest);
            case REFUND:
                return getRefund(transactionRequest);
            case REVERSAL:
                return getReversal(transactionRequest);
            default:
                throw new UnsupportedOperationException(transactionRequest.getPaymentType().toString());
        }
    }

    /**
     * The additional host data is used twice: as host data and as the merchant reference, paired
     * with the fixed reference identifier "HR". The request's transaction id is passed through as
     * well.
     */
    public static Payment getRefund(TransactionRequest transactionRequest) {
        String additionalHostData = transactionRequest.getAdditionalHostData();
        Money amount = getMApiMoney(transactionRequest.getMoney());
        return Payment.builder()
                .amount(amount)
                .type(Payment.Type.REFUND)
                .transactionId(transactionRequest.getTransactionId())
                .additionalHostData(additionalHostData)
                .merchantReferenceIdentifier("HR")
                .merchantReference(additionalHostData)
                .amount(amount)
                .build();
    }

    /**
     * A VOID sets no amount. The payment is identified only by the transaction id and the host
     * data.
     */
    public static Payment getReversal(TransactionRequest transactionRequest) {
        return Payment.builder()
                .type(Payment.Type.VOID)
                .transactionId(transactionRequest.getTransactionId())
                .additionalHostData(transactionRequest.getAdditionalHostData())
                .build();
    }

    /**
     * Unlike a refund or a reversal, a sale sets no transaction id, only the type, the amount and
     * the host data.
     */
    private static Payment getSalePayment(TransactionRequest transactionRequest) {
        Money amount = getMApiMoney(transactionRequest.getMoney());
        return Payment.builder()
                .type(Payment.Type.SALE)
                .amount(amount)
                .additionalHostData(transactionRequest.getAdditionalHostData())
                .build();
    }

    public static boolean matchesLanguage(TransactionLanguage transactionLanguage, LanguageCode mApiLanguage) {
        return matchesCode(transactionLanguage, mApiLanguage);
    }

    private static boolean matchesCode(TransactionLanguage transactionLanguage, LanguageCode mApiLanguage) {
        // An exact, case-sensitive string comparison of the two language values.
        return mApiLanguage.value().equals(transactionLanguage.getValue());
    }

    private static Intent getTransactionScreenIntent() {
        Intent transactionIntent = new Intent();
        transactionIntent.setAction("eu.zenvetec.payment.action.SHOW_PAYMENT");
        return transactionIntent;
    }

    /**
     * Throws TransactionActivityNotFoundException before starting anything when no installed
     * activity handles the action. NEW_TASK is added because the given context need not be an
     * Activity, and Android requires that flag to start an activity from a non-Activity context.
     */
    public static void startTransactionScreen(Context context) {
        Intent transactionScreenIntent = getTransactionScreenIntent();
        if(transactionScreenIntent.resolveActivity(context.getPackageManager())==null) {
            throw new TransactionActivityNotFoundException(NP_TRANSACTION_SCREEN_EXCEPTION_TEXT);
        }
        transactionScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(transactionScreenIntent);
    }
}
