/*
 * Pre-authorisation settings, each holding its OPI text in the public value field, e.g. CAR_RENTAL
 * holds "CarRental".
 */
package eu.elnerex.mapi.core.payment.preAuthorisation;

/**
 * Where a pre-authorisation is made; value is the OPI text.
 */
public enum Environment {
    EVCHARGING("EVCharging"), PARKING("Parking"), HOTEL("Hotel"), CAR_RENTAL("CarRental");

    public final String value;

    Environment(String value) {
        this.value = value;
    }
}
