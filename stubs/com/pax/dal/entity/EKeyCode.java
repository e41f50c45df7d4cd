// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal.entity;

public enum EKeyCode {
    KEY_0, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5, KEY_6, KEY_7, KEY_8, KEY_9,
    KEY_FUNC, KEY_ENTER, KEY_CLEAR, KEY_CANCEL, KEY_ALPH, KEY_STAR, NO_KEY
}
