/*
 * A raw Comparator whose compare is native. The static block loads sdkphonepos so compare can
 * link, and any element type reaches native code as Object.
 */
package app.garnomex.data;

import java.util.Comparator;

import sdkphonepos.Loader;

public final class SortComparator implements Comparator {
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-770479619);
    }

    @Override  // java.util.Comparator
    public final native int compare(Object first, Object second);
}
