package com.calderex.safetynet.models;

import com.google.gson.annotations.SerializedName;

import calderex_monitoring.Loader;

/**
 * Результат аттестации ключей.
 * Содержит информацию для аттестации ключей.
 */
public class KeyAttestationResult {

    static {
        System.loadLibrary("calderex_monitoring");
        Loader.l(-1732170615);
    }

    /**
     * Сертификатная цепочка.
     */
    @SerializedName("chain")
    public String chain;

    /**
     * Подписанная полезная нагрузка.
     */
    @SerializedName("signedPayload")
    public String signedPayload;

    /**
     * Gson writes chain and signedPayload under their annotation keys. Changing a key changes the
     * JSON; renaming a field does not.
     */
    private static native Object[] $calderex_monitoring$B5badd8cf(String p0, String p1);

    private static native void $calderex_monitoring$E5badd8cf(Object p0, Object p1);

    /**
     * Основной конструктор.
     *
     * @param chain         Сертификатная цепочка.
     * @param signedPayload Подписанная нагрузка.
     */
    public KeyAttestationResult(final String chain, final String signedPayload) {
        // Поля заполняются в native-коде
        Object[] state = $calderex_monitoring$B5badd8cf(chain, signedPayload);
        // B turns the two arguments into state and E applies it to this. Both fields get their
        // values only through this pair.
        $calderex_monitoring$E5badd8cf(this, state);
    }

}
