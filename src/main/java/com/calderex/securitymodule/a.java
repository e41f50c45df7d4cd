package com.calderex.securitymodule;

/**
 * A service that SecurityModuleFacade holds in its field b; the native security module sets it.
 */
public class a {
}
