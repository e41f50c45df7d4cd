/*
 * Holding only a private constructor, the class offers nothing for other classes to call.
 */
package rub.c;

/**
 * The optional Java integrity check that IntegrityCheckInteractor.getInstance tries first. This
 * build does not ship it: it cannot be instantiated, so getInstance falls back to the native
 * implementation.
 */
public class IntegrityCheckImpl {
    private IntegrityCheckImpl() {
    }
}
