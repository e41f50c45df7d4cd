package com.calderex.phoneposapi.serviceconnection;

/**
 * Exceptions thrown when service instance is null
 */
public class ServiceException extends Exception {
    /**
     * Passed to onError rather than thrown when sending without a service messenger.
     */
    public ServiceException(String message) {
        super(message);
    }
}
