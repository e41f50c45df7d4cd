/*
 * Frames messages on the serial line as STX, data, ETX and an XOR checksum (LRC), and runs the
 * acknowledge handshake in both directions. Incoming bytes are read on a dedicated HandlerThread
 * and fed through a three-state machine. That machine collects a frame, checks its LRC, answers
 * ACK or NAK and hands the payload to the callback. Outgoing frames are kept in lastSentMessage
 * and resent on NAK or after a 5-second timeout, up to three times, before the callback hears of
 * the failure. Timeouts are posted on the same handler as received bytes.
 */
package eu.elnerex.mapi.hardware.implementations.twostep;

import android.os.Handler;
import android.os.HandlerThread;

import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPort;
import eu.elnerex.mapi.hardware.interfaces.twostep.IDatalink;

import java.io.IOException;

public class TwoStepDatalink implements IDatalink
{
    private static final int ECR_TO_TERMINAL_TIMEOUT = 5000; // 5 seconds

    /**
     * Holds one incoming payload plus its ETX; a frame that does not fit in 1024 bytes is NAKed.
     */
    private byte[] messageBuffer = new byte[1024];
    /**
     * Bytes stored so far for the current frame, including the ETX once seen.
     */
    private int messageLength;

    private ISerialPort serialPort;
    private final Handler twoStepHandler;

    /**
     * Between frames the machine waits in GET_ACK_STX.
     */
    private volatile State state = State.GET_ACK_STX;

    public static class Commands
    {
        public final static byte STX = 0x02;
        public final static byte ETX = 0x03;
        public final static byte ACK = 0x06;
        public final static byte NAK = 0x15;

        private Commands() {}
    }

    // handle sending with acknowledge
    private byte[] lastSentMessage;
    /**
     * Resends made so far for lastSentMessage; each new sendMessage resets it to 0.
     */
    private int retryCount;

    public class SendTimeoutRunnable implements Runnable
    {
        @Override
        public void run()
        {
            Log("Send timeout");
            // Fires 5 seconds after a send with no ACK or NAK in between.
            resendLastMessageIfAny();
        }
    }
    private final SendTimeoutRunnable sendTimeoutRunnable = new SendTimeoutRunnable();

    public class ReceiveTimeoutRunnable implements Runnable
    {
        @Override
        public void run()
        {
            Log("Receive timeout");
            // Drops a partial frame when its ETX and LRC did not arrive within 5 seconds of STX;
            // no NAK is sent.
            state = State.GET_ACK_STX;
        }
    }
    private final ReceiveTimeoutRunnable receiveTimeoutRunnable = new ReceiveTimeoutRunnable();

    private IDatalinkCallback datalinkCallback;
    public void setDatalinkCallback(IDatalinkCallback datalinkCallback)
    {
        this.datalinkCallback = datalinkCallback;
    }

    private void Log(String msg) {
        MPALogging.log("(TwoStepDataLink) " + msg);
    }

    public TwoStepDatalink(ISerialPort serialPort)
    {
        this.serialPort = serialPort;

        // Serial callbacks and both timeout runnables run on this one thread, so they never
        // interleave with each other.
        HandlerThread handlerThread = new HandlerThread("TwoStepThread");
        handlerThread.start();

        this.twoStepHandler = new Handler(handlerThread.getLooper());
        serialPort.registerSerialCallback(twoStepHandler, new SerialReceiver());
    }

    /// Serial receiver to receive the bytes
    public class SerialReceiver implements ISerialPort.ISerialCallback {

        private byte[] buffer = new byte[1024];

        @Override
        public boolean onDataAvailable(ISerialPort port) {
            try {
                // Reads at most 1024 bytes per call, and only count bytes are processed.
                int count = port.read(buffer, buffer.length);

                processBytes(buffer, count);
            } catch (IOException e) {
                MPALogging.log("TwoStepDataLink: ", e);
            }
            return true;
        }

        @Override
        public void onError(ISerialPort port, int error) {
            MPALogging.log("TwoStepDataLink port: " + port + ", error: " + error);
        }
    }

