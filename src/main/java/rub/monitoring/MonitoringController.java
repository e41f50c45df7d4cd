package rub.monitoring;

/**
 * The monitoring controller that MonitoringService holds; the native monitoring library creates it.
 */
public interface MonitoringController {
}
