/*
 * The merchant application calls proceed once done, with success telling whether delivery worked.
 */
package eu.elnerex.mapi.core;

/**
 * Answer of the merchant application once goods or services were (or could not be) delivered.
 */
public interface DeliveryBoxCallback {

    void proceed(boolean success);
}
