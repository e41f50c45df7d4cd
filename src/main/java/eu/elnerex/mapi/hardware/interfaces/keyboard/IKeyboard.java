/*
 * Declares a keyboard that reports each key press to registered callbacks, optionally through a
 * supplied Android Handler, plus close and reset operations.
 */
package eu.elnerex.mapi.hardware.interfaces.keyboard;

import android.os.Handler;

public interface IKeyboard {
	interface IKeyboardCallback {
		boolean onKeyPressed(EKeyboardKey key);
	}

	void registerKeyboardCallback(IKeyboardCallback callback);

	void registerKeyboardCallback(Handler handler, IKeyboardCallback callback);

	void unregisterKeyboardCallback(IKeyboardCallback callback);

	void close();

	void reset();
}
