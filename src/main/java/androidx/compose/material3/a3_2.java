/*
 * Captures twenty-three values, among them a modifier, colors, padding, a text style, a shape and
 * several two-argument functions. With the Composer and the int given to invoke, it forwards them
 * to j3_2.n for kind 0 or to s5.d for any other kind. The kind is not a parameter: the first
 * constructor sets 0 and the second sets 1, so the constructor called decides the target. Both
 * constructors store each parameter into the same field and differ only in the order in which they
 * receive them.
 */
package androidx.compose.material3;

import androidx.compose.foundation.R0_2;
import androidx.compose.foundation.interaction.m_2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.E0_2;
import androidx.compose.foundation.text.input.b_2;
import androidx.compose.foundation.text.input.n_2;
import androidx.compose.foundation.text.input.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class a3_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final Modifier b;
    public final Function3 j;
    public final t5 i;
    public final boolean c;
    public final o5 d;
    public final p_2 e;
    public final boolean f;
    public final n_2 g;
    public final m_2 h;
    public final Function2 k;
    public final Function2 l;
    public final Function2 m;
    public final Function2 n;
    public final Function2 o;
    public final Function2 p;
    public final PaddingValues q;
    public final boolean r;
    public final b_2 t;
    public final TextStyle v;
    public final E0_2 w;
    public final Function2 x;
    public final R0_2 y;
    public final Shape z;

    /**
     * Sets kind 0, so invoke calls j3_2.n; contentLambda and textFieldContext come second and
     * third here.
     */
    public a3_2(Modifier modifier, Function3 contentLambda, t5 textFieldContext, boolean enabled, o5 colors, p_2 textFieldState, boolean singleLine, n_2 textFieldValue, m_2 interactionSource, Function2 leadingLambda, Function2 trailingLambda, Function2 prefixLambda, Function2 suffixLambda, Function2 placeholderLambda, Function2 supportingLambda, PaddingValues contentPadding, boolean visualTransformation, b_2 keyboardOptions, TextStyle textStyle, E0_2 scrollState, Function2 cursorLambda, R0_2 selectionColors, Shape shape) {
        this.a = 0;
        this.b = modifier;
        this.j = contentLambda;
        this.i = textFieldContext;
        this.c = enabled;
        this.d = colors;
        this.e = textFieldState;
        this.f = singleLine;
        this.g = textFieldValue;
        this.h = interactionSource;
        this.k = leadingLambda;
        this.l = trailingLambda;
        this.m = prefixLambda;
        this.n = suffixLambda;
        this.o = placeholderLambda;
        this.p = supportingLambda;
        this.q = contentPadding;
        this.r = visualTransformation;
        this.t = keyboardOptions;
        this.v = textStyle;
        this.w = scrollState;
        this.x = cursorLambda;
        this.y = selectionColors;
        this.z = shape;
    }

    /**
     * Sets kind 1, so invoke calls s5.d; textFieldContext and contentLambda come eighth and ninth
     * here.
     */
    public a3_2(Modifier modifier, boolean enabled, o5 colors, p_2 textFieldState, boolean singleLine, n_2 textFieldValue, m_2 interactionSource, t5 textFieldContext, Function3 contentLambda, Function2 leadingLambda, Function2 trailingLambda, Function2 prefixLambda, Function2 suffixLambda, Function2 placeholderLambda, Function2 supportingLambda, PaddingValues contentPadding, boolean visualTransformation, b_2 keyboardOptions, TextStyle textStyle, E0_2 scrollState, Function2 cursorLambda, R0_2 selectionColors, Shape shape) {
        this.a = 1;
        this.b = modifier;
        this.c = enabled;
        this.d = colors;
        this.e = textFieldState;
        this.f = singleLine;
        this.g = textFieldValue;
        this.h = interactionSource;
        this.i = textFieldContext;
        this.j = contentLambda;
        this.k = leadingLambda;
        this.l = trailingLambda;
        this.m = prefixLambda;
        this.n = suffixLambda;
        this.o = placeholderLambda;
        this.p = supportingLambda;
        this.q = contentPadding;
        this.r = visualTransformation;
        this.t = keyboardOptions;
        this.v = textStyle;
        this.w = scrollState;
        this.x = cursorLambda;
        this.y = selectionColors;
        this.z = shape;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both calls share one argument order that differs from field order. The int comes first,
        // then y, h, q, w, t, g, e, d and i, with the Composer eleventh. After it come b, z, v,
        // the six functions k to p, x, j and the three booleans c, f and r. Any change to this
        // order must match the parameter list of the target it feeds.
        switch (this.a) {
            case 0: {
                int changed = (Integer) object2;
                return j3_2.n(changed, y, h, q, w, t, g, e, d, i, (Composer) object, b, z, v, k, l, m, n, this.o, p, x, j, c, f, r);
            }

            default: {
                int changed = (Integer) object2;
                return s5.d(changed, y, h, q, w, t, g, e, d, i, (Composer) object, b, z, v, k, l, m, n, this.o, p, x, j, c, f, r);
            }
        }
    }
}
