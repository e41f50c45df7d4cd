/*
 * Turns an integer result code from the native layer into a checked exception, keeping the code
 * for getSkbResult.
 */
package l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c;

public class SkbException extends Exception{
    private final int result;
    public SkbException(int result){
        // For example, result -5 gives the message "SKB result code: -5".
        super("SKB result code: " + result);
        this.result = result;
    }

    public static native int l6fc4ee53f88e39b0c31e267478db86c7729d6ab7929d6c67();
    public static native int lebecea0ca27b89e7259575441fbda651d12e42e62bc110a2(int errorCode);

    public int getSkbResult(){
        return result;
    }
}
