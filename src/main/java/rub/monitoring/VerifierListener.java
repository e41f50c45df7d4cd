/*
 * Single-method callback taking an Exception, so a lambda can implement it.
 */
package rub.monitoring;

/**
 * Receives a terminal verification failure (MonitoringService implements it).
 */
public interface VerifierListener {

    void a(Exception ex);
}
