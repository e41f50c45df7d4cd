/*
 * Unchecked exception that carries only a message and adds no fields of its own.
 */
package com.calderex.phoneposapi.transactionapi.error;

public class TransactionActivityNotFoundException extends RuntimeException {

    public TransactionActivityNotFoundException(String message) {
        super(message);
    }
}
