/*
 * Stores the arguments of a SurfaceKt call and replays them as a Function2 that receives a
 * Composer and an Integer. The arguments are modifier, shape, a long color value, elevation,
 * border, enabled and selected flags, interaction source, an action, tonal elevation and content.
 * Kind 0 casts the action to Function0 and calls SurfaceKt.a. Any other kind casts it to Function1
 * and calls SurfaceKt.f, with all other values in the same positions.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class e5 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Modifier b;
    public final Shape c;
    public final long d;
    public final float e;
    public final BorderStroke f;
    public final boolean g;
    public final m_2 h;
    public final boolean i;
    /**
     * Held as the common supertype Function so one field serves both kinds; an action whose arity
     * does not match the kind fails the cast in invoke.
     */
    public final Function l;
    /**
     * Forwarded after the action rather than beside elevation e, because that is the position both
     * SurfaceKt targets expect.
     */
    public final float j;
    public final Function2 k;

    /**
     * kind is the last constructor parameter, after content.
     */
    public e5(Modifier modifier, Shape shape, long color, float elevation, BorderStroke border, boolean enabled, m_2 interactionSource, boolean selected, Function action, float tonalElevation, Function2 content, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = shape;
        this.d = color;
        this.e = elevation;
        this.f = border;
        this.g = enabled;
        this.h = interactionSource;
        this.i = selected;
        this.l = action;
        this.j = tonalElevation;
        this.k = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return SurfaceKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Function0)this.l, this.j, this.k, (Composer)first, (Integer)second);
            }
        }
        return SurfaceKt.f(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Function1)this.l, this.j, this.k, (Composer)first, (Integer)second);
    }
}
