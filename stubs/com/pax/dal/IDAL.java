// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

public interface IDAL {
    IDeviceInfo getDeviceInfo();

    ISys getSys();

    IDalCommManager getCommManager();

    IPrinter getPrinter();

    IKeyBoard getKeyBoard();

    IScannerHw getScannerHw();

    IScanCodec getScanCodec();
}
