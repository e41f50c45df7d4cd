/*
 * Checked exception that getPrinter declares, carrying a message.
 */
package eu.elnerex.mapi.hardware.interfaces.printer;

public class PrinterException extends Exception {
    public PrinterException(String message) {
        super(message);
    }
}
