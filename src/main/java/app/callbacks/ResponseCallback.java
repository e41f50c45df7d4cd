/*
 * Abstract callback with a code and a type that are fixed when it is built; subclasses implement
 * handle with a config.
 */
package app.callbacks;

import app.asset.config.RiveConfig;

public abstract class ResponseCallback
{

    public ResponseCallback(int code, int type)
    {
        this.code = code;
        this.type = type;
    }

    public abstract void handle(RiveConfig config);

    public final int code;
    public final int type;
}
