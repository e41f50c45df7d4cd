/*
 * Contract for string storage keyed by enum constants; getItem reports a value through Optional.
 */
package com.calderex.securitymodule.keystore.implementation;

import java.util.Optional;

public interface SecureStorageService<T extends Enum<?>> {

    Optional<String> getItem(T key);

    void storeItem(T key, String value);
}
