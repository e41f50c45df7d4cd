/*
 * Printer states; PaxPrinterUtil maps PAX codes onto them, with Unknown for the rest.
 */
package eu.elnerex.mapi.hardware.interfaces.printer;

public enum EPrinterStatus {
    Success,
    Busy,
    OutOfPaper,
    FormatError,
    Malfunction,
    Overheated,
    VoltageTooLow,
    Unfinished,
    NoFontLibrary,
    DataTooLong,
    Unknown
}
