/*
 * One instance serves both steps because apply dispatches on the runtime type of its argument to
 * the matching NetworkRepoImpl.a overload.
 */
package rub.a;

import com.calderex.possupport.facade.NetworkRepoImpl;

import java.util.function.Function;

/**
 * NetworkRepoImpl's one-argument static steps as a Function (indices 25 and 26 of its factories):
 * a Throwable goes to its error check, a Long to its delay step.
 */
public final class IndexedFunction implements Function<Object, Object> {
    private final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object value) {
        if (value instanceof Throwable) {
            return NetworkRepoImpl.a((Throwable) value);
        }
        // Anything that is not a Throwable is cast to Long: null passes through to the Long
        // overload, and any other type throws ClassCastException.
        return NetworkRepoImpl.a((Long) value);
    }
}
