/*
 * Wraps one of two two-argument bodies in a single Function2, and the integer in a_5 picks the
 * body on each invoke. Kind 0 passes both floats and the two stored objects to l_2.f, together
 * with a Composer and an Integer. Every other kind treats d and e as a pair of MutableFloatState
 * values and hands them, with the pointer change and offset, to DragPointerHandler.handleDrag.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import style.ContentStyle;

import kotlin.jvm.functions.Function2;

import app.layout.DragPointerHandler;

public final class d_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a_5;
    public final float b_4;
    public final float c;
    public final Object d;
    public final Object e;

    /**
     * The parameters are not in field order: the two floats come first, then firstState, then
     * kind, then secondState, so callers must pass the selector in fourth position.
     */
    public d_2(float startValue, float endValue, Object firstState, int kind, Object secondState) {
        this.a_5 = kind;
        this.b_4 = startValue;
        this.c = endValue;
        this.d = firstState;
        this.e = secondState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a_5) {
            case 0: {
                return l_2.f(this.b_4, this.c, (ContentStyle)this.d, (Function2)this.e, (Composer)first, (Integer)second);
            }
        }
        // Any kind other than 0 reaches here, so d and e must really be MutableFloatState
        // instances, or these casts throw ClassCastException.
        MutableFloatState activeOffsetX = (MutableFloatState)this.d;
        MutableFloatState activeOffsetY = (MutableFloatState)this.e;
        PointerInputChange change = (PointerInputChange)first;
        Offset offset = (Offset)second;
        return DragPointerHandler.handleDrag(this.b_4, this.c, activeOffsetX, activeOffsetY, change, offset);
    }
}
