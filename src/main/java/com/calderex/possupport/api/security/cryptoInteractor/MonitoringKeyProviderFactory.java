/*
 * Supplies ApiCryptoKeyProvider instances from a KeyRetriever. The factory's provideInstance is
 * native. The nested provider is built from a KeyRetriever through two native constructor calls,
 * and it returns three key strings, one each for payload digests, data digests and encryption or
 * decryption, all from native code.
 */
package com.calderex.possupport.api.security.cryptoInteractor;

import com.calderex.possupport.facade.api.ApiCryptoKeyProvider;
import com.calderex.possupport.facade.api.KeyRetriever;
import com.calderex.possupport.facade.factory.KeyProviderFactory;

public class MonitoringKeyProviderFactory implements KeyProviderFactory {
    static { System.loadLibrary("calderex_supportcomponents"); calderex_supportcomponents.Loader.l(-1749994904); }

    @Override
    public native ApiCryptoKeyProvider provideInstance(KeyRetriever keyRetriever);

    /**
     * A static nested class with its own library load and Loader.l value, so it can be created and
     * used without the outer factory class being initialized.
     */
    public static class MonitoringApiCryptoKeyProvider implements ApiCryptoKeyProvider {
        static { System.loadLibrary("calderex_supportcomponents"); calderex_supportcomponents.Loader.l(-1109480884); }

        private static native Object[] $calderex_supportcomponents$B46b55f5e(KeyRetriever keyRetriever);

        private static native void $calderex_supportcomponents$E46b55f5e(Object instance, Object str);

        public KeyRetriever keyRetriever;

        public MonitoringApiCryptoKeyProvider(KeyRetriever keyRetriever) { Object[] str = $calderex_supportcomponents$B46b55f5e(keyRetriever); $calderex_supportcomponents$E46b55f5e(this, str); }

        @Override
        public native String provideSymkForPayloadDigest();

        @Override
        public native String provideSymkForDataDigest();

        @Override
        public native String provideSymkForEncDecryption();
    }
}
