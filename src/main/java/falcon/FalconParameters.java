/*
 * An immutable Falcon parameter set made of a name, the base-two log of the degree, and a nonce
 * length. The constructor is private, so the two predefined constants are the only instances.
 */
package falcon;

import org.bouncycastle.crypto.CipherParameters;

public class FalconParameters implements CipherParameters {
    public static final FalconParameters FALCON_512 = new FalconParameters("falcon-512", 9, 40);
    public static final FalconParameters FALCON_1024 = new FalconParameters("falcon-1024", 10, 40);

    private final String name;
    private final int logN;
    private final int nonceLength;

    private FalconParameters(String name, int logN, int nonceLength) {
        // Accepts only 1 to 10, so the degree 2^logN runs from 2 to 1024. For example, 9 gives 512
        // for FALCON_512 and 10 gives 1024 for FALCON_1024.
        if (logN < 1 || logN > 10) {
            throw new IllegalArgumentException("Log N degree should be between 1 and 10");
        }

        this.name = name;
        this.logN = logN;
        this.nonceLength = nonceLength;
    }

    public int getLogN() {
        return logN;
    }

    public String getName() {
        return name;
    }

    public int getNonceLength() {
        return nonceLength;
    }
}
