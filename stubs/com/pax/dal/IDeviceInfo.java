// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

import java.util.Map;

public interface IDeviceInfo {
    enum ESupported { YES, NO }

    ESupported getModuleSupported(int module);

    Map<Integer, ESupported> getModuleSupported();
}
