// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

import com.pax.dal.entity.ScanResult;
import com.pax.dal.exceptions.ScannerHwDevException;

public interface IScannerHw {
    void open() throws ScannerHwDevException;

    /** Waits up to timeoutMs for a code; null when none was read. */
    ScanResult read(int timeoutMs) throws ScannerHwDevException;

    void close();
}