    private void processBytes(byte[] receivedData, int receivedCount)
    {
        Log(" Processing received bytes: " + new String(receivedData, 0, receivedCount));

        // Bytes are handled one at a time, so a frame may span several reads, and one read may
        // hold the end of one frame and the start of the next.
        for (int n = 0; n < receivedCount; ++n)
        {
            byte b = receivedData[n];
            switch (state)
            {
                case GET_ACK_STX:
                {
                    // Any byte other than STX, ACK or NAK between frames is ignored.
                    if (b == Commands.STX)
                    {
                        messageLength = 0;
                        state = State.GET_DATA;

                        // Starts a single 5-second limit for the whole frame, from STX through
                        // LRC.
                        twoStepHandler.postDelayed(receiveTimeoutRunnable, ECR_TO_TERMINAL_TIMEOUT);
                    }
                    else if (b == Commands.ACK)
                    {
                        Log("ACK received");
                        ackReceived();
                    }
                    else if (b == Commands.NAK)
                    {
                        Log("NAK received");
                        nakReceived();
                    }

                    break;
                }

                case GET_DATA:
                {
                    // On overflow the byte that did not fit is dropped, and the rest of that frame
                    // is then scanned as idle bytes.
                    if (messageLength >= messageBuffer.length)
                    {
                        twoStepHandler.removeCallbacks(receiveTimeoutRunnable);
                        state = State.GET_ACK_STX;

                        Log("Send NAK (message too long)");
                        sendNak();

                        break;
                    }

                    // The ETX is stored too, because the LRC covers it.
                    messageBuffer[messageLength++] = b;

                    if (b == Commands.ETX)
                    {
                        state = State.GET_LRC;
                    }

                    break;
                }

                case GET_LRC:
                {
                    twoStepHandler.removeCallbacks(receiveTimeoutRunnable);

                    // The LRC is XOR over data and ETX, not STX, matching how sendMessage builds
                    // it.
                    byte lrc = calculateLrc(messageBuffer, 0, messageLength);

                    // The state resets before replying, so the next byte starts fresh whether the
                    // LRC matched or not.
                    state = State.GET_ACK_STX;

                    if (b == lrc)
                    {
                        Log( "Send ACK (LRC OK)");
                        sendAck();
                        // ACK goes out before the payload is parsed, so a frame with a good LRC
                        // but bad content is acknowledged and then answered with an error
                        // response.
                        messageReceived();
                    }
                    else
                    {
                        Log("Send NAK (LRC not OK)");
                        sendNak();
                    }

                    break;
                }

                default:
                    break;
            }
        }
    }

    private byte calculateLrc(byte[] data, int offset, int length)
    {
        // Example: 0x31, 0x32, 0x03 gives 0x31 ^ 0x32 = 0x03, then 0x03 ^ 0x03 = 0x00; an empty
        // range yields 0.
        byte lrc = 0;

        for (int n = offset; n < offset + length; ++n)
        {
            lrc ^= data[n];
        }

        return lrc;
    }

    private void sendAck()
    {
        try {
            serialPort.write(new byte[] {Commands.ACK}, 1);
        } catch (IOException e) {
            MPALogging.log("TwoStepDataLink: ", e);
        }
    }

    private void sendNak()
    {
        try {
            serialPort.write(new byte[] {Commands.NAK}, 1);
        } catch (IOException e) {
            MPALogging.log("TwoStepDataLink: ", e);
        }
    }

    private void messageReceived()
    {
        if (datalinkCallback != null)
        {
            // messageLength is at least 1 here because the ETX is stored, so an STX-ETX frame
            // gives an empty array.
            byte[] messageData = new byte[messageLength - 1]; // -1 to truncate the ETX
            System.arraycopy(messageBuffer, 0, messageData, 0, messageData.length);

            datalinkCallback.onMessageReceived(messageData);
        }
    }

    private void ackReceived()
    {
        // Terminates retries for given message
        twoStepHandler.removeCallbacks(sendTimeoutRunnable);

        // Report success
        if (datalinkCallback != null)
        {
            // Also fires for an ACK that arrives when nothing is waiting for one.
            datalinkCallback.onLastMessageSent();
        }
    }

    private void nakReceived()
    {
        // Terminate waiting for acknowledge
        twoStepHandler.removeCallbacks(sendTimeoutRunnable);

        // Continue trying if any left
        resendLastMessageIfAny();
    }

    @Override
    public synchronized void sendMessage(byte [] messageData)
    {
        // encoding the message
        lastSentMessage = new byte[messageData.length + 3];

        lastSentMessage[0] = (byte) Commands.STX;
        System.arraycopy(messageData, 0, lastSentMessage, 1, messageData.length);
        lastSentMessage[messageData.length + 1] = (byte) Commands.ETX;
        // The LRC spans indices 1 through messageData.length + 1, that is, data plus ETX.
        lastSentMessage[messageData.length + 2] = calculateLrc(lastSentMessage, 1, messageData.length + 1);

        // sending it
        try {
            serialPort.write(lastSentMessage, lastSentMessage.length);
        } catch (IOException e) {
            MPALogging.log("TwoStepDataLink: ", e);
        }

        // retry if no acknowledge arrives
        retryCount = 0;
        // Resetting first gives each new message three fresh resends.
        twoStepHandler.postDelayed(sendTimeoutRunnable, ECR_TO_TERMINAL_TIMEOUT);
    }

    private void resendLastMessageIfAny()
    {
        // Allows three resends after the first send, four writes in all; a write that fails with
        // IOException still counts as a try.
        if (lastSentMessage != null && lastSentMessage.length != 0 && retryCount < 3)
        {
            ++retryCount;

            try {
                serialPort.write(lastSentMessage, lastSentMessage.length);
            } catch (IOException e) {
                MPALogging.log("TwoStepDataLink: ", e);
            }
            // The new timeout restarts the 5-second wait for this resend.
            twoStepHandler.postDelayed(sendTimeoutRunnable, ECR_TO_TERMINAL_TIMEOUT);
        }
        else
        {
            if (datalinkCallback != null)
            {
                // Reached after the third resend timed out or was NAKed, or when there is no frame
                // to resend.
                datalinkCallback.onLastMessageError();
            }
        }
    }

    public enum State
    {
        /**
         * Idle: waiting for STX to start a frame, or for ACK or NAK about the last frame sent.
         */
        GET_ACK_STX,
        /**
         * Storing payload bytes until ETX.
         */
        GET_DATA,
        /**
         * The next byte is the LRC.
         */
        GET_LRC
    }
}
