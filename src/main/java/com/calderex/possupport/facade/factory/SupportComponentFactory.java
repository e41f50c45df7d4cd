/*
 * Static entry point that hands out the library's presenters, interactors, controllers, a key
 * retriever, platform info and an API service proxy, with every method implemented natively.
 * Several methods take what others here return, which sets an order of calls.
 * getKeyRetrieverInstance(context) yields the KeyRetriever that getCryptoInteractor needs together
 * with a KeyProviderFactory, and that CryptoInteractor is in turn an argument of
 * getCalderexApiSecurityProxy. getDeviceUsabilityApi and getTerminalInitInstance report through
 * callbacks the caller supplies.
 */
package com.calderex.possupport.facade.factory;

import android.content.Context;

import com.calderex.possupport.facade.api.AppInfoRetriever;
import com.calderex.possupport.facade.api.AppVersionController;
import com.calderex.possupport.facade.api.CcvManager;
import com.calderex.possupport.facade.api.CryptoInteractor;
import com.calderex.possupport.facade.api.DeviceUsabilityCheckApi;
import com.calderex.possupport.facade.api.IniFileInteractor;
import com.calderex.possupport.facade.api.KeyRetriever;
import com.calderex.possupport.facade.api.LocalDataInteractor;
import com.calderex.possupport.facade.api.PersonalizationV3Presenter;
import com.calderex.possupport.facade.api.PersonalizationV3View;
import com.calderex.possupport.facade.api.PhoneDataCollector;
import com.calderex.possupport.facade.api.CalderexApiService;
import com.calderex.possupport.facade.api.SensitiveDataController;
import com.calderex.possupport.facade.api.SymkInteractor;
import com.calderex.possupport.facade.api.TerminalInitializer;
import com.calderex.possupport.facade.api.TerminalStatusInteractor;
import com.calderex.possupport.facade.callbacks.DeviceUsabilityCallback;
import com.calderex.possupport.facade.callbacks.OpiInitCallback;
import com.calderex.possupport.facade.platform.PlatformInfo;

import java.util.Map;

import rub.perso.PersoFactory;

import calderex_supportcomponents.Loader;

public class SupportComponentFactory {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(917296757);
    }

    public native static AppInfoRetriever getCurrentAppInfo();

    public native static SensitiveDataController getDataController();

    public native static PersoFactory getPersoFactoryInstance(String persoId);

    public native static PersonalizationV3Presenter getPersoPresenterInstance(PersonalizationV3View view, String persoId);

    public native static TerminalStatusInteractor getStatusInteractorInstance();

    public native static TerminalInitializer getTerminalInitInstance(OpiInitCallback callback, boolean enabled);

    public native static DeviceUsabilityCheckApi getDeviceUsabilityApi(DeviceUsabilityCallback callback, PhoneDataCollector phoneDataCollector);

    public native static AppVersionController getAppVersionController();

    public native static CryptoInteractor getCryptoInteractor(KeyProviderFactory keyProviderFactory, KeyRetriever keyRetriever);

    public native static KeyRetriever getKeyRetrieverInstance(Context context);

    public native static MonitoringApiFactory getMonitoringServiceFactory();

    public native static PlatformInfo getPlatformInfo();

    /**
     * Takes a CalderexApiService and returns another of the same interface, so the result can
     * stand in wherever the original was used; the CryptoInteractor and the header map go in with
     * it.
     */
    public native static CalderexApiService getCalderexApiSecurityProxy(CalderexApiService apiService, CryptoInteractor cryptoInteractor, Map<String, String> headers);

    /**
     * Returns nothing, so any effect it has is kept in static or native state rather than in an
     * object handed back.
     */
    public native static void switchCustomErrorHandling(boolean enabled, String value);

    public native static IniFileInteractor provideIniFileInteractor(String path);

    public native static LocalDataInteractor getLocalDataInteractor();

    public native static SymkInteractor provideSymKeyInteractor();

    public native static CcvManager getCcvManager();
}
