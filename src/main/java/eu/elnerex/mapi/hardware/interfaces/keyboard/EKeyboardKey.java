/*
 * Keyboard keys: digits, function keys, plus UNKNOWN_KEY.
 */
package eu.elnerex.mapi.hardware.interfaces.keyboard;

public enum EKeyboardKey {
    KEY_0, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5, KEY_6, KEY_7, KEY_8, KEY_9,
    KEY_FUNC, KEY_OK, KEY_CORR, KEY_STOP, KEY_MENU, KEY_STAR, KEY_SETTINGS,
    UNKNOWN_KEY
}
