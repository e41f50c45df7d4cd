/*
 * Scores an r_2 candidate using a Context and a format held from construction. Kind 0 passes all
 * three to B_2.a, any other kind passes them to B_2.d, and the resulting int is returned as is.
 */
package androidx.media3.exoplayer.mediacodec;

import android.content.Context;

public final class z_2 implements D_2 {
    public final int a;
    public final Context b;
    public final androidx.media3.common.x_2 c;

    public z_2(Context context, androidx.media3.common.x_2 format, int kind) {
        this.a = kind;
        this.b = context;
        this.c = format;
    }

    @Override
    public final int q(Object candidate) {
        switch (this.a) {
            case 0:
                return B_2.a(this.b, this.c, (r_2) candidate);
            default:
                return B_2.d(this.b, this.c, (r_2) candidate);
        }
    }
}
