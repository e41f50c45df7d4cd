package rub.monitoring;

/**
 * The terminal verifier that MonitoringService holds; the native monitoring library creates it.
 */
public interface Verifier {
}
