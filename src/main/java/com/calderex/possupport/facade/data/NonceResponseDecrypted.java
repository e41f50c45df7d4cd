/*
 * Holds the decrypted nonce bytes, which Gson reads from the JSON key nonce.
 */
package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;

public class NonceResponseDecrypted {
    @SerializedName("nonce")
    public byte[] nonceBytes;

    static {
        System.loadLibrary("calderex_supportcomponents");
    }
}
