/*
 * A Filter whose a method returns false and whose b method returns true for every argument, shared
 * through one static instance that both c and Companion.getINSTANCE return.
 */
package fr.draretor.treessence.common.filters;

import rub.common.ConstructorMarker;

public final class NoFilter implements Filter {

    public static final Companion Companion = new Companion(null);
    /**
     * Created once when the class loads, and both accessors hand out this same object.
     */
    private static final Filter INSTANCE = new NoFilter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final Filter getINSTANCE() {
            return NoFilter.c();
        }
    }

    @Override
    public boolean a(int priority, String tag, String message, Throwable t) {
        return false;
    }

    @Override
    public boolean b(int priority, String tag) {
        return true;
    }

    public static final Filter c() {
        return INSTANCE;
    }
}
