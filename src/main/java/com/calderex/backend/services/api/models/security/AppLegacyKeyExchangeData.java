/*
 * Carries the data a legacy application receives in a key exchange: a token, the certificate cert6
 * with its pin, the strings puk6_debug and puk6_2_debug, nine symmetric key fields numbered 3 to 6
 * and 9 to 13, a digest, and a random seed with its IV. Accessors, equality, hashing, toString and
 * builder are all native and work only after the static block has loaded calderex_security_module
 * and called Loader.l. The seventeen-argument constructor passes its values to one native method,
 * receives an Object array, and hands that array with this to a second native method.
 */
package com.calderex.backend.services.api.models.security;

import calderex_security_module.Loader;

/**
 * Token, certificate, keys and seeds provided to legacy applications.
 * Note: Symmetric Keys are not simple PEM strings!
 * Symmetric Keys are wrapped data and must be unwrapped before use.
 */
public class AppLegacyKeyExchangeData {
    static {
        // The library must load before Loader.l; without it, UnsatisfiedLinkError stops class
        // initialization and no native member can be called.
        System.loadLibrary("calderex_security_module");
        Loader.l(38879315);
    }

    /**
     * Parameters follow the constructor's order, not name order: cert6Pin and puk6_2_debug come
     * after digest rather than next to cert6 and puk6_debug.
     */
    private static native Object[] $calderex_security_module$Bda3676ff(String token, String cert6, String puk6_debug,
            String symk3, String symk4, String symk5, String symk6, String symk9, String symk10, String symk11,
            String symk12, String symk13, String digest, String cert6Pin, String puk6_2_debug, String randomSeedIv,
            String randomSeed);

    // Text of toString(); invoked from the native module.
    private static String $calderex_security_module$C14ec487b(String token, String cert6, String puk6_debug,
            String symk3, String symk4, String symk5, String symk6, String symk9, String symk10, String symk11,
            String symk12, String symk13, String digest, String cert6Pin, String puk6_2_debug, String randomSeedIv,
            String randomSeed) {
        // Every value, including the wrapped symmetric keys, is placed verbatim in the text, and a
        // null prints as null, as in ", symk9=null,".
        return "AppLegacyKeyExchangeData(token=" + token +
                ", cert6=" + cert6 +
                ", puk6_debug=" + puk6_debug +
                ", symk3=" + symk3 +
                ", symk4=" + symk4 +
                ", symk5=" + symk5 +
                ", symk6=" + symk6 +
                ", symk9=" + symk9 +
                ", symk10=" + symk10 +
                ", symk11=" + symk11 +
                ", symk12=" + symk12 +
                ", symk13=" + symk13 +
                ", digest=" + digest +
                ", cert6Pin=" + cert6Pin +
                ", puk6_2_debug=" + puk6_2_debug +
                ", randomSeedIv=" + randomSeedIv +
                ", randomSeed=" + randomSeed + ")";
    }

    private static native void $calderex_security_module$Eda3676ff(Object target, Object fields);

    /**
     * Leaves all seventeen fields null.
     */
    public AppLegacyKeyExchangeData() {}

    public AppLegacyKeyExchangeData(String token, String cert6, String puk6_debug, String symk3, String symk4,
            String symk5, String symk6, String symk9, String symk10, String symk11, String symk12, String symk13,
            String digest, String cert6Pin, String puk6_2_debug, String randomSeedIv, String randomSeed) {
        // All seventeen arguments are Strings, so a swapped pair still compiles; the order here
        // must match the native method's parameter list position by position.
        Object[] fields = $calderex_security_module$Bda3676ff(token, cert6, puk6_debug, symk3, symk4, symk5, symk6,
                symk9, symk10, symk11, symk12, symk13, digest, cert6Pin, puk6_2_debug, randomSeedIv, randomSeed);
        $calderex_security_module$Eda3676ff(this, fields);
    }

    private String token;

    private String cert6;

    private String puk6_debug;

    /**
     * Wrapped, per the class note; the numbering jumps from symk6 to symk9, with no symk7 or symk8
     * field.
     */
    private String symk3;

    private String symk4;

    private String symk5;

    private String symk6;

    private String symk9;

    private String symk10;

    private String symk11;

    private String symk12;

    private String symk13;

    private String digest;

    private String cert6Pin;

    private String puk6_2_debug;

    private String randomSeedIv;

    /**
     * The constructor passes randomSeedIv just before this value, and this is the last parameter.
     */
    private String randomSeed;

    public native  boolean canEqual(Object other);

    @Override
    public native  boolean equals(final Object o);

    @Override
    public native  int hashCode();

    @Override
    public native  String toString();

    public native  String getCert6();

    public native  String getCert6Pin();

    public native  String getDigest();

    public native  String getPuk6_2_debug();

    public native  String getPuk6_debug();

    public native  String getRandomSeed();

    public native  String getRandomSeedIv();

    public native  String getSymk10();

    public native  String getSymk11();

    public native  String getSymk12();

    public native  String getSymk13();

