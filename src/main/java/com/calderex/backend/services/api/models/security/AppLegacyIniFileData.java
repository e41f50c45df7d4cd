/*
 * Holds a legacy application's settings as public string fields plus a certificate list, and lays
 * them out as ini text in four sections: [Application], [PersonalizationData], [Rng] and
 * [AesDukptTik]. Class setup loads calderex_security_module, calls Loader.l and then runs a native
 * initializer that sets BEGIN and END, in that order. The thirteen-argument constructor passes its
 * values to one native method that returns an Object array, and a second native method applies
 * that array to this. The text helpers take certificates as one String, while the fields keep a
 * List.
 */
package com.calderex.backend.services.api.models.security;

import java.util.List;

import calderex_security_module.Loader;

/**
 * Configuration data of a legacy application, written out in ini file format.
 */
public class AppLegacyIniFileData {
    // Set by the native static initializer.
    private static String BEGIN;
    /**
     * Like BEGIN, this is written only by native code; no Java line here assigns either one.
     */
    private static String END;

    static {
        // The library is loaded first because Loader.l and the native initializer below both
        // depend on it; a missing library raises UnsatisfiedLinkError during class initialization.
        System.loadLibrary("calderex_security_module");
        Loader.l(1822201830);
        // This runs last in the block, after the library is bound; until it returns, BEGIN and END
        // are still null.
        $calderex_security_module$COI();
    }

    private static native void $calderex_security_module$COI();

    /**
     * The certificate parameter is a raw List, so its element types are not checked at this
     * boundary.
     */
    private static native Object[] $calderex_security_module$Ba9b21356(String apasServerAddress, String apasServerPort,
            String apasServerFallbackAddress, String apasServerFallbackPort, String useSSL, List certificates,
            String deviceId, String serialNb, String terminalId, String seed, String bdkId, String derivationId,
            String ckcv);

    private static native void $calderex_security_module$Ea9b21356(Object target, Object fields);

    /**
     * Leaves every field, including the certificates list, null until it is assigned.
     */
    public AppLegacyIniFileData() {}

    public AppLegacyIniFileData(String apasServerAddress, String apasServerPort, String apasServerFallbackAddress,
            String apasServerFallbackPort, String useSSL, List<String> certificates, String deviceId, String serialNb,
            String terminalId, String seed, String bdkId, String derivationId, String ckcv) {
        // Twelve String parameters surround one List, and swapping two Strings still compiles, so
        // the argument order must match the native method's parameter order position by position.
        Object[] fields = $calderex_security_module$Ba9b21356(apasServerAddress, apasServerPort,
                apasServerFallbackAddress, apasServerFallbackPort, useSSL, certificates, deviceId, serialNb,
                terminalId, seed, bdkId, derivationId, ckcv);
        $calderex_security_module$Ea9b21356(this, fields);
    }

    /**
     * Creates the string of the ini file ready for insert into ini file.
     */
    private static String $calderex_security_module$C3b6b6e32(String apasServerAddress, String apasServerPort,
            String apasServerFallbackAddress, String apasServerFallbackPort, String useSSL, String trustAnchors,
            String deviceId, String serialNb, String terminalId, String seed, String bdkId, String derivationId,
            String ckcv) {
        // Each key sits on its own line joined with "\n", and the final CKCV line has no trailing
        // newline. Most keys use " = ", but UseSSL and TrustAnchors use "= ". For example, useSSL
        // "true" and trustAnchors "abc" give "UseSSL= true\nTrustAnchors= abc\n". A null argument
        // is written as the text null, as in "Seed = null".
        return "[Application]" + "\n" +
                "ApasServerAddress = " + apasServerAddress + "\n" +
                "ApasServerPort = " + apasServerPort + "\n" +
                "ApasServerFallbackAddress = " + apasServerFallbackAddress + "\n" +
                "ApasServerFallbackPort = " + apasServerFallbackPort + "\n" +
                "UseSSL= " + useSSL + "\n" +
                "TrustAnchors= " + trustAnchors + "\n" +
                "[PersonalizationData]" + "\n" +
                "DeviceId = " + deviceId + "\n" +
                "SerialNb = " + serialNb + "\n" +
                "TerminalId = " + terminalId + "\n" +
                "[Rng]" + "\n" +
                "Seed = " + seed + "\n" +
                "[AesDukptTik]" + "\n" +
                "BdkId = " + bdkId + "\n" +
                "DerivationId = " + derivationId + "\n" +
                "CKCV = " + ckcv
                ;
    }

    // Text of toString(); invoked from the native module.
    private static String $calderex_security_module$C415ebc27(String apasServerAddress, String apasServerPort,
            String apasServerFallbackAddress, String apasServerFallbackPort, String useSSL, String certificates,
            String deviceId, String serialNb, String terminalId, String seed, String bdkId, String derivationId,
            String ckcv) {
        // Here the certificates already arrive as a single String, and a null value prints as
        // null.
        return "AppLegacyIniFileData(apasServerAddress=" + apasServerAddress +
                ", apasServerPort=" + apasServerPort +
                ", apasServerFallbackAddress=" + apasServerFallbackAddress +
                ", apasServerFallbackPort=" + apasServerFallbackPort +
                ", useSSL=" + useSSL +
                ", certificates=" + certificates +
                ", deviceId=" + deviceId +
                ", serialNb=" + serialNb +
                ", terminalId=" + terminalId +
                ", seed=" + seed +
                ", bdkId=" + bdkId +
                ", derivationId=" + derivationId +
                ", ckcv=" + ckcv + ")";
    }

