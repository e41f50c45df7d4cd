/*
 * Runs an EMV diagnosis on an external terminal and reports the outcome to an
 * EmvDiagnosisCallback. runDiagnosis gives a new delegate to the terminal service, and the library
 * later calls back into that delegate. The delegate logs each event and turns an error or an
 * administration success into the matching callback method. The handler keeps no state between
 * calls.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;

import callback.EmvDiagnosisCallback;

import eu.elnerex.mapi.api.OpiDEService;
import eu.elnerex.mapi.core.api.request.TerminalOperationType;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

public class EmvDiagnosisHandler {

    /**
     * Static bridge that lets the anonymous delegate reach the private logger of its enclosing
     * handler.
     */
    public static void logDiagnostic(EmvDiagnosisHandler emvDiagnosisHandler, String data) {
        emvDiagnosisHandler.logEmvDiagnosis(data);
    }

    private TerminalDelegate createDelegate(EmvDiagnosisCallback callback) {
        return new TerminalDelegate() {
            @Override
            public void onError(Error error) {
                logDiagnostic(EmvDiagnosisHandler.this, "printing error " + error);
                // The failure response carries the library error but no merchant or customer
                // receipt, hence the two nulls.
                callback.onEmvDiagnosisFailed(TransactionResponseFactory.unknownResponse(error, null, null));
            }

            @Override
            public void onPaymentAdministrationSuccess(PaymentAdministrationResult paymentAdministrationResult) {
                logDiagnostic(EmvDiagnosisHandler.this, "printing success");
                callback.onEmvDiagnosisSuccess();
            }

            // Receipts printed during the diagnosis are only logged, and neither receipt is passed
            // to the callback.
            @Override
            public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
                logDiagnostic(EmvDiagnosisHandler.this, "printing customer receipt");
            }

            @Override
            public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
                logDiagnostic(EmvDiagnosisHandler.this, "printing merchant receipt");
            }
        };
    }

    private void logEmvDiagnosis(String message) {
        GarnoMexApiLogging.log("EMV_DIAGNOSIS", "data = " + message);
    }

    /**
     * A new OpiDEService is created for each call, and the result arrives later through the
     * delegate rather than from this method.
     */
    public void runDiagnosis(ExternalTerminal externalTerminal, EmvDiagnosisCallback callback) {
        new OpiDEService().terminalOperation(externalTerminal, createDelegate(callback), TerminalOperationType.EMV_DIAGNOSIS);
    }
}
