/*
 * Keeps a label fixed at construction and a public LinkedFunction field that callers read and
 * assign directly. getLabel returns that label unchanged.
 */
package app.telletro;

public class FunctionHandle {
    private final String label;
    private AssetOverride owner;


    public LinkedFunction linkedFunction;

    public FunctionHandle(String label, AssetOverride owner) {
        this.label = label;
    }

    public void clear() {
    }

    public String getLabel() {
        return label;
    }

    public AssetOverride getOwner() {
        return null;
    }
}
