/*
 * Holds a float plus either a Shape or an animation q0_2, and applies them to one argument. With a
 * Shape, selector 0 sends the float, the Shape and a graphics q0_2 receiver to W0_2.h, and
 * selector 1 sends them to W0_2.D. The second constructor fixes selector 2. invoke then unboxes
 * the argument as a Long and calls q0_2$d.f with the animation, the float and that long.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.q0_2;
import androidx.compose.animation.core.q0_2$d;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class F0_2 implements Function1 {
    public final int a;
    public final float b;
    public final Object c;

    /**
     * Pass only 0 or 1 here. Every other selector reaches the branch that casts c to the animation
     * q0_2 type.
     */
    public F0_2(float size, Shape shape, int kind) {
        this.a = kind;
        this.b = size;
        this.c = shape;
    }

    /**
     * Sets no selector parameter. It always yields 2, so invoke takes the default branch and
     * expects a Long argument.
     */
    public F0_2(q0_2 animation, float size) {
        this.a = 2;
        this.c = animation;
        this.b = size;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0: {
                Shape shape = (Shape) this.c;
                // This q0_2 is the graphics-package type, separate from the animation q0_2
                // imported above, so it is written with its full name.
                androidx.compose.ui.graphics.q0_2 receiver = (androidx.compose.ui.graphics.q0_2) arg;
                return W0_2.h(this.b, shape, receiver);
            }
            case 1: {
                Shape shape = (Shape) this.c;
                androidx.compose.ui.graphics.q0_2 receiver = (androidx.compose.ui.graphics.q0_2) arg;
                return W0_2.D(this.b, shape, receiver);
            }
            default: {
                q0_2 animation = (q0_2) this.c;
                long longValue = (Long) arg;
                return q0_2$d.f(animation, this.b, longValue);
            }
        }
    }
}
