package velvilix;

import keys.KeyCallback;

/**
 * Subclasses supply handle; the base constructor does nothing.
 */
public abstract class KeyHandler {
    public KeyHandler(){

    }

    public abstract void handle(KeyCallback converter);
}
