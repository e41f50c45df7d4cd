/*
 * Supplies one of two list lookups behind the x_2 interface, chosen by the kind given at
 * construction. Both x_2 constants are instances of this class.
 */
package androidx.media3.exoplayer.mediacodec;

import java.util.List;

public final class w_2 implements x_2 {
    public final int c;

    public w_2(int kind) {
        this.c = kind;
    }

    @Override
    public final List b(String type, boolean firstFlag, boolean secondFlag) throws B_2.b_2 {
        switch (this.c) {
            case 0:
                return B_2.o(type, firstFlag, secondFlag);
            default:
                return x_2.a(type, firstFlag, secondFlag);
        }
    }
}
