package api

/**
 * The SDK backend's attestation Retrofit service that ApiRepository and its request lambdas
 * (PrimaryFetch, ...) call. Its requests are made in native bodies; no Java or Kotlin line names a
 * request method, so none is declared here.
 */
interface ApiService
