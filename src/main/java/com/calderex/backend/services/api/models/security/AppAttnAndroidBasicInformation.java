/*
 * Carries a basic profile of an Android device, fifteen strings plus the integer SDK level, as a
 * mutable bean with a nested builder. Creating it with values sends all sixteen to one native call
 * that returns an Object array, then passes that array and the new instance to another native
 * call. The empty constructor leaves the strings null and the SDK level at 0. Getters, setters,
 * equality, hashing, text form and builder steps are native; the only methods with Java bodies
 * besides the constructors are the two text-layout helpers.
 */
package com.calderex.backend.services.api.models.security;

import rub.util.StringJoins;

import rub.util.StringBuilders;

import calderex_security_module.Loader;

public class AppAttnAndroidBasicInformation {
    /**
     * Fields are declared in the same order as the values constructor's parameters and the labels
     * in the text form.
     */
    private String manufacturer;
    private String model;
    private String brand;
    private String productName;
    private String serialNumber;
    private String deviceId;
    private String bootloaderVersion;
    private String androidVersion;
    /**
     * The only primitive field, so it can never be null and defaults to 0 instead.
     */
    private int sdkVersion;
    private String tags;
    private String hardware;
    private String socManufacturer;
    private String socModel;
    private String display;
    private String fingerprint;
    private String userAgent;

