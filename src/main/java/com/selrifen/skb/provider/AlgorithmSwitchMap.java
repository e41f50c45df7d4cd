/*
 * Builds a lookup table from each KeyAlgorithm constant's ordinal to a fixed case number from 1 to
 * 11, so code can switch on those numbers. The array is sized to the enum at class load. Each
 * assignment sits in its own try, so a constant absent at run time raises NoSuchFieldError for
 * that entry only and leaves its slot at 0 while the others are still filled. Any constant not
 * listed here also maps to 0.
 */
package com.selrifen.skb.provider;

/**
 * Case indices used when switching over KeyAlgorithm constants.
 */
public abstract class AlgorithmSwitchMap {
    /**
     * Indexed by ordinal(); a 0 entry means no case number was assigned to that constant.
     */
    static int[] ordinals = new int[KeyAlgorithms.KeyAlgorithm.values().length];

    static {
        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.AES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.AES128.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.AES192.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.AES256.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.DES.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.DESede.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.DESede2.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.EC.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.ECDSA.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.ECDH.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinals[KeyAlgorithms.KeyAlgorithm.RSA.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
