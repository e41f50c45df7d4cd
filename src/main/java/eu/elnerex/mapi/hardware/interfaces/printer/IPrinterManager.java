/*
 * Gives a printer by type and lists the types; getPrinter may throw PrinterException.
 */
package eu.elnerex.mapi.hardware.interfaces.printer;

import java.util.List;

public interface IPrinterManager {
    IPrinter getPrinter(EPrinter type) throws PrinterException;

    List<EPrinter> getPrinterList();
}
