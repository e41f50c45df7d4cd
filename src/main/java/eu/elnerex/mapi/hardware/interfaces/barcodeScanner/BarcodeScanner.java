/*
 * Barcode scanner module, started with a scan-time limit or a surface view, and stopped by
 * stopBarcodeScanner.
 */
package eu.elnerex.mapi.hardware.interfaces.barcodeScanner;

import android.view.SurfaceView;

import eu.elnerex.mapi.hardware.interfaces.module.Module;

public interface BarcodeScanner extends Module {
    void startBarcodeScanner(int maxScanTime);

    void startBarcodeScanner(SurfaceView surfaceView);

    void stopBarcodeScanner();
}
