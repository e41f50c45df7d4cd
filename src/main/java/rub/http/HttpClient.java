package rub.http;

/**
 * The HTTP client that the monitoring repositories (CalderexApiNonceRepository,
 * CalderexApiVerifyRepository) send with; their native constructor steps set it.
 */
public interface HttpClient {
}
