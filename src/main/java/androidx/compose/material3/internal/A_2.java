/*
 * Maps an interaction object to one of the tween specs in B_2, returning null for any interaction
 * that is not one of the four checked types. B_2.d uses a() when it has a second interaction and
 * b() otherwise, and falls back to snapping when the spec is null.
 */
package androidx.compose.material3.internal;

public final class A_2 {
    /**
     * Shared instance; B_2 reaches both methods through A_2.a.
     */
    public static final A_2 a = new A_2();

    private A_2() {
    }

    /**
     * All four types give the same spec: B_2.a(), 120 ms with EasingKt.d().
     */
    public final androidx.compose.animation.core.j_2 a(androidx.compose.foundation.interaction.j_2 interaction) {
        if (interaction instanceof androidx.compose.foundation.interaction.p_2) {
            return B_2.a();
        }
        if (interaction instanceof androidx.compose.foundation.interaction.b_2) {
            return B_2.a();
        }
        if (interaction instanceof androidx.compose.foundation.interaction.h_2) {
            return B_2.a();
        }
        if (interaction instanceof androidx.compose.foundation.interaction.e_2) {
            return B_2.a();
        }
        // A null result makes B_2.d snap to its target instead of animating.
        return null;
    }

    /**
     * p_2, b_2 and e_2 give B_2.b() (150 ms), while h_2 gives B_2.c() (120 ms); both use the same
     * cubic easing.
     */
    public final androidx.compose.animation.core.j_2 b(androidx.compose.foundation.interaction.j_2 interaction) {
        if (interaction instanceof androidx.compose.foundation.interaction.p_2) {
            return B_2.b();
        }
        if (interaction instanceof androidx.compose.foundation.interaction.b_2) {
            return B_2.b();
        }
        if (interaction instanceof androidx.compose.foundation.interaction.h_2) {
            return B_2.c();
        }
        if (interaction instanceof androidx.compose.foundation.interaction.e_2) {
            return B_2.b();
        }
        return null;
    }
}
