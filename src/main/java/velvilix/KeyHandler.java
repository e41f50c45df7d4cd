/*
 * Abstract callback that receives a KeyConverter through handle, leaving to subclasses what is
 * done with it.
 */
package velvilix;

public abstract class KeyHandler {
    public KeyHandler(){

    }

    public abstract void handle(KeyConverter converter);
}
