/*
 * Declares a three-argument list lookup and two ready instances. Constant a (kind 0) calls B_2.o
 * directly. Constant b (kind 1) goes through the static a, which runs constant a's lookup and
 * passes its list through B_2.t.
 */
package androidx.media3.exoplayer.mediacodec;

import java.util.List;

public interface x_2 {
    public static final x_2 a = new w_2(0);
    public static final x_2 b = new w_2(1);

    static List a(String type, boolean firstFlag, boolean secondFlag) throws B_2.b_2 {
        return c(type, firstFlag, secondFlag);
    }

    private static List c(String type, boolean firstFlag, boolean secondFlag) throws B_2.b_2 {
        return B_2.t(a.b(type, firstFlag, secondFlag));
    }

    List<r_2> b(String type, boolean firstFlag, boolean secondFlag) throws B_2.b_2;
}
