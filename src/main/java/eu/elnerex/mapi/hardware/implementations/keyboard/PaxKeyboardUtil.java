/*
 * Maps PAX key codes to MAPI keyboard keys. Any code without a case gives UNKNOWN_KEY.
 */
package eu.elnerex.mapi.hardware.implementations.keyboard;

import com.pax.dal.entity.EKeyCode;

import eu.elnerex.mapi.hardware.interfaces.keyboard.EKeyboardKey;

public class PaxKeyboardUtil
{
	public static EKeyboardKey translateKeyboardKey(EKeyCode paxKeyCode)
	{
		EKeyboardKey result  = EKeyboardKey.UNKNOWN_KEY;
		// A null code makes this switch throw a NullPointerException instead of returning
		// UNKNOWN_KEY.
		switch (paxKeyCode)
		{
			case KEY_0: result = EKeyboardKey.KEY_0; break;
			case KEY_1: result = EKeyboardKey.KEY_1; break;
			case KEY_2: result = EKeyboardKey.KEY_2; break;
			case KEY_3: result = EKeyboardKey.KEY_3; break;
			case KEY_4: result = EKeyboardKey.KEY_4; break;
			case KEY_5: result = EKeyboardKey.KEY_5; break;
			case KEY_6: result = EKeyboardKey.KEY_6; break;
			case KEY_7: result = EKeyboardKey.KEY_7; break;
			case KEY_8: result = EKeyboardKey.KEY_8; break;
			case KEY_9: result = EKeyboardKey.KEY_9; break;
			case KEY_FUNC: result = EKeyboardKey.KEY_FUNC; break;
			// Several keys change names: ENTER becomes OK, CLEAR becomes CORR, CANCEL becomes STOP
			// and ALPH becomes MENU.
			case KEY_ENTER: result = EKeyboardKey.KEY_OK; break;
			case KEY_CLEAR: result = EKeyboardKey.KEY_CORR; break;
			case KEY_CANCEL: result = EKeyboardKey.KEY_STOP; break;
			case KEY_ALPH: result = EKeyboardKey.KEY_MENU; break;
			case KEY_STAR: result = EKeyboardKey.KEY_STAR; break;
			// NO_KEY maps to KEY_SETTINGS, not to UNKNOWN_KEY.
			case NO_KEY: result = EKeyboardKey.KEY_SETTINGS; break;
			default: break;
		}
		return result;
	}
}
