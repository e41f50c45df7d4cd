/*
 * Receives the outcome of a print: onSuccess or onFailed with the printer status, or onError when
 * printing cannot start, a no-op by default.
 */
package eu.elnerex.mapi.hardware.implementations.printer;

import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.hardware.interfaces.printer.EPrinterStatus;

public interface PrinterStatusListener {
    void onFailed(EPrinterStatus printerStatus);

    void onSuccess(EPrinterStatus printerStatus);

    /**
     * A print that could not start (no printer, nothing to print).
     */
    default void onError(Error error) {
    }
}
