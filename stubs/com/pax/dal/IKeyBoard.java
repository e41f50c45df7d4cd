// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

import com.pax.dal.entity.EKeyCode;

public interface IKeyBoard {
    boolean isHit();

    EKeyCode getKey();

    void clear();
}