    public native  String getSymk3();

    public native  String getSymk4();

    public native  String getSymk5();

    public native  String getSymk6();

    public native  String getSymk9();

    public native  String getToken();

    public native  void setCert6(String cert6);

    public native  void setCert6Pin(String cert6Pin);

    public native  void setDigest(String digest);

    public native  void setPuk6_2_debug(String puk6_2_debug);

    public native  void setPuk6_debug(String puk6_debug);

    public native  void setRandomSeed(String randomSeed);

    public native  void setRandomSeedIv(String randomSeedIv);

    public native  void setSymk10(String symk10);

    public native  void setSymk11(String symk11);

    public native  void setSymk12(String symk12);

    public native  void setSymk13(String symk13);

    public native  void setSymk3(String symk3);

    public native  void setSymk4(String symk4);

    public native  void setSymk5(String symk5);

    public native  void setSymk6(String symk6);

    public native  void setSymk9(String symk9);

    public native  void setToken(String token);


    /**
     * Static and native; the builder class runs its own static block the first time it is used.
     */
    public native  static AppLegacyKeyExchangeDataBuilder builder();


    public static class AppLegacyKeyExchangeDataBuilder {
        static {
            System.loadLibrary("calderex_security_module");
            // A repeated loadLibrary for a library already loaded by the same class loader has no
            // effect; Loader.l still runs with the builder's own constant.
            Loader.l(1009173435);
        }

        // Text of toString(); invoked from the native module.
        private static String $calderex_security_module$C7f2b19ef(String token, String cert6, String puk6_debug,
                String symk3, String symk4, String symk5, String symk6, String symk9, String symk10, String symk11,
                String symk12, String symk13, String digest, String cert6Pin, String puk6_2_debug,
                String randomSeedIv, String randomSeed) {
            // Uses the same field order as the outer class's text, with the builder's nested class
            // name as prefix.
            return "AppLegacyKeyExchangeData.AppLegacyKeyExchangeDataBuilder(token=" + token +
                    ", cert6=" + cert6 +
                    ", puk6_debug=" + puk6_debug +
                    ", symk3=" + symk3 +
                    ", symk4=" + symk4 +
                    ", symk5=" + symk5 +
                    ", symk6=" + symk6 +
                    ", symk9=" + symk9 +
                    ", symk10=" + symk10 +
                    ", symk11=" + symk11 +
                    ", symk12=" + symk12 +
                    ", symk13=" + symk13 +
                    ", digest=" + digest +
                    ", cert6Pin=" + cert6Pin +
                    ", puk6_2_debug=" + puk6_2_debug +
                    ", randomSeedIv=" + randomSeedIv +
                    ", randomSeed=" + randomSeed + ")";
        }

        /**
         * The builder fields mirror the outer class's seventeen fields one for one.
         */
        private String token;

        private String cert6;

        private String puk6_debug;

        private String symk3;

        private String symk4;

        private String symk5;

        private String symk6;

        private String symk9;

        private String symk10;

        private String symk11;

        private String symk12;

        private String symk13;

        private String digest;

        private String cert6Pin;

        private String puk6_2_debug;

        private String randomSeedIv;

        private String randomSeed;

        /**
         * Declared to return the builder type, so the with-methods can be chained.
         */
        public native  AppLegacyKeyExchangeDataBuilder withToken(String token);

        public native  AppLegacyKeyExchangeDataBuilder withCert6(String cert6);

        public native  AppLegacyKeyExchangeDataBuilder withPuk6_debug(String puk6_debug);

        public native  AppLegacyKeyExchangeDataBuilder withSymk3(String symk3);

        public native  AppLegacyKeyExchangeDataBuilder withSymk4(String symk4);

        public native  AppLegacyKeyExchangeDataBuilder withSymk5(String symk5);

        public native  AppLegacyKeyExchangeDataBuilder withSymk6(String symk6);

        public native  AppLegacyKeyExchangeDataBuilder withSymk9(String symk9);

        public native  AppLegacyKeyExchangeDataBuilder withSymk10(String symk10);

        public native  AppLegacyKeyExchangeDataBuilder withSymk11(String symk11);

        public native  AppLegacyKeyExchangeDataBuilder withSymk12(String symk12);

        public native  AppLegacyKeyExchangeDataBuilder withSymk13(String symk13);

        public native  AppLegacyKeyExchangeDataBuilder withDigest(String digest);

        public native  AppLegacyKeyExchangeDataBuilder withCert6Pin(String cert6Pin);

        public native  AppLegacyKeyExchangeDataBuilder withPuk6_2_debug(String puk6_2_debug);

        public native  AppLegacyKeyExchangeDataBuilder withRandomSeedIv(String randomSeedIv);

        public native  AppLegacyKeyExchangeDataBuilder withRandomSeed(String randomSeed);

        /**
         * Native; it is the only declared way to get from the builder back to an
         * AppLegacyKeyExchangeData.
         */
        public native  AppLegacyKeyExchangeData build();

        @Override
        public native  String toString();
    }
}
