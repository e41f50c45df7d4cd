package m.e;

import com.calderex.securitymodule.keystore.implementation.SecureStorageService;

/**
 * A secure store keyed by the constants of T (SecurityModuleFacade holds one for the internal and
 * one for the app items; TerminalConfigurationClient takes one); the native security module
 * creates them.
 */
public abstract class d<T extends Enum<?>> implements SecureStorageService<T> {
}
