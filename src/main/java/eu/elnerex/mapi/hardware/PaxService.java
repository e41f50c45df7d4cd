/*
 * Sends printing and barcode scanning to device modules, looked up through a ModuleManager created
 * anew on each call from the caller's context. Each operation checks that the module type exists,
 * casts the module to the Pax module class, initializes it and starts the work. If the module is
 * absent, the failure goes as MODULE_DOES_NOT_EXISTS to the listener or delegate passed in.
 * Receipts are first rendered to a bitmap and then go through the bitmap path, while the scanner
 * module and delegate of the latest scan stay in fields so stopScanBarcode can stop it or report a
 * failure.
 */
package eu.elnerex.mapi.hardware;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.hardware.implementations.ModuleManager;
import eu.elnerex.mapi.hardware.implementations.ModuleType;
import eu.elnerex.mapi.hardware.implementations.PaymentReceiptBitmapGenerator;
import eu.elnerex.mapi.hardware.implementations.barcodeScanner.PaxBarcodeScannerModule;
import eu.elnerex.mapi.hardware.implementations.printer.PaxPrinterModule;
import eu.elnerex.mapi.hardware.implementations.printer.PrinterStatusListener;
import eu.elnerex.mapi.hardware.interfaces.IModuleManager;
import eu.elnerex.mapi.hardware.interfaces.barcodeScanner.BarcodeScannerDelegate;

public class PaxService implements HardwareService {

    private IModuleManager moduleManager;

    /**
     * Holds the module from the most recent scanBarcode call that found one; a scan that finds
     * none leaves the previous value in place.
     */
    private PaxBarcodeScannerModule barcodeScannerModule;

    /**
     * Assigned before the existence check, so it is set even when a scan fails, and later stop
     * failures go to the latest delegate.
     */
    private BarcodeScannerDelegate barcodeScannerDelegate;

    @Override
    public void printBitmap(Bitmap bitmap, PrinterStatusListener printerListener, Context context) {
        // Replaced on every call, so the field only reflects the context of the latest operation.
        moduleManager = new ModuleManager(context);
        if (moduleManager.existsModule(ModuleType.PRINTER)) {
            PaxPrinterModule printer = (PaxPrinterModule) moduleManager.module(ModuleType.PRINTER);
            // initialize is called before printBitmap on every call.
            printer.initialize();
            printer.printBitmap(bitmap, printerListener);
        } else {
            printerListener.onError(new Error(MAPIError.MODULE_DOES_NOT_EXISTS));
        }
    }

    @Override
    public void printPaymentReceipt(final PaymentReceipt paymentReceipt, final PrinterStatusListener printerListener, Context context) {
        // A null receipt, a null line list and an empty list all take the error branch, so the
        // bitmap generator never receives a receipt without lines.
        if(paymentReceipt != null && paymentReceipt.formattedTextLines() != null && paymentReceipt.formattedTextLines().size() != 0) {

            Bitmap bitmap = PaymentReceiptBitmapGenerator.generateReceiptBitmap(paymentReceipt, context);
            // Going through printBitmap means a missing printer is reported to the same listener,
            // as MODULE_DOES_NOT_EXISTS.
            printBitmap(bitmap, printerListener, context);
        } else {
            printerListener.onError(new Error(MAPIError.PRINTING_RECEIPT_NULL_OR_EMPTY));
        }
    }

    @Override
    public void scanBarcode(int timeout, BarcodeScannerDelegate barcodeScannerCallback, Activity context) {
        moduleManager = new ModuleManager(context);
        this.barcodeScannerDelegate = barcodeScannerCallback;

        if (moduleManager.existsModule(ModuleType.BARCODE_SCANNER)) {
            barcodeScannerModule = (PaxBarcodeScannerModule) moduleManager.module(ModuleType.BARCODE_SCANNER);
            // The delegate is attached before initialize and startBarcodeScanner are called.
            barcodeScannerModule.setBarcodeScannerDelegate(barcodeScannerDelegate);
            barcodeScannerModule.initialize();
            barcodeScannerModule.startBarcodeScanner(timeout);
        } else {
            barcodeScannerDelegate.onError(new Error(MAPIError.MODULE_DOES_NOT_EXISTS));
        }
    }

    @Override
    public void scanBarcode(SurfaceView cameraPreviewView, BarcodeScannerDelegate barcodeScannerCallback, Activity context) {
        moduleManager = new ModuleManager(context);
        this.barcodeScannerDelegate = barcodeScannerCallback;

        if (moduleManager.existsModule(ModuleType.CAMERA)) {
            // The CAMERA module is cast to the same PaxBarcodeScannerModule class as the dedicated
            // scanner and kept in the same field, so stopScanBarcode acts on whichever scan
            // started last.
            barcodeScannerModule = (PaxBarcodeScannerModule) moduleManager.module(ModuleType.CAMERA);
            barcodeScannerModule.setBarcodeScannerDelegate(barcodeScannerDelegate);
            barcodeScannerModule.initialize();
            barcodeScannerModule.startBarcodeScanner(cameraPreviewView);
        } else {
            barcodeScannerDelegate.onError(new Error(MAPIError.MODULE_DOES_NOT_EXISTS));
        }
    }

    @Override
    public void stopScanBarcode() {
        // Without an earlier scanBarcode call that found a module, barcodeScannerModule is null
        // here and the failure goes to the delegate, if one was given.
        if (barcodeScannerModule != null && barcodeScannerModule.isInitialized()) {
            barcodeScannerModule.stopBarcodeScanner();
        } else if (barcodeScannerDelegate != null) {
            barcodeScannerDelegate.onError(new Error(MAPIError.STOPPING_BARCODE_SCANNER_FAILED));
        }
    }
}
