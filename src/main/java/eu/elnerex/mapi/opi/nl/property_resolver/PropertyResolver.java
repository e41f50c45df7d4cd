/*
 * Null-guarded evaluation of getter chains into an Optional.
 */
package eu.elnerex.mapi.opi.nl.property_resolver;

import java.util.Optional;

/**
 * Runs a getter chain and turns a missing link (null on the way) into an empty result.
 */
public final class PropertyResolver {

    private PropertyResolver() {
    }

    /**
     * A NullPointerException anywhere during evaluation, even one thrown inside a getter, gives
     * empty, as does a null end value. For example, a.b().c() with b() null gives empty.
     */
    public static <T> Optional<T> resolve(PropertyExpression<T> expression) {
        try {
            return Optional.ofNullable(expression.execute());
        } catch (NullPointerException e) {
            return Optional.empty();
        }
    }
}
