/*
 * Wraps an elliptic-curve public key as a JCE ECPublicKey. The constructor splits a byte array
 * holding X followed by Y into two equal halves and builds the point from them, and the getters
 * return the stored curve parameters and that point.
 */
package com.selrifen.skb.provider;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

/**
 * SkbEcPublicKey implements compatible ECPublicKey JCE interface.
 */
public final class SkbEcPublicKey extends SkbAbstractPublicKey implements ECPublicKey
{
    private static final long serialVersionUID = 1L;
    private final ECParameterSpec params;
    private final ECPoint point;

    public SkbEcPublicKey(String algorithm, ECParameterSpec params,
                          byte[] x962EncodedParameters)
    {
        super(algorithm);
        this.params = params;
        // X and Y are taken to have equal width; for 64 bytes, X is bytes 0–31 and Y is bytes
        // 32–63.
        int length = x962EncodedParameters.length / 2;
        byte[] x = new byte[length];
        byte[] y = new byte[length];
        System.arraycopy(x962EncodedParameters, 0, x, 0, length);
        System.arraycopy(x962EncodedParameters, length, y, 0, length);
        // Signum 1 reads each half as an unsigned big-endian number, so a set top bit does not
        // make a coordinate negative.
        this.point = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
    }

    @Override
    public ECParameterSpec getParams()
    {
        return params;
    }

    @Override
    public ECPoint getW()
    {
        return point;
    }
}
