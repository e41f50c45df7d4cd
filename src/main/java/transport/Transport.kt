package transport

/**
 * The SDK backend's configuration Retrofit service that DataFetcher and its request lambdas
 * (ApasConfigCall, ...) call. Its requests are made in native bodies; no Java or Kotlin line names
 * a request method, so none is declared here.
 */
interface Transport