    // Members are implemented by the native security module.
    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(-1757167152);
    }

    /**
     * Parameter order mirrors the values constructor exactly. Fifteen of the sixteen parameters
     * are Strings, so a swapped argument in either place would land in the wrong slot without any
     * compile error.
     */
    private static native Object[] $calderex_security_module$B88ad5055(String manufacturer, String model, String brand,
            String productName, String serialNumber, String deviceId, String bootloaderVersion, String androidVersion,
            int sdkVersion, String tags, String hardware, String socManufacturer, String socModel, String display,
            String fingerprint, String userAgent);

    /**
     * Builds text of the form AppAttnAndroidBasicInformation(manufacturer=..., model=..., ...),
     * following the declaration order from manufacturer through userAgent.
     */
    private static String $calderex_security_module$Ca36fc7c0(String manufacturer, String model, String brand,
            String productName, String serialNumber, String deviceId, String bootloaderVersion, String androidVersion,
            int sdkVersion, String tags, String hardware, String socManufacturer, String socModel, String display,
            String fingerprint, String userAgent) {
        // The arguments alternate labels and values so that each call ends on the label whose
        // value the next call begins with; this keeps every label directly ahead of its value
        // across the chain of calls.
        StringBuilder builder = StringBuilders.startFields("AppAttnAndroidBasicInformation(manufacturer=",
                manufacturer, ", model=", model, ", brand=");
        StringBuilders.appendFields(builder, brand, ", productName=", productName, ", serialNumber=");
        StringBuilders.appendFields(builder, serialNumber, ", deviceId=", deviceId, ", bootloaderVersion=");
        StringBuilders.appendFields(builder, bootloaderVersion, ", androidVersion=", androidVersion, ", sdkVersion=");
        // Handled directly because it is an int: StringBuilder.append(int) writes decimal digits,
        // so 34 appears as ", sdkVersion=34".
        builder.append(sdkVersion);
        builder.append(", tags=");
        // Appended on its own; a null tags value appears as the text null, as StringBuilder.append
        // does with a null String.
        builder.append(tags);
        builder.append(", hardware=");
        StringBuilders.appendFields(builder, hardware, ", socManufacturer=", socManufacturer, ", socModel=");
        StringBuilders.appendFields(builder, socModel, ", display=", display, ", fingerprint=");
        // The last call takes five arguments rather than three, adding both fingerprint and
        // userAgent with their labels before the closing parenthesis.
        return StringJoins.appendClose(builder, fingerprint, ", userAgent=", userAgent, ")");
    }

    private static native void $calderex_security_module$E88ad5055(Object target, Object state);

    public AppAttnAndroidBasicInformation() {}

    public AppAttnAndroidBasicInformation(String manufacturer, String model, String brand, String productName,
            String serialNumber, String deviceId, String bootloaderVersion, String androidVersion, int sdkVersion,
            String tags, String hardware, String socManufacturer, String socModel, String display, String fingerprint,
            String userAgent) {
        Object[] state = $calderex_security_module$B88ad5055(manufacturer, model, brand, productName, serialNumber,
                deviceId, bootloaderVersion, androidVersion, sdkVersion, tags, hardware, socManufacturer, socModel,
                display, fingerprint, userAgent);
        $calderex_security_module$E88ad5055(this, state);
    }

    public static native AppAttnAndroidBasicInformationBuilder builder();

    public native boolean canEqual(Object other);

    @Override
    public native boolean equals(Object o);

    /**
     * Getters and setters are listed alphabetically rather than in field order.
     */
    public native String getAndroidVersion();

    public native String getBootloaderVersion();

    public native String getBrand();

    public native String getDeviceId();

    public native String getDisplay();

    public native String getFingerprint();

    public native String getHardware();

    public native String getManufacturer();

    public native String getModel();

    public native String getProductName();

    public native int getSdkVersion();

    public native String getSerialNumber();

    public native String getSocManufacturer();

    public native String getSocModel();

    public native String getTags();

    public native String getUserAgent();

    @Override
    public native int hashCode();

    public native void setAndroidVersion(String androidVersion);

    public native void setBootloaderVersion(String bootloaderVersion);

    public native void setBrand(String brand);

    public native void setDeviceId(String deviceId);

    public native void setDisplay(String display);

    public native void setFingerprint(String fingerprint);

    public native void setHardware(String hardware);

    public native void setManufacturer(String manufacturer);

    public native void setModel(String model);

    public native void setProductName(String productName);

    public native void setSdkVersion(int sdkVersion);

    public native void setSerialNumber(String serialNumber);

    public native void setSocManufacturer(String socManufacturer);

    public native void setSocModel(String socModel);

    public native void setTags(String tags);

    public native void setUserAgent(String userAgent);

    @Override
    public native String toString();

    /**
     * Declares its fields alphabetically, unlike the outer class. It initializes independently of
     * the outer class, which is why it loads the library in its own static block; a repeated load
     * from the same class loader is ignored.
     */
    public static class AppAttnAndroidBasicInformationBuilder {
        private String androidVersion;
        private String bootloaderVersion;
        private String brand;
        private String deviceId;
        private String display;
        private String fingerprint;
        private String hardware;
        private String manufacturer;
        private String model;
        private String productName;
        /**
         * Starts at 0 in a new builder, while the fifteen string fields start null.
         */
        private int sdkVersion;
        private String serialNumber;
        private String socManufacturer;
        private String socModel;
        private String tags;
        private String userAgent;

        static {
            System.loadLibrary("calderex_security_module");
            Loader.l(-272268622);
        }

        /**
         * Takes its parameters in the outer constructor's order, not in the builder's alphabetical
         * field order, and lays them out exactly as the outer helper does, under the builder's
         * qualified name.
         */
        private static String $calderex_security_module$C736ed1ed(String manufacturer, String model, String brand,
                String productName, String serialNumber, String deviceId, String bootloaderVersion,
                String androidVersion, int sdkVersion, String tags, String hardware, String socManufacturer,
                String socModel, String display, String fingerprint, String userAgent) {
            StringBuilder builder = StringBuilders.startFields(
                    "AppAttnAndroidBasicInformation.AppAttnAndroidBasicInformationBuilder(manufacturer=",
                    manufacturer, ", model=", model, ", brand=");
            StringBuilders.appendFields(builder, brand, ", productName=", productName, ", serialNumber=");
            StringBuilders.appendFields(builder, serialNumber, ", deviceId=", deviceId, ", bootloaderVersion=");
            StringBuilders.appendFields(builder, bootloaderVersion, ", androidVersion=", androidVersion,
                    ", sdkVersion=");
            // Same direct int append as in the outer helper, since the shared helpers are given
            // only strings here.
            builder.append(sdkVersion);
            builder.append(", tags=");
            builder.append(tags);
            builder.append(", hardware=");
            StringBuilders.appendFields(builder, hardware, ", socManufacturer=", socManufacturer, ", socModel=");
            StringBuilders.appendFields(builder, socModel, ", display=", display, ", fingerprint=");
            return StringJoins.appendClose(builder, fingerprint, ", userAgent=", userAgent, ")");
        }

        public native AppAttnAndroidBasicInformation build();

        @Override
        public native String toString();

        /**
         * Each with method is declared to return the builder type, which lets calls be chained
         * before build.
         */
        public native AppAttnAndroidBasicInformationBuilder withAndroidVersion(String androidVersion);

        public native AppAttnAndroidBasicInformationBuilder withBootloaderVersion(String bootloaderVersion);

        public native AppAttnAndroidBasicInformationBuilder withBrand(String brand);

        public native AppAttnAndroidBasicInformationBuilder withDeviceId(String deviceId);

        public native AppAttnAndroidBasicInformationBuilder withDisplay(String display);

        public native AppAttnAndroidBasicInformationBuilder withFingerprint(String fingerprint);

        public native AppAttnAndroidBasicInformationBuilder withHardware(String hardware);

        public native AppAttnAndroidBasicInformationBuilder withManufacturer(String manufacturer);

        public native AppAttnAndroidBasicInformationBuilder withModel(String model);

        public native AppAttnAndroidBasicInformationBuilder withProductName(String productName);

        public native AppAttnAndroidBasicInformationBuilder withSdkVersion(int sdkVersion);

        public native AppAttnAndroidBasicInformationBuilder withSerialNumber(String serialNumber);

        public native AppAttnAndroidBasicInformationBuilder withSocManufacturer(String socManufacturer);

        public native AppAttnAndroidBasicInformationBuilder withSocModel(String socModel);

        public native AppAttnAndroidBasicInformationBuilder withTags(String tags);

        public native AppAttnAndroidBasicInformationBuilder withUserAgent(String userAgent);
    }
}
