// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal.exceptions;

public class CommException extends Exception {
    public CommException(String message) {
        super(message);
    }
}
