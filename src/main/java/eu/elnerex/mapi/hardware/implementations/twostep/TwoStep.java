/*
 * Connects the two-step payment protocol on a serial port to a listener. open sets up the port,
 * wraps it in a TwoStepDatalink and installs a callback that decodes incoming frames as
 * TransactionRequest objects. Valid requests and delivery outcomes reach the listener through the
 * Handler, so listener calls run on that Handler's thread. Invalid requests are answered at once
 * with an error response. A Handler must exist, through handler or initialize, before events
 * arrive, and open must come before sendResponse or close.
 */
package eu.elnerex.mapi.hardware.implementations.twostep;

import android.content.Context;
import android.os.Handler;

import eu.elnerex.mapi.hardware.implementations.issuer.EIssuerInfo;
import eu.elnerex.mapi.hardware.implementations.module.ModuleAbstract;
import eu.elnerex.mapi.hardware.interfaces.serial.ESerialParity;
import eu.elnerex.mapi.hardware.interfaces.serial.ESerialPort;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPort;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPortModule;
import eu.elnerex.mapi.hardware.interfaces.twostep.IDatalink;
import eu.elnerex.mapi.hardware.interfaces.twostep.ITwoStep;

import java.io.IOException;

public class TwoStep extends ModuleAbstract implements ITwoStep
{
    private ITwoStepListener listener;
    private IDatalink twoStepDatalink;
    private Context context;
    private Handler handler;
    private ISerialPort serialPort;

    public TwoStep(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void close() throws IOException {
        // serialPort is set only in open, so calling close before open throws
        // NullPointerException.
        serialPort.close();
    }

    /**
     * A Handler supplied here before initialize is kept; otherwise initialize creates one.
     */
    public TwoStep handler(Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public void initialize() {
        if (handler == null) {
            // new Handler() binds to the calling thread's Looper, so initialize must be called on
            // a thread that has one, such as the main thread.
            handler = new Handler();
        }
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public ITwoStep listener(ITwoStep.ITwoStepListener listener) {
        // With a null listener, events are dropped, but error responses to bad requests are still
        // sent.
        this.listener = listener;
        return this;
    }

    @Override
    public String name(){
        return "Two Step Module";
    }

    @Override
    public synchronized void open(ISerialPortModule serialModule, ESerialPort port) throws IOException
    {
        serialPort = serialModule.openSerialPort(port, 9600, 7, ESerialParity.EVEN, 1);

        // The datalink starts its own thread, and every callback below runs there.
        twoStepDatalink = new TwoStepDatalink(serialPort);
        twoStepDatalink.setDatalinkCallback(new IDatalink.IDatalinkCallback() {
            @Override
            public void onLastMessageError() {
                // Reached after the response was NAKed or timed out through all three resends.
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTransactionResponseDeliveryError();
                        }
                    });
                }
            }

            @Override
            public void onLastMessageSent() {
                // Reached when the terminal ACKs the response.
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTransactionResponseDelivered();
                        }
                    });
                }
            }

            @Override
            public void onMessageReceived(byte[] messageData) {
                try {
                    // A parse failure jumps to the catch, so the listener only sees requests that
                    // passed every check.
                    final TransactionRequest transactionRequest = TransactionRequest.deserialize(messageData);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onTransactionRequestReceived(
                                        transactionRequest.TerminalNumber,
                                        transactionRequest.AmountCurrency,
                                        transactionRequest.AmountInCents,
                                        transactionRequest.TransactionType
                                );
                            }
                        });
                    }
                }
                catch(InvalidMessageException e)
                {
                    // The error reply carries zero terminal number and amount, NoCardSwipe as
                    // issuer, and the result code from the exception, for example AmountTooHigh
                    // for an amount over 9999999.
                    final TransactionResponse transactionResponse = new TransactionResponse();
                    transactionResponse.TerminalNumber = 0;
                    transactionResponse.AmountInCents = 0;
                    transactionResponse.IssuerInfo = EIssuerInfo.NoCardSwipe;
                    transactionResponse.TransactionResult = e.TransactionResult;

                    byte[] transactionResponseData = transactionResponse.serialize();

                    // The reply goes out before the listener hears of it, and its ACK or NAK later
                    // reaches onLastMessageSent or onLastMessageError like any other response.
                    twoStepDatalink.sendMessage(transactionResponseData);

                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onTransactionRequestErrorResponseSent(transactionResponse.TransactionResult);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public synchronized void sendResponse(long terminalNumber, long amountInCents, EIssuerInfo issuerInfo, boolean isSuccess) {
        // Only OK or NotOK can be sent from here; the other result codes come only from the
        // parse-error path. twoStepDatalink is null until open has run.
        TransactionResponse transactionResponse = new TransactionResponse();

        transactionResponse.TerminalNumber = terminalNumber;
        transactionResponse.AmountInCents = amountInCents;
        transactionResponse.IssuerInfo = issuerInfo;
        transactionResponse.TransactionResult = isSuccess ? ETransactionResult.OK : ETransactionResult.NotOK;

        byte[] transactionResponseData = transactionResponse.serialize();
        twoStepDatalink.sendMessage(transactionResponseData);
    }
}
