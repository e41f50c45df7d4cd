/*
 * Builds an ApiCryptoKeyProvider from a KeyRetriever; SupportComponentFactory.getCryptoInteractor
 * takes this factory together with a retriever.
 */
package com.calderex.possupport.facade.factory;

import com.calderex.possupport.facade.api.ApiCryptoKeyProvider;
import com.calderex.possupport.facade.api.KeyRetriever;

public interface KeyProviderFactory {
    ApiCryptoKeyProvider provideInstance(KeyRetriever keyRetriever);
}
