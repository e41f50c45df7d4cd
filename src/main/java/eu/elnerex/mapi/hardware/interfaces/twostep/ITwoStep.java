/*
 * Two-step transaction module driven over a serial port. The listener is set through listener, the
 * link opened with a serial module and port, each received request answered with sendResponse, and
 * close ends the link. The listener reports each incoming request with terminal number, currency,
 * amount in cents and type, any error response sent with its result, and whether a response was
 * delivered.
 */
package eu.elnerex.mapi.hardware.interfaces.twostep;

import eu.elnerex.mapi.hardware.implementations.issuer.EIssuerInfo;
import eu.elnerex.mapi.hardware.implementations.twostep.ETransactionResult;
import eu.elnerex.mapi.hardware.implementations.twostep.ETransactionType;
import eu.elnerex.mapi.hardware.interfaces.module.Module;
import eu.elnerex.mapi.hardware.interfaces.serial.ESerialPort;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPortModule;

import java.io.IOException;
import java.util.Currency;

public interface ITwoStep extends Module {
    interface ITwoStepListener {
        void onTransactionRequestReceived(long terminalNumber, Currency amountCurrency, long amountInCents, ETransactionType transactionType);

        void onTransactionRequestErrorResponseSent(ETransactionResult transactionResult);

        void onTransactionResponseDelivered();

        void onTransactionResponseDeliveryError();
    }

    void close() throws IOException;

    /**
     * Returns an ITwoStep so the call can be chained before open.
     */
    ITwoStep listener(ITwoStepListener listener);

    void open(ISerialPortModule serialModule, ESerialPort port) throws IOException;

    void sendResponse(long terminalNumber, long amountInCents, EIssuerInfo issuerInfo, boolean isSuccess);
}
