package com.calderex.phoneposapi.transactionapi.utils;

import android.content.Context;
import android.content.Intent;

import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;

import errors.ScreenNotFoundException;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.ReceiptMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.LanguageCode;

/**
 * {@link Payment} related mapping and processing logic providers.
 */
public class PaymentHelper {
    /**
     * Callers cannot change the mode or type; every terminal built here uses them.
     */
    private static final ExternalTerminal.Mode TERMINAL_MODE = ExternalTerminal.Mode.COMPATIBLE;
    private static final ExternalTerminal.TerminalType TERMINAL_TYPE = ExternalTerminal.TerminalType.ATTENDED_OPI_DE;
    /**
     * The terminal endpoint is always this device's loopback address; only the two ports vary per
     * call.
     */
    private static final String LOCALHOST_ADDRESS = "127.0.0.1";

    private static final String NO_ACTIVITY_MESSAGE = "No Transaction screen activity found";

    /**
     * Creating {@link Payment} from {@link TransactionRequest}.
     *
     * @param transactionRequest Transaction parameters sent by client app.
     * @return Created payment.
     */
    public static Payment createPayment(TransactionRequest transactionRequest) {
        Payment payment;
        // Switching on a null transaction type throws NullPointerException before any case runs.
        switch (transactionRequest.getTransactionType()) {
            case PAYMENT:
                payment = createSale(transactionRequest);
                break;
            case REFUND:
                payment = createRefund(transactionRequest);
                break;
            case REVERSAL:
                payment = createVoid(transactionRequest);
                break;
            case PREAUTHORIZATION:
                payment = createPreauthorization(transactionRequest);
                break;
            default:
                // Any type without a case here fails with its name as the message, and no payment
                // is built.
                throw new UnsupportedOperationException(transactionRequest
                        .getTransactionType()
                        .toString());
        }
        return payment;
    }

    /**
     * Creates a preauthorization payment.
     *
     * @param transactionRequest Transaction request.
     * @return Created preauthorization payment.
     */
    private static Payment createPreauthorization(TransactionRequest transactionRequest) {
        // A preauthorization carries no transaction id and no tip; a null money gives a null
        // amount.
        String additionalHostData = transactionRequest.getAdditionalHostData();

        Money money = toSdkMoney(transactionRequest.getMoney());

        return Payment.builder()
                .type(Payment.Type.PREAUTHORIZATION)
                .amount(money)
                .additionalHostData(additionalHostData)
                .build();
    }

    /**
     * Creates a refund payment.
     *
     * @param transactionRequest Transaction request.
     * @return Created refund payment.
     */
    public static Payment createRefund(TransactionRequest transactionRequest) {
        String additionalHostData = transactionRequest.getAdditionalHostData();
        Money money = toSdkMoney(transactionRequest.getMoney());

        // The additional host data also becomes the merchant reference, filed under the identifier
        // "HR".
        return Payment.builder()
                .amount(money)
                .type(Payment.Type.REFUND)
                .transactionId(transactionRequest.getTransactionId())
                .additionalHostData(additionalHostData)
                .merchantReferenceIdentifier("HR")
                .merchantReference(additionalHostData)
                .amount(money)
                .build();
    }

    /**
     * Void of transaction not taking attention of it's original amount.
     *
     * @param transactionRequest Transaction request.
     * @return Created payment to be voided.
     */
    public static Payment createVoid(TransactionRequest transactionRequest) {
        // Only the id of the transaction to void is sent; the request's money and tip are not
        // read.
        return Payment.builder()
                .type(Payment.Type.VOID)
                .transactionId(transactionRequest.getTransactionId())
                .additionalHostData(transactionRequest.getAdditionalHostData())
                .build();
    }

    /**
     * Creates a sale payment.
     *
     * @param transactionRequest Transaction request.
     * @return Created sale payment.
     */
    private static Payment createSale(TransactionRequest transactionRequest) {
        String additionalHostData = transactionRequest.getAdditionalHostData();

        Money money = toSdkMoney(transactionRequest.getMoney());
        // The tip is optional. A null tip maps to null, so a sale without a tip gets a null tip
        // amount.
        Money tip = toSdkMoney(transactionRequest.getTip());

        return Payment.builder()
                .type(Payment.Type.SALE)
                .amount(money)
                .additionalHostData(additionalHostData)
                .tipAmount(tip)
                .build();
    }

    /**
     * Converts from API data class to SDK {@link Money} class.
     * Returns null in case of null argument.
     */
    private static Money toSdkMoney(com.calderex.phoneposapi.transactionapi.data.Money money) {
        // Returning null lets optional amounts such as the tip pass through without a check in
        // each caller.
        if (money == null) {
            return null;
        }
        // Amount and currency are copied as given, with no rounding or currency conversion.
        return new Money(money.getAmount(), money.getCurrency());
    }

    /**
     * Creates pseudo-ExternalTerminal.
     *
     * @param localhostPort         Socket port.
     * @param localhostComPort      Compatibility port.
     * @param preconfiguredLanguage Preconfigured language(accepts null and ignores inappropriate languages).
     * @return Semi-dynamic external terminal.
     */
    public static ExternalTerminal createTerminal(
            LanguageCode preconfiguredLanguage,
            int localhostPort,
            int localhostComPort
    ) {
        // Receipts come back in the terminal response instead of being printed.
        ExternalTerminal.Builder builder = ExternalTerminal.builder()
                .ipAddress(LOCALHOST_ADDRESS)
                .port(localhostPort)
                .compatibilityPort(localhostComPort)
                .receiptMode(ReceiptMode.ReceiptsInResponse)
                .mode(TERMINAL_MODE)
                .terminalType(TERMINAL_TYPE);

        // A null or UNKNOWN language leaves the language unset on the builder, so its default
        // applies.
        if (preconfiguredLanguage != null && !LanguageCode.UNKNOWN.equals(
                preconfiguredLanguage)) {
            builder.languageCode(preconfiguredLanguage);
        }
        return builder.build();
    }

    /**
     * Creates implicit intent for sdk's Transaction screen activity.
     *
     * @return Implicit intent to launch Transaction screen.
     */
    private static Intent createPaymentScreenIntent() {
        Intent intent = new Intent();

        // This action must match the intent filter of the SDK's transaction screen activity, or
        // resolution finds nothing.
        String action = "eu.zenvetec.payment.action.SHOW_PAYMENT";
        intent.setAction(action);
        return intent;
    }

    /**
     * Launches Transaction screen.
     *
     * @param apiServicePackage Package of sdk's main service.
     * @param context           Context.
     * @throws ScreenNotFoundException if no screen activity found.
     */
    public static void launchPaymentScreen(String apiServicePackage, Context context) {
        Intent intent = createPaymentScreenIntent();

        // When no activity handles the action, this throws ScreenNotFoundException and nothing is
        // started.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ScreenNotFoundException(NO_ACTIVITY_MESSAGE);
        }

        // The context may not be an Activity, and starting an activity from such a context
        // requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limits the launch to the SDK's own package, so another app handling the same action is
        // not picked.
        intent.setPackage(apiServicePackage);

        context.startActivity(intent);
    }
}
