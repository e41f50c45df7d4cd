/*
 * Plain holder for a payload byte array and a separate tag byte array.
 */
package com.calderex.possupport.utils;

public class GcmMessage {

    static {
        System.loadLibrary("calderex_supportcomponents");
    }

    /**
     * Полезная нагрузка.
     */
    public byte[] message;

    /**
     * Тег.
     */
    public byte[] tag;

}
