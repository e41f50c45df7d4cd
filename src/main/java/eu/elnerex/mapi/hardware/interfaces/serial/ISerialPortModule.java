/*
 * Serial module that lists its ports and opens one with baud rate, data bits, parity and stop
 * bits, declaring IOException.
 */
package eu.elnerex.mapi.hardware.interfaces.serial;

import eu.elnerex.mapi.hardware.interfaces.module.Module;

import java.io.IOException;
import java.util.List;

public interface ISerialPortModule extends Module {
    List<ESerialPort> getSerialPortList();

    ISerialPort openSerialPort(ESerialPort serialPort, int baudRate, int dataBits, ESerialParity parity, int stopBits) throws IOException;
}
