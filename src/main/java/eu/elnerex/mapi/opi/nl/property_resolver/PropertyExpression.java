/*
 * Lambda target for a getter chain that PropertyResolver evaluates under a null guard.
 */
package eu.elnerex.mapi.opi.nl.property_resolver;

/**
 * A chain of getters that may break on a missing link.
 */
public interface PropertyExpression<T> {

    T execute();
}
