/*
 * Translates between the library's serial enums and PAX values: parity becomes the one-letter code
 * used in the UART attribute string, and port types map in both directions.
 */
package eu.elnerex.mapi.hardware.implementations.serial;

import com.pax.dal.entity.EUartPort;

import eu.elnerex.mapi.hardware.interfaces.serial.ESerialParity;
import eu.elnerex.mapi.hardware.interfaces.serial.ESerialPort;

import java.io.IOException;

public class PaxSerialPortUtil {
    /**
     * Any parity other than NONE, EVEN and ODD throws IOException.
     */
    public static String translateParity(final ESerialParity parity) throws IOException {
        switch(parity) {
            case NONE:
                return "n";
            case EVEN:
                return "e";
            case ODD:
                return "o";
            default:
                throw new IOException("Parity not supported");
        }
    }

    /**
     * USB and COM pair with USBDEV and COM1, and the reverse overload maps them back, so a round
     * trip gives the same value. Every other value throws IOException.
     */
    public static EUartPort translatePort(final ESerialPort serialPort) throws IOException {
        switch (serialPort) {
            case USB:
                return EUartPort.USBDEV;
            case COM:
                return EUartPort.COM1;
            default:
                throw new IOException("Port not supported");
        }
    }

    public static ESerialPort translatePort(final EUartPort uartPort) throws IOException {
        switch(uartPort) {
            case USBDEV:
                return ESerialPort.USB;
            case COM1:
                return ESerialPort.COM;
            default:
                throw new IOException("Port not supported");
        }
    }
}
