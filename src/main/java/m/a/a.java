/*
 * Subclasses receive both dependencies through the protected constructor and keep them in final
 * protected fields, so a client never swaps its HTTP client or storage.
 */
package m.a;

import com.calderex.securitymodule.keystore.implementation.SecureStorageService;

/**
 * Base of the security module's REST clients: the shared HTTP client and the secure storage the
 * native state array hands to each client's constructor.
 */
public abstract class a {
    protected final m.d.a client;
    protected final SecureStorageService storage;

    protected a(m.d.a client, SecureStorageService storage) {
        this.client = client;
        this.storage = storage;
    }
}
