/*
 * Keeps a total, a current value and an offset in Compose snapshot float states, so readers in
 * composition see updates, and a() turns current and total into a fraction.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.ranges.RangesKt;

public final class U_2 implements T_2 {
    private final MutableFloatState b;
    private final MutableFloatState c;
    private MutableFloatState d;

    /**
     * Current goes into d and offset into c, so argument order differs from field order, and the
     * current value is stored as given, without the clamping f() applies.
     */
    public U_2(float initialTotal, float initialCurrent, float initialOffset) {
        this.b = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialTotal);
        this.c = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialOffset);
        this.d = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialCurrent);
    }

    @Override // androidx.compose.material3.T_2
    public float b() {
        return this.d.getFloatValue();
    }

    @Override // androidx.compose.material3.T_2
    public float c() {
        return this.c.getFloatValue();
    }

    @Override // androidx.compose.material3.T_2
    public float e() {
        return this.b.getFloatValue();
    }

    @Override // androidx.compose.material3.T_2
    public void d(float value) {
        this.c.setFloatValue(value);
    }

    /**
     * RangesKt.coerceIn throws IllegalArgumentException when its lower bound exceeds its upper
     * bound, so the total must be zero or negative before f() runs; e.g. with total -100, 20
     * becomes 0 and -150 becomes -100.
     */
    @Override // androidx.compose.material3.T_2
    public void f(float value) {
        // Clamped between e() and 0.
        this.d.setFloatValue(RangesKt.coerceIn(value, e(), 0.0f));
    }

    @Override // androidx.compose.material3.T_2
    public void g(float value) {
        this.b.setFloatValue(value);
    }

    @Override // androidx.compose.material3.T_2
    public float a() {
        // Guards the division so a zero total yields 0 instead of NaN or infinity; e.g. current
        // -25 over total -100 gives 0.25.
        if (e() == 0.0f) {
            return 0.0f;
        }
        return b() / e();
    }
}
