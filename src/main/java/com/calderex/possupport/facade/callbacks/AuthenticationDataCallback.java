/*
 * Hands over a username and password when the code asks.
 */
package com.calderex.possupport.facade.callbacks;

public interface AuthenticationDataCallback {
    String username();
    String password();
}
