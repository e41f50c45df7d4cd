/*
 * Holds three fixed Dp tween specs and a suspend helper that picks one of them through A_2 and
 * runs it on an animation object. d asks A_2 about otherInteraction when it is given, asks about
 * interaction otherwise, and snaps when no spec comes back. e is the defaults bridge: it clears
 * the optional interactions according to a bitmask and then calls d.
 */
package androidx.compose.material3.internal;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class B_2 {
    /**
     * 120 ms with no delay, using EasingKt.d() rather than the cubic easing below.
     */
    private static final TweenSpec<Dp> b = new TweenSpec<>(120, 0, EasingKt.d(), 2, null);
    /**
     * Must be declared before c and d, because static fields initialise in order and those specs
     * read it. It is a cubic curve with control points (0.4, 0) and (0.6, 1).
     */
    private static final Easing a = new androidx.compose.animation.core.w_2(0.4f, 0.0f, 0.6f, 1.0f);
    private static final TweenSpec<Dp> c = new TweenSpec<>(150, 0, a, 2, null);
    private static final TweenSpec<Dp> d = new TweenSpec<>(120, 0, a, 2, null);

    public static final TweenSpec a() {
        return b;
    }

    public static final TweenSpec b() {
        return c;
    }

    public static final TweenSpec c() {
        return d;
    }

    // Animates to the target with the spec chosen for the interaction, or snaps there when there is none.
    public static final Object d(androidx.compose.animation.core.b_2 animation, float f, androidx.compose.foundation.interaction.j_2 interaction, androidx.compose.foundation.interaction.j_2 otherInteraction, Continuation<? super Unit> continuation) {
        androidx.compose.animation.core.j_2 spec;
        // A non-null otherInteraction decides alone, so if A_2 gives null for it, interaction is
        // never consulted and the value snaps.
        if (otherInteraction != null) {
            spec = A_2.a.a(otherInteraction);
        } else {
            androidx.compose.animation.core.j_2 exitSpec = interaction != null ? A_2.a.b(interaction) : null;
            spec = exitSpec;
        }
        if (spec != null) {
            Object obj = androidx.compose.animation.core.b_2.i(animation, Dp.box_impl(f), spec, null, null, continuation, 12, null);
            // The suspension marker is passed back unchanged so the caller suspends; any other
            // result means the animation finished and Unit is returned.
            return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
        }
        // With no spec, the boxed target goes to C instead, under the same suspension check.
        Object obj2 = animation.C(Dp.box_impl(f), continuation);
        return obj2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj2 : Unit.INSTANCE;
    }

    /**
     * Bit 2 of i nulls interaction and bit 4 nulls otherInteraction. For example, i = 6 calls d
     * with both null, which snaps. obj is ignored.
     */
    public static Object e(androidx.compose.animation.core.b_2 animation, float f, androidx.compose.foundation.interaction.j_2 interaction, androidx.compose.foundation.interaction.j_2 otherInteraction, Continuation continuation, int i, Object obj) {
        if ((i & 2) != 0) {
            interaction = null;
        }
        if ((i & 4) != 0) {
            otherInteraction = null;
        }
        return d(animation, f, interaction, otherInteraction, continuation);
    }
}
