/*
 * Null-tolerant layout helpers: reading the data a child carries, reading two sizes of a possibly
 * null measured result as zero, and subtracting from a bound without going negative.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.K0_2;

import kotlin.ranges.RangesKt;

public abstract class M_2 {
    public static final Object b(androidx.compose.ui.layout.G_2 child) {
        Object data = child.a();
        // Any data that is not an S_2, null included, makes the method return null.
        androidx.compose.ui.layout.S_2 layoutData = data instanceof androidx.compose.ui.layout.S_2 ? (androidx.compose.ui.layout.S_2) data : null;
        if (layoutData != null) {
            return layoutData.W5();
        }
        return null;
    }

    /**
     * A null measurement counts as 0, so absent children add nothing.
     */
    public static final int a(K0_2 measured) {
        if (measured != null) {
            return measured.e2();
        }
        return 0;
    }

    public static final int c(K0_2 measured) {
        if (measured != null) {
            return measured.l2();
        }
        return 0;
    }

    // Subtracts without going below zero; Integer.MAX_VALUE passes through unchanged.
    public static final int d(int i, int i2) {
        if (i == Integer.MAX_VALUE) {
            return i;
        }
        // For example, d(10, 3) gives 7 and d(10, 15) gives 0. The MAX_VALUE check stops an
        // unbounded maximum from becoming a finite number.
        return RangesKt.coerceAtLeast(i - i2, 0);
    }
}
