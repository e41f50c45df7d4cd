/*
 * Each online agent carries the Agent text sent with a terminal command. For example, GIFT_CARD
 * gives "GiftCard".
 */
package eu.elnerex.mapi.core.payment;

/**
 * The online agent a terminal command runs; description() is the OPI Agent text.
 */
public enum Agent {
    PERIOD_CLOSING("PeriodClosing"), PREPAID_CARD("PrepaidCard"), GIFT_CARD("GiftCard");

    private final String description;

    Agent(String description) {
        this.description = description;
    }

    public String description() {
        return description;
    }
}
