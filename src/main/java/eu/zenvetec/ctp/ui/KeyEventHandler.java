/*
 * A key is handled only if the PIN keyboard has a label for its code. Handling means consuming the
 * down event and passing the up event's code to native code. Focus changes are not interpreted
 * here; they are sent on as a broadcast that carries the boolean.
 */
package eu.zenvetec.ctp.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import eu.zenvetec.ctp.system.ScmCommunicationService;

/**
 * Key and focus handling of the classic SCM layout: the keyboard's keys go to the native SCM on
 * release, focus changes are broadcast with the SCM lifecycle action.
 */
public class KeyEventHandler {

    private final Context context;
    private final LifecycleOwner owner;
    private final View rootView;

    public KeyEventHandler(Context context, LifecycleOwner owner, View rootView) {
        this.context = context;
        this.owner = owner;
        this.rootView = rootView;
    }

    /**
     * True for the keys of the PIN keyboard (those with a label).
     */
    private static boolean isKeyboardKey(int keyCode) {
        return !Keyboard.KeyboardKey.keyLabel(keyCode).isEmpty();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-down only claims keyboard keys so the system does not act on them; nothing is sent
        // to native code until the matching key-up.
        return isKeyboardKey(keyCode);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isKeyboardKey(keyCode)) {
            return false;
        }
        // Native code gets each key once per press, on release; other keys return false so the
        // activity's default handling still runs.
        Keyboard.onKeyUpNative(keyCode);
        return true;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        Intent intent = new Intent(ScmCommunicationService.INTENT_ACTION_SCM_LIFECYCLE_EVENT);
        intent.putExtra(ScmCommunicationService.INTENT_EXTRA_SCM_ON_WINDOW_FOCUS_CHANGED, hasFocus);
        // Limiting the broadcast to this package means only receivers in the app itself get the
        // focus state.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
