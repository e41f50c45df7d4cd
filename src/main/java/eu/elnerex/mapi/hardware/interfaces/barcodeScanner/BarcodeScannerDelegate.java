/*
 * Receives a scanned barcode string or the scan error.
 */
package eu.elnerex.mapi.hardware.interfaces.barcodeScanner;

import eu.elnerex.mapi.core.api.response.result.Error;

public interface BarcodeScannerDelegate {
    void onSuccess(String barcode);

    void onError(Error error);
}
