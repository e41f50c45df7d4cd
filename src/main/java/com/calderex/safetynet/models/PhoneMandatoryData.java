package com.calderex.safetynet.models;

import com.google.gson.annotations.SerializedName;
import com.calderex.possupport.facade.data.ExtraDeviceInfo;

import calderex_monitoring.Loader;

/**
 * Класс обязательных данных телефона.
 */
public class PhoneMandatoryData {

    static {
        // The fields are private with no Java getters. Gson reads them reflectively under their
        // SerializedName keys, so changing a key changes the JSON.
        System.loadLibrary("calderex_monitoring");
        // The setters are native, and Java validates none of the values. phoneInArea stays false
        // and the other fields stay null until they are set.
        Loader.l(-1768621373);
    }

    /**
     * Дополнительная информация об устройстве.
     */
    @SerializedName("deviceInfo")
    private ExtraDeviceInfo deviceInfo;

    /**
     * Номер IMEI.
     */
    @SerializedName("imei")
    private String imei;

    /**
     * Версия android.
     */
    @SerializedName("androidVersion")
    private String androidVersion;

    /**
     * true, если телефон находится в зоне, иначе false.
     */
    @SerializedName("phoneInArea")
    private boolean phoneInArea;


    /**
     * Уровень патча безопасности.
     */
    @SerializedName("securityPatchLevel")
    private String securityPatchLevel;


    /**
     * Установка версии android.
     *
     * @param androidVersion новая версия android.
     */
    public native void setAndroidVersion(String androidVersion);

    /**
     * Установка уровня патча безопасности.
     *
     * @param securityPatchLevel уровень патча безопасности.
     */
    public native void setSecurityPatchLevel(String securityPatchLevel);

    /**
     * Установка доп.информации об устройстве.
     *
     * @param deviceInfo Дополнительная информация об устройстве.
     */
    public native void setDeviceInfo(ExtraDeviceInfo deviceInfo);

    /**
     * Установить Imei телефона.
     *
     * @param imei номер IMEI.
     */
    public native void setImei(String imei);

    /**
     * Сообщить присутствие телефона в зоне.
     *
     * @param phoneInArea Находится телефон в зоне - true, иначе - false.
     */
    public native void setPhoneInArea(boolean phoneInArea);


}
