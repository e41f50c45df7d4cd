/*
 * Opens serial ports on a PAX device through the NeptuneLite DAL comm manager. initialize must
 * succeed first, because both listing and opening use the manager it stores. Opening translates
 * the port and parity to PAX values, builds the UART attribute string, connects, and wraps the
 * channel in a PaxSerialPort whose receiver thread is already running.
 */
package eu.elnerex.mapi.hardware.implementations.serial;

import android.content.Context;

import com.pax.dal.IComm;
import com.pax.dal.IDalCommManager;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.UartParam;
import com.pax.dal.exceptions.CommException;
import com.pax.neptunelite.api.NeptuneLiteUser;

import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.hardware.implementations.module.ModuleAbstract;
import eu.elnerex.mapi.hardware.interfaces.serial.ESerialParity;
import eu.elnerex.mapi.hardware.interfaces.serial.ESerialPort;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPort;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPortModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PaxSerialPortModule extends ModuleAbstract implements ISerialPortModule {

    private IDalCommManager dalCommManager;
    private Context context;

    public PaxSerialPortModule(Context context) {
        super();

        this.context = context;
    }

    @Override
    public List<ESerialPort> getSerialPortList() {
        // Ports with no mapping are logged and left out, so the result can be shorter than the
        // device's list.
        List<EUartPort> paxList = this.dalCommManager.getUartPortList();
        List<ESerialPort> list = new ArrayList<>();

        for (EUartPort c: paxList) {
            try {
                list.add(PaxSerialPortUtil.translatePort(c));
            } catch (IOException e) {
                MPALogging.log(name(), e);
            }
        }

        return list;
    }

    @Override
    public void initialize() {

        NeptuneLiteUser neptuneLiteUser = NeptuneLiteUser.getInstance();
        try {
            // The module is marked initialized only once the manager is obtained; failures are
            // logged and the flag stays false.
            this.dalCommManager = neptuneLiteUser.getDal(this.context).getCommManager();

            super.initialize();
        }
        catch (Exception e) {
            MPALogging.log(name(), e);
        }
    }

    @Override
    public String name() {
        return "SerialPortModule";
    }

    @Override
    public ISerialPort openSerialPort(ESerialPort serialPort, int baudRate, int dataBits, ESerialParity parity, int stopBits) throws IOException {

        UartParam param = new UartParam();
        // An unsupported port or parity throws IOException before any channel is requested.
        param.setPort(PaxSerialPortUtil.translatePort(serialPort));

        String parityString = PaxSerialPortUtil.translateParity(parity);

        // The format is baud, data bits, parity, stop bits; for example, 9600, 8, NONE, 1 gives
        // "9600,8,n,1".
        String attr = Integer.toString(baudRate) + "," + Integer.toString(dataBits) + "," + parityString + "," + Integer.toString(stopBits);

        param.setAttr(attr);

        IComm comm = this.dalCommManager.getUartComm(param);
        try {
            // A failed connect surfaces as an IOException with the device exception as its cause.
            comm.connect();

            return new PaxSerialPort(comm);
        } catch (CommException e) {
            throw new IOException(e);
        }
    }
}
