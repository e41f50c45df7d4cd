/*
 * An OnTouchListener that hands every touch to ProviderInit.onTouch and returns its result, which
 * tells Android whether the event was consumed.
 */
package app.pos;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return ProviderInit.onTouch(view, motionEvent);
    }
}
