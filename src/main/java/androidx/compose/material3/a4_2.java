/*
 * Declares five ordered constants and exposes them as an EnumEntries list built once from values()
 * when the class loads.
 */
package androidx.compose.material3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum a4_2 {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<a4_2> getEntries() {
        return a4_2.$ENTRIES;
    }
}