    public native  String getIniFormatting();

    public native  static void main(String[] args);

    /**
     * These fields are public, so callers can read or assign them directly as well as through the
     * native accessors.
     */
    public String apasServerAddress;
    public String apasServerPort;
    public String apasServerFallbackAddress;
    public String apasServerFallbackPort;
    public String useSSL;
    /**
     * The field keeps the certificates as a List, while both text helpers receive them as a single
     * String.
     */
    public List<String> certificates;
    public String deviceId;
    public String serialNb;
    public String terminalId;
    public String seed;
    public String bdkId;
    public String derivationId;
    public String ckcv;

    public native  boolean canEqual(Object other);

    @Override
    public native  boolean equals(final Object o);

    @Override
    public native  int hashCode();

    @Override
    public native  String toString();

    public native  String getApasServerAddress();

    public native  String getApasServerFallbackAddress();

    public native  String getApasServerFallbackPort();

    public native  String getApasServerPort();

    public native  String getBdkId();

    public native  List<String> getCertificates();

    public native  String getCkcv();

    public native  String getDerivationId();

    public native  String getDeviceId();

    public native  String getSeed();

    public native  String getSerialNb();

    public native  String getTerminalId();

    public native  String getUseSSL();

    public native  void setApasServerAddress(String apasServerAddress);

    public native  void setApasServerFallbackAddress(String apasServerFallbackAddress);

    public native  void setApasServerFallbackPort(String apasServerFallbackPort);

    public native  void setApasServerPort(String apasServerPort);

    public native  void setBdkId(String bdkId);

    public native  void setCertificates(List<String> certificates);

    public native  void setCkcv(String ckcv);

    public native  void setDerivationId(String derivationId);

    public native  void setDeviceId(String deviceId);

    public native  void setSeed(String seed);

    public native  void setSerialNb(String serialNb);

    public native  void setTerminalId(String terminalId);

    public native  void setUseSSL(String useSSL);


    public native  static AppLegacyIniFileDataBuilder builder();


    public static class AppLegacyIniFileDataBuilder {
        static {
            // When the builder is reached through builder(), the outer class has already loaded
            // the library, and a repeated loadLibrary in the same class loader does nothing;
            // Loader.l then runs with the builder's own constant.
            System.loadLibrary("calderex_security_module");
            Loader.l(597823192);
        }

        // Text of toString(); invoked from the native module.
        private static String $calderex_security_module$C5571a423(String apasServerAddress, String apasServerPort,
                String apasServerFallbackAddress, String apasServerFallbackPort, String useSSL, String certificates,
                String deviceId, String serialNb, String terminalId, String seed, String bdkId, String derivationId,
                String ckcv) {
            // Uses the same field order as the outer class's text, with the builder's nested class
            // name as prefix.
            return "AppLegacyIniFileData.AppLegacyIniFileDataBuilder(apasServerAddress=" + apasServerAddress +
                    ", apasServerPort=" + apasServerPort +
                    ", apasServerFallbackAddress=" + apasServerFallbackAddress +
                    ", apasServerFallbackPort=" + apasServerFallbackPort +
                    ", useSSL=" + useSSL +
                    ", certificates=" + certificates +
                    ", deviceId=" + deviceId +
                    ", serialNb=" + serialNb +
                    ", terminalId=" + terminalId +
                    ", seed=" + seed +
                    ", bdkId=" + bdkId +
                    ", derivationId=" + derivationId +
                    ", ckcv=" + ckcv + ")";
        }

        /**
         * The builder's state mirrors the outer fields one for one, but here the fields are
         * private.
         */
        private String apasServerAddress;

        private String apasServerPort;

        private String apasServerFallbackAddress;

        private String apasServerFallbackPort;

        private String useSSL;

        private List<String> certificates;

        private String deviceId;

        private String serialNb;

        private String terminalId;

        private String seed;

        private String bdkId;

        private String derivationId;

        private String ckcv;

        /**
         * Declared to return the builder type, so the with-methods can be chained before build.
         */
        public native  AppLegacyIniFileDataBuilder withApasServerAddress(String apasServerAddress);

        public native  AppLegacyIniFileDataBuilder withApasServerPort(String apasServerPort);

        public native  AppLegacyIniFileDataBuilder withApasServerFallbackAddress(String apasServerFallbackAddress);

        public native  AppLegacyIniFileDataBuilder withApasServerFallbackPort(String apasServerFallbackPort);

        public native  AppLegacyIniFileDataBuilder withUseSSL(String useSSL);

        public native  AppLegacyIniFileDataBuilder withCertificates(List<String> certificates);

        public native  AppLegacyIniFileDataBuilder withDeviceId(String deviceId);

        public native  AppLegacyIniFileDataBuilder withSerialNb(String serialNb);

        public native  AppLegacyIniFileDataBuilder withTerminalId(String terminalId);

        public native  AppLegacyIniFileDataBuilder withSeed(String seed);

        public native  AppLegacyIniFileDataBuilder withBdkId(String bdkId);

        public native  AppLegacyIniFileDataBuilder withDerivationId(String derivationId);

        public native  AppLegacyIniFileDataBuilder withCkcv(String ckcv);

        public native  AppLegacyIniFileData build();

        @Override
        public native  String toString();
    }

    /**
     * A private native instance method; its String result type matches the String certificate
     * parameter that the text helpers take.
     */
    private native String generateIniCertificateFromList(List<String> certificates);
}
