/*
 * Like InputCallback, but returns the whole Menu, whose chars hold the entry.
 */
package eu.elnerex.mapi.core;

/**
 * Answer of the merchant application to a terminal menu: the menu with the entered characters.
 */
public interface MenuInputCallback {

    void execute(Menu menu, boolean isSkipped, boolean isAborted);
}
