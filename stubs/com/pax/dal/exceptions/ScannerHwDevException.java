// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal.exceptions;

public class ScannerHwDevException extends Exception {
    public ScannerHwDevException(String message) {
        super(message);
    }
}
