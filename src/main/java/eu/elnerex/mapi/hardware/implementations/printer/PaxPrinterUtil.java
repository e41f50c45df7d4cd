/*
 * Static conversions between the PAX printer API's integers and the library's enums: status codes
 * to EPrinterStatus, and EPaperCutMode to a cut-mode integer.
 */
package eu.elnerex.mapi.hardware.implementations.printer;

import eu.elnerex.mapi.hardware.interfaces.printer.EPaperCutMode;
import eu.elnerex.mapi.hardware.interfaces.printer.EPrinterStatus;

/**
 * Maps the PAX printer status codes and cut modes to and from the library's types.
 */
public class PaxPrinterUtil {
    public static EPrinterStatus translatePrinterStatus(int paxStatus) {
        // Only the listed codes map to their own status; any other code, e.g. 5 or a negative one,
        // falls to Unknown.
        switch (paxStatus) {
            case 0: return EPrinterStatus.Success;
            case 1: return EPrinterStatus.Busy;
            case 2: return EPrinterStatus.OutOfPaper;
            case 3: return EPrinterStatus.FormatError;
            case 4: return EPrinterStatus.Malfunction;
            case 8: return EPrinterStatus.Overheated;
            case 9: return EPrinterStatus.VoltageTooLow;
            case 240: return EPrinterStatus.Unfinished;
            case 252: return EPrinterStatus.NoFontLibrary;
            case 254: return EPrinterStatus.DataTooLong;
            default: return EPrinterStatus.Unknown;
        }
    }

    public static int translatePaperCutMode(EPaperCutMode mode) {
        // A reference compare, so Partial gives 1 while Full and null both give 0.
        return mode == EPaperCutMode.Partial ? 1 : 0;
    }
}
