/*
 * A Consumer that casts each value to String and then either adds it to the stored list, when kind
 * is 0, or hands the list and value to ClassUtils.g for any other kind.
 */
package eu.elnerex.mapi.opi.terminalDiscovery;

import hidden.org.apache.commons.lang3.ClassUtils;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class StringCollectorConsumer implements Consumer {
    public final int kind;
    public final ArrayList list;

    public StringCollectorConsumer(ArrayList arrayList, int i) {
        this.kind = i;
        // The caller's list is stored as given, so additions appear in the creator's own list.
        this.list = arrayList;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // A value that is not a String throws ClassCastException before the list changes;
                // null passes the cast and is added.
                this.list.add((String) value);
                return;
            default:
                ClassUtils.g(this.list, (String) value);
                return;
        }
    }
}
