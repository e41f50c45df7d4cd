package com.calderex.possupport.shareddata.shared_pref;

import android.content.Context;

import com.calderex.possupport.facade.api.LocalDataInteractor;

import calderex_supportcomponents.Loader;

/**
 * <p>
 * <h1 style="text-align: center;">Цель класса</h1>
 * <p>Реализация {@link LocalDataInteractor}: getter/setter-пары для сохраняемых
 * данных SDK (статус терминала, последний verify-response, флаги ZDefend/Google,
 * версия SKB, скорость). Все методы реализованы в native-коде.</p>
 */
public class SharedPreferenceDataInteractor implements LocalDataInteractor {

    static {
        // A failed load throws from the class initialiser. Every later use of the class then fails
        // with NoClassDefFoundError.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1580723766);
    }

    @Override
    public native int getTerminalStatus(Context context); // Сохранённый статус терминала

    @Override
    public native String getLastVerifyDataJson(Context context); // Данные последнего ответа на верификацию в JSON

    /**
     * The json string is passed through as is; Java does no parsing or validation.
     */
    @Override
    public native boolean saveVerifyResponseData(String json, Context context);

    @Override
    public native boolean isZDefendEnabled(Context context);

    /**
     * Takes a boxed Boolean, so null can reach native code; its handling is decided there.
     */
    @Override
    public native boolean setZDefendEnabled(Boolean enabled, Context context);

    @Override
    public native boolean isGoogleEnabled(Context context);

    @Override
    public native boolean setGoogleEnabled(Boolean enabled, Context context);

    /**
     * status is a plain int with no range check in Java.
     */
    @Override
    public native boolean saveTerminalStatus(int status, Context context);

    @Override
    public native String getSkbVersion(Context context);

    @Override
    public native boolean saveSkbVersion(String skbVersion, Context context);

    @Override
    public native String getCurrentSpeed(Context context); // Текущая сохранённая скорость

    @Override
    public native boolean saveSpeed(String speed, Context context);

}
