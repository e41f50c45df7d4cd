/*
 * Lists three states: Focused, UnfocusedEmpty and UnfocusedNotEmpty.
 */
package androidx.compose.material3.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum L_2 {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<L_2> getEntries() {
        return $ENTRIES;
    }
}
