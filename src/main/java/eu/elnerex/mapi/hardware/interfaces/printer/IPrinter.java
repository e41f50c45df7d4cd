/*
 * Printer module with two ways to print a bitmap, one returning the status and one reporting it to
 * a PrinterStatusListener, plus status callbacks registered with or without a Handler and removed
 * by unregisterPrinterCallback.
 */
package eu.elnerex.mapi.hardware.interfaces.printer;

import android.graphics.Bitmap;
import android.os.Handler;

import eu.elnerex.mapi.hardware.implementations.printer.PrinterStatusListener;
import eu.elnerex.mapi.hardware.interfaces.module.Module;

public interface IPrinter extends Module {
    interface IPrinterCallback {
        /**
         * False asks to be unregistered.
         */
        boolean onStatusUpdate(EPrinterStatus status);
    }

    int getPrinterWidth();

    EPrinterStatus getStatus();

    /**
     * This overload returns the status directly; the next one reports it to the listener instead.
     */
    EPrinterStatus printBitmap(Bitmap bitmap);

    void printBitmap(Bitmap bitmap, PrinterStatusListener printerStatusListener);

    void registerPrinterCallback(Handler handler, IPrinterCallback callback);

    void registerPrinterCallback(IPrinterCallback callback);

    void unregisterPrinterCallback(IPrinterCallback callback);
}
