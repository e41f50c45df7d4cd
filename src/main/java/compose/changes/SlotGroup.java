/*
 * Read-only view of a group's key, state, counts, label and children.
 */
package compose.changes;

import java.util.ArrayList;

public interface SlotGroup {

    int getKey();

    boolean getClosed();

    int getDataCount();

    int getSlotCount();

    String getLabel();

    ArrayList<Object> getGroups();
}
