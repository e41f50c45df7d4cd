/*
 * Defines an authentication API whose operations do nothing: create returns a fresh instance
 * whatever context is given, both authenticate methods have empty bodies and never invoke the
 * callback, and the two capability checks return false. CryptoObject wraps exactly one of a
 * Signature, Cipher or Mac. AuthResult carries such a wrapper, and AuthCallback supplies empty
 * default handlers.
 */
package app.biometric;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;

import app.support.CryptoHandle;

public class AuthManager {

    private AuthManager() {}

    /**
     * The context is never read, and each call yields a separate instance, so callers share no
     * state.
     */
    public static AuthManager create(Context context) {
        return new AuthManager();
    }

    // --- CryptoObject ---

    public static class CryptoObject {
        /**
         * Each constructor sets exactly one of the three fields and leaves the other two null, so
         * a caller learns which primitive was wrapped by checking which getter returns non-null.
         */
        private final Signature signature;
        private final Cipher cipher;
        private final javax.crypto.Mac mac;

        public CryptoObject(Signature signature) {
            this.signature = signature;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoObject(Cipher cipher) {
            this.cipher = cipher;
            this.signature = null;
            this.mac = null;
        }

        public CryptoObject(javax.crypto.Mac mac) {
            this.mac = mac;
            this.cipher = null;
            this.signature = null;
        }

        public Signature getSignature() { return signature; }
        public Cipher getCipher() { return cipher; }
        public javax.crypto.Mac getMac() { return mac; }
    }

    // --- AuthResult ---

    public static final class AuthResult {
        private final CryptoObject cryptoObject;

        /**
         * Null is accepted and stored as is.
         */
        public AuthResult(CryptoObject cryptoObject) {
            this.cryptoObject = cryptoObject;
        }

        public CryptoObject getCryptoObject() { return cryptoObject; }
    }

    // --- Callback ---

    public abstract static class AuthCallback {
        /**
         * All four handlers are empty by default, so a subclass overrides only the events it needs
         * and any other event is silently dropped.
         */
        public void onSucceeded(AuthResult result) {}
        public void onError(int errorCode, CharSequence message) {}
        public void onFailed() {}
        public void onHelp(int helpCode, CharSequence message) {}
    }

    // --- authenticate stubs ---

    public void authenticate(CryptoObject crypto,
                             int flags,
                             CancellationSignal cancel,
                             AuthCallback callback,
                             Handler handler) {
    }

    /**
     * Differs from authenticate only in taking a CryptoHandle instead of a CancellationSignal for
     * cancellation; its body is empty too.
     */
    @Deprecated
    public void authenticateLegacy(CryptoObject crypto,
                                  int flags,
                                  CryptoHandle cancel,
                                  AuthCallback callback,
                                  Handler handler) {
    }

    /**
     * Both checks return false whatever the device supports.
     */
    public boolean isHardwareDetected() { return false; }

    public boolean hasEnrolledBiometrics() { return false; }
}
