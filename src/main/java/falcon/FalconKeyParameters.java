/*
 * Base for Falcon public and private keys; it passes the private flag to the Bouncy Castle
 * superclass and keeps the shared FalconParameters.
 */
package falcon;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class FalconKeyParameters
    extends AsymmetricKeyParameter {

    private final FalconParameters parameters;

    public FalconKeyParameters(boolean isPrivate, FalconParameters parameters) {
        super(isPrivate);
        this.parameters = parameters;
    }

    public FalconParameters getParameters() {
        return parameters;
    }
}
