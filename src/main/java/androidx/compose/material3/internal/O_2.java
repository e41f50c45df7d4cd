/*
 * Draws a single mark, either round or square, near the right edge of a track. b shrinks that mark
 * where it would reach back past the point given by fraction times width plus shift. A draws a
 * circle when stroke.c() equals i1_2.b.b() and a rectangle otherwise. The two factories wrap their
 * providers, colors, strokes and sizes into an I_2 or w_2 element chained after the given
 * modifier.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.i1_2;
import androidx.compose.ui.graphics.drawscope.g_2;
import androidx.compose.ui.graphics.drawscope.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sizes.Sizes;

public abstract class O_2 {
    private static final int a = 50;

    public static final void a(g_2 scope, float fraction, long size, float maxSize, float shift, k_2 stroke, long color) {
        b(scope, fraction, size, maxSize, shift, stroke, color);
    }

    private static final void b(g_2 scope, float fraction, long size, float maxSize, float shift, k_2 stroke, long color) {
        // The mark is no larger than the stroke width g() and no larger than maxSize converted to
        // pixels.
        float markSize = Math.min(stroke.g(), scope.toPx_0680j_4(maxSize));
        // A quarter-stroke inset from the edge is added only when maxSize, not the stroke, set the
        // size.
        float inset = markSize == stroke.g() ? 0.0f : stroke.g() / 4.0f;
        // size packs the width into the high 32 bits and the height into the low 32 bits, each
        // stored as float bits.
        int widthBits = (int) (size >> 32);
        // Example: width 200, markSize 4, inset 0 gives start 196. With fraction 0.99 and shift 0,
        // end is 198, so the mark shrinks to 2 and starts at 198.
        float start = Float.intBitsToFloat(widthBits) - markSize - inset;
        float end = Float.intBitsToFloat(widthBits) * fraction + shift;
        // The mark shrinks by the part that would lie before end.
        if (start <= end) {
            markSize = Math.max(0.0f, markSize - (end - start));
            start = end;
        }
        // A mark that is fully covered has size 0 and draws nothing.
        if (markSize > 0.0f) {
            if (i1_2.g(stroke.c(), i1_2.b.b())) {
                float radius = markSize / 2.0f;
                // The circle is centered vertically, with its left edge at start.
                float centerY = Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0f;
                long xBits = Float.floatToRawIntBits(start + radius);
                // The center offset packs x into the high bits and y into the low bits, the same
                // layout as size.
                g_2.n9(scope, color, radius, Offset.g(Float.floatToRawIntBits(centerY) & 0xffffffffL | xBits << 32), 0.0f, null, null, 0, 120, null);
                return;
            }
            // A square of side markSize, centered vertically.
            float top = (Float.intBitsToFloat((int) (size & 0xffffffffL)) - markSize) / 2.0f;
            g_2.d8(scope, color,
                    Offset.g((long) Float.floatToRawIntBits(start) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL),
                    Sizes.of((long) Float.floatToRawIntBits(markSize) << 32 | Float.floatToRawIntBits(markSize) & 0xffffffffL),
                    0.0f, null, null, 0, 120, null);
        }
    }

    public static final Modifier c(Modifier modifier, final Function0<Float> end, final Function0<Float> start, final Function0<Float> colorProvider, final Function0<Float> widthProvider, long j, long j2, k_2 stroke, k_2 stroke2, float f, float f2, float f3, float f4) {
        // The float arguments reach I_2 in the order f, f3, f4, f2.
        return modifier.then(new I_2(end, start, colorProvider, widthProvider, j, j2, stroke, stroke2, f, f3, f4, f2, null));
    }

    public static final Modifier d(Modifier modifier, final Function0<Float> end, final Function1<? super Float, Float> start, long j, long j2, k_2 stroke, k_2 stroke2, float f, float f2, float f3, float f4) {
        return modifier.then(new w_2(end, start, j, j2, stroke, stroke2, f, f2, f3, f4, null));
    }
}
