/*
 * A Function1 that keeps the number it was built with; invoking it with any argument always throws
 * UnsupportedOperationException carrying that number.
 */
package androidx.window.layout;

import kotlin.jvm.functions.Function1;

/**
 * An R8 lambda group (one class for several lambdas, chosen by number) whose bodies are not in
 * the source; GarnoMexSession only creates instances of it.
 */
public final class b_2 implements Function1<Object, Object> {
    private final int id;

    public b_2(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException("lambda " + id + " of an R8 lambda group: body not in source");
    }
}
