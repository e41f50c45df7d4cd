/*
 * Lists the two parts THUMB and TRACK, with an entries list cached once and returned by
 * getEntries().
 */
package androidx.compose.material3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum x4_2 {
    THUMB,
    TRACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<x4_2> getEntries() {
        return $ENTRIES;
    }
}
