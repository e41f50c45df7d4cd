/*
 * Maps slot name strings to constants, and each constant keeps its exact string in a fluent
 * value() getter.
 */
package eu.elnerex.mapi.core.api.response;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
@Getter
public enum CardSlotNo {
    CUSTOMER_CONTACTLESS_READER("CustomerContactlessReader"),
    CUSTOMER_CARD_READER("CustomerCardReader"),
    SAM_SLOT_1("SAMSlot1"),
    SAM_SLOT_2("SAMSlot2"),
    SAM_SLOT_3("SAMSlot3"),
    SAM_SLOT_4("SAMSlot4"),
    UNKNOWN("Unknown");

    private final String value;

    CardSlotNo(String value) {
        this.value = value;
    }

    /**
     * Compares exactly and case-sensitively, so a null or unmatched string such as "samslot1" or
     * "SAMSlot5" returns UNKNOWN rather than null.
     */
    public static CardSlotNo findByValue(String value) {
        for (CardSlotNo slot : values()) {
            if (slot.value.equals(value)) {
                return slot;
            }
        }
        return UNKNOWN;
    }
}
