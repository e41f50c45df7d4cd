/*
 * Keystore exception built from a message alone, with no cause.
 */
package com.calderex.securitymodule.exception;

public class KeyNotInsideSecureHardwareException extends KeystoreException{

    public KeyNotInsideSecureHardwareException(String messsage){
        super (messsage);
    }
}
