/*
 * Front for device hardware: printing a bitmap or payment receipt with the outcome reported to a
 * PrinterStatusListener, and barcode scanning with the result reported to a
 * BarcodeScannerDelegate.
 */
package eu.elnerex.mapi.hardware;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.hardware.implementations.printer.PrinterStatusListener;
import eu.elnerex.mapi.hardware.interfaces.barcodeScanner.BarcodeScannerDelegate;

public interface HardwareService {
    void printBitmap(Bitmap bitmap, PrinterStatusListener printerListener, Context context);

    void printPaymentReceipt(PaymentReceipt paymentReceipt, PrinterStatusListener printerListener, Context context);

    /**
     * One overload bounds the scan by a timeout, the other takes a camera preview view;
     * stopScanBarcode ends either.
     */
    void scanBarcode(int timeout, BarcodeScannerDelegate barcodeScannerCallback, Activity context);

    void scanBarcode(SurfaceView cameraPreviewView, BarcodeScannerDelegate barcodeScannerCallback, Activity context);

    void stopScanBarcode();
}
