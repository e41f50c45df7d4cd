package api;

/**
 * The SDK service connection as the recovery API hands it out.
 */
public interface PeriodClosingService {
}
