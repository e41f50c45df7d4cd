/*
 * The delegate answers the terminal through one of these two methods.
 */
package eu.elnerex.mapi.core.machine;

/**
 * Answer of the merchant application to an input command of the terminal: the entered text, or an
 * abort.
 */
public interface InputCommandCallback {

    void input(String input);

    void abort();
}
