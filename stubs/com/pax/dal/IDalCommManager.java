// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.UartParam;

import java.util.List;

public interface IDalCommManager {
    List<EUartPort> getUartPortList();

    IComm getUartComm(UartParam param);
}
